/*
 * Shows one animal category as a two-column image grid and opens a full-screen swipeable preview
 * when a cell is tapped. The caller passes an integer category through start. initData reads it
 * back from the intent to choose the top bar title and the image list. The same list feeds both
 * MoreAdapter and the preview, so grid positions match preview indexes. After the grid is built,
 * the ad timer inherited from AdActivity decides whether ads load into the two banner containers.
 */
package animal.world.rten.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import animal.world.rten.R;
import animal.world.rten.ads.AdActivity;
import animal.world.rten.adapter.MoreAdapter;
import animal.world.rten.decoration.GridSpacingItemDecoration;
import animal.world.rten.util.AnimalCategories;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class MoreActivity extends AdActivity {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private MoreAdapter adapter;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Reuses the ImagePreview singleton, so every setting is written again on each tap. The
     * position is the adapter position, and it is also the index into data, because both come from
     * the same list.
     */
    private void previewItem(List data, BaseQuickAdapter baseAdapter, View view, int position) {
        ImagePreview preview = ImagePreview.getInstance();
        preview.setContext(activity);
        preview.setIndex(position);
        preview.setImageList(data);
        preview.setShowCloseButton(true);
        preview.setShowDownButton(true);
        preview.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initData() {
        // Starts empty so that an unknown or missing type still gives the adapter a non-null list.
        // In that case the grid is empty and no title is set.
        List<String> data = new ArrayList<>();
        topbar.addLeftBackImageButton().setOnClickListener(view -> {
            onBackClick(view);
        });
        // The value -1 is returned when the extra is absent. It falls to the default branch like
        // any other value outside 0 to 3.
        int type = getIntent().getIntExtra("type", -1);
        switch (type){
            case 0:   //  爬行类
                topbar.setTitle("\u722c\u884c\u7c7b");
                data = AnimalCategories.getReptileList();
                break;
            case 1:   //  哺乳类
                topbar.setTitle("\u54fa\u4e73\u7c7b");
                data = AnimalCategories.getMammalList();
                break;
            case 2:   //  飞禽类
                topbar.setTitle("\u98de\u79bd\u7c7b");
                data = AnimalCategories.getBirdList();
                break;
            case 3:   //  昆虫类
                topbar.setTitle("\u6606\u866b\u7c7b");
                data = AnimalCategories.getInsectList();
                break;
            default:
                break;
        }

        adapter = new MoreAdapter(data);
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        // Both 16 dp spacing values are converted to pixels for the current screen density before
        // the decoration uses them.
        list.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(activity, 16), QMUIDisplayHelper.dp2px(activity, 16)));
        list.setAdapter(adapter);
        // data is reassigned in the switch, so it is not effectively final. The lambda must
        // capture this copy instead.
        List finalData = data;
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            previewItem(finalData, baseAdapter, view, position);
        });

        // 显示广告
        showAdIfDue(bannerView, findViewById(R.id.bannerView2));
    }

    /**
     * type selects the category that initData reads. Values 0 to 3 map to the four switch cases,
     * and any other value opens an empty grid.
     */
    public static void start(Context context,int type){
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
