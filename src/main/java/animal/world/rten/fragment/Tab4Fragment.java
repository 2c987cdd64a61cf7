/*
 * Screen whose layout is fragment_tab4 and whose top bar gets a fixed title in initViews; the
 * matching view binding fills the list and topbar fields, and onAdProceed does nothing here.
 */
package animal.world.rten.fragment;

import androidx.recyclerview.widget.RecyclerView;

import animal.world.rten.R;
import animal.world.rten.ads.AdFragment;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab4Fragment extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("语录");
    }

    @Override
    protected void onAdProceed() {
        
    }
}
