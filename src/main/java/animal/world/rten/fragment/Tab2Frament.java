/*
 * Shows a two-column grid of image strings from HtmlFetcher and four menu buttons. Each tap
 * records what was chosen in selectedPos or clickedView and calls showAdOrProceed; onAdProceed
 * then opens ImagePreview for a grid tap or MoreActivity with index 0 to 3 for a menu tap, and
 * resets both fields.
 */
package animal.world.rten.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import animal.world.rten.R;
import animal.world.rten.activty.MoreActivity;
import animal.world.rten.ads.AdFragment;
import animal.world.rten.adapter.Tab2Adapter;
import animal.world.rten.decoration.GridSpacingItemDecoration;
import animal.world.rten.util.HtmlFetcher;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

public class Tab2Frament extends AdFragment {

    private List<String> items;
    private Tab2Adapter adapter;
    /**
     * -1 means no grid tap is pending; any other value is the tapped index into items.
     */
    private int selectedPos = -1;
    /**
     * Menu view tapped last, or null when none is pending.
     */
    private View clickedView;

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    private void initList() {

        // The same list goes to the adapter and to the viewer, so a grid position is also a valid
        // viewer index.
        items = HtmlFetcher.getImageList();

        adapter = new Tab2Adapter(items);
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        list.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 16), QMUIDisplayHelper.dp2px(getContext(), 12)));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        this.selectedPos = position;

        showAdOrProceed();
    }

    @Override
    protected void initViews() {
        topbar.setTitle("首页");
        initList();
    }

    @Override
    protected void onAdProceed() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // When both are set, the grid tap wins and the menu tap is discarded by the reset
                // below.
                if (selectedPos != -1) { // 列表项点击
                    ImagePreview viewer = ImagePreview.getInstance();
                    viewer.setContext(requireContext());
                    // Example: tapping the third cell gives position 2, so the viewer opens on
                    // items.get(2) with the whole list loaded.
                    viewer.setIndex(selectedPos);
                    viewer.setImageList(items);
                    viewer.setShowCloseButton(true);
                    viewer.setShowDownButton(true);
                    viewer.start();
                } else if (clickedView != null) { // 首页菜单点击
                    switch (clickedView.getId()) {
                        case R.id.menu1:
                            MoreActivity.start(getContext(), 0);
                            break;

                        case R.id.menu2:
                            MoreActivity.start(getContext(), 1);
                            break;
                        case R.id.menu3:
                            MoreActivity.start(getContext(), 2);
                            break;
                        case R.id.menu4:
                            MoreActivity.start(getContext(), 3);
                            break;
                    }
                }

                // Cleared after every run so that a later onAdProceed does not repeat this tap.
                clickedView = null;
                selectedPos = -1;
            }

        });
    }

    @OnClick({R.id.menu1, R.id.menu2, R.id.menu3, R.id.menu4})
    public void onClick(View view) {

        this.clickedView = view;

        showAdOrProceed();
    }
}
