/*
 * Custom dislike dialog given to the ad SDK for a banner. It lists the reasons a user can give for
 * not wanting an ad and reports the one chosen. The constructor flattens the SDK's nested filter
 * words into a single list of leaf options. FilterWordAdapter shows that list as centered text
 * rows in the SDK's list view. A row tap dismisses the dialog and passes the matching FilterWord
 * to the listener set with setOnFilterSelectListener, which AdManager uses to clear the banner
 * container.
 */
package animal.world.rten.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import animal.world.rten.R;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

import java.util.ArrayList;
import java.util.List;

public class DislikeDialog extends TTDislikeDialogAbstract {

    /**
     * Holds only leaf options, in depth-first order. It is built once in the constructor and is
     * never null.
     */
    final List<FilterWord> filterWords;
    final DislikeInfo dislikeInfo;

    private OnFilterSelectListener selectListener;

    final PersonalizationPrompt personalizationPrompt;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
        filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
        personalizationPrompt = dislikeInfo.getPersonalizationPrompt();
    }

    /**
     * Recursive: any entry with second-level options is replaced by its own flattened options, so
     * the result holds no parent entries. For example, [A, B(B1, B2), C] becomes [A, B1, B2, C]. A
     * null input gives an empty list.
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> filterWords) {
        List<FilterWord> res = new ArrayList<>();
        if (filterWords != null) {
            for (FilterWord filterWord : filterWords) {
                if (filterWord.hasSecondOptions()) {
                    res.addAll(flattenFilterWords(filterWord.getOptions()));
                } else {
                    res.add(filterWord);
                }
            }
        }
        return res;
    }

    public void setOnFilterSelectListener(OnFilterSelectListener onFilterSelectListener) {
        selectListener = onFilterSelectListener;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    public void setCallback(DislikeCallback callback) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    /**
     * Tells the SDK which list view in the layout holds the options. It must match the id looked
     * up in onCreate.
     */
    @Override
    public int[] getTTDislikeListViewIds() {
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TTDislikeListView listView = findViewById(R.id.lv_dislike_custom);
        FilterWordAdapter filterWordAdapter = new FilterWordAdapter();
        listView.setAdapter(filterWordAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes on every tap, whether or not a listener is set.
                DislikeDialog.this.dismiss();
                if (selectListener != null) {
                    FilterWord filterWord = null;
                    // Any failure while fetching or casting the item leaves filterWord null, and
                    // the listener is still called with null.
                    try {
                        filterWord = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable e) {
                    }
                    selectListener.onFilterSelected(filterWord);
                }
            }
        });
    }


    class FilterWordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord filterWord = (FilterWord) getItem(position);
            // Each row is a new TextView with 40 px padding on every side and black centered text
            // showing the filter word's name.
            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(filterWord.getName());
            return textView;
        }
    }

    /**
     * Receives the tapped leaf option, or null if it could not be read from the adapter.
     */
    public interface OnFilterSelectListener {
        void onFilterSelected(FilterWord filterWord);
    }

    public interface DislikeCallback {
    }
}
