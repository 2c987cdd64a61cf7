/*
 * Shows the rare-species entries from AnimalCategories in a two-column grid under a titled top
 * bar, and opens a detail screen for a tapped entry only after the ad flow inherited from
 * AdFragment completes. A tap stores its entry in selectedModel and calls showAdOrProceed. The
 * onAdProceed callback then reads and clears that field, so the two must run in that order.
 */
package animal.world.rten.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import animal.world.rten.R;
import animal.world.rten.activty.ArticleDetailActivity;
import animal.world.rten.adapter.Tab3Adapter;
import animal.world.rten.ads.AdFragment;
import animal.world.rten.decoration.GridSpacingItemDecoration;
import animal.world.rten.entity.DataModel;
import animal.world.rten.util.AnimalCategories;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab3Frament extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    private Tab3Adapter adapter;

    private void initRecyclerView() {
        adapter = new Tab3Adapter(AnimalCategories.getRareSpecies());
        list.setLayoutManager(new GridLayoutManager(context, 2));
        list.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(context, 0), QMUIDisplayHelper.dp2px(context, 20)));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view, i) -> onItemClick(baseAdapter, view, i));
    }

    /**
     * Entry tapped last, held between the click and the ad callback; null means no detail screen
     * is pending.
     */
    private DataModel selectedModel;

    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int i) {
        selectedModel = adapter.getItem(i);
        showAdOrProceed();
    }

    @Override
    protected void onAdProceed() {
        // Posting to the top bar's queue defers the start until current work on the main thread
        // finishes. The field is cleared even when it was null, so a later callback cannot reopen
        // an entry tapped earlier.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedModel != null) {
                    ArticleDetailActivity.start(getContext(), selectedModel);
                }
                selectedModel = null;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("珍稀物种");
        initRecyclerView();
    }
}
