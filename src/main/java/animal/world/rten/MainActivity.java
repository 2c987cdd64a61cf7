package animal.world.rten;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import animal.world.rten.ads.AdActivity;
import animal.world.rten.ads.AdConfig;
import animal.world.rten.ads.AdManager;
import animal.world.rten.base.BaseFragment;
import animal.world.rten.entity.PageChangeEvent;
import animal.world.rten.fragment.HomeFrament;
import animal.world.rten.fragment.SettingFragment;
import animal.world.rten.fragment.Tab2Frament;
import animal.world.rten.fragment.Tab3Frament;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import g.d.a.o.e_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: four tab-driven pages plus a banner area managed by AdActivity.
 */
public class MainActivity extends AdActivity {


    private ArrayList<BaseFragment> fragments;

    @BindView(R.id.pager)
    QMUIViewPager viewPager;

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;


    /**
     * The page order here must match the tab order added in initTabs, because tab index i selects
     * page i.
     */
    private void initFragments() {
        fragments = new ArrayList<>();

        fragments.add(new Tab2Frament());
        fragments.add(new HomeFrament());
        fragments.add(new Tab3Frament());
        fragments.add(new SettingFragment());

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Swiping is off, so pages change only through the tabs.
        viewPager.setSwipeable(false);
        tabSegment.M(viewPager, false);
        viewPager.setOnPageChangeListener(new ViewPager.j_2() {
            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void b(int state) {

            }

            @Override
            public void c(int position) {
                // Broadcasts the newly selected page index so pages can react when they become
                // visible.
                org.greenrobot.eventbus.c.c().l(new PageChangeEvent(position));
            }

        });
    }

    /**
     * One builder is reused for all tabs. Each a(this) call builds a tab from the builder's
     * current state, so only the icons change between tabs and the shared style is set once.
     */
    private void initTabs() {
        com.qmuiteam.qmui.widget.tab.c tabBuilder = tabSegment.G();
        tabBuilder.j(null, Typeface.DEFAULT_BOLD);
        tabBuilder.g(1.0f);
        tabBuilder.i(e_2.k(this, 13), e_2.k(this, 13));
        tabBuilder.b(false);
        tabBuilder.e(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tabBuilder.f(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tabBuilder.b(false);
        tabBuilder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab2 = tabBuilder.a(this);

        tabBuilder.e(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tabBuilder.f(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tabBuilder.b(false);
        tabBuilder.k(false);

        com.qmuiteam.qmui.widget.tab.a tab1 = tabBuilder.a(this);

        tabBuilder.e(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        tabBuilder.f(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        tabBuilder.b(false);
        tabBuilder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab3 = tabBuilder.a(this);

        tabBuilder.e(ContextCompat.getDrawable(this, R.mipmap.tab4_sel));
        tabBuilder.f(ContextCompat.getDrawable(this, R.mipmap.tab4_nor));
        tabBuilder.b(false);
        tabBuilder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab4 = tabBuilder.a(this);

        // Add order fixes the tab index: 0..3 must line up with Tab2Frament, HomeFrament,
        // Tab3Frament and SettingFragment.
        tabSegment.p(tab2);
        tabSegment.p(tab1);
        tabSegment.p(tab3);
        tabSegment.p(tab4);

        tabSegment.A();
    }
    private void initBanner() {
        // When ads are disabled, no video is preloaded and no banner is shown.
        if (AdConfig.adsDisabled) return;
        // Only ad mode 2 preloads a video ad through the shared AdManager, bound to this activity.
        if (AdConfig.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(this);
            adManager.loadVideoAd(false);
        }

        showAdIfDue(bannerView, findViewById(R.id.bannerView2));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initFragments();
        initBanner();
    }

    /**
     * Holds the caller's list, so the page count and positions follow that list.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<BaseFragment> list) {
            super(fm);
            this.fragments = list;
        }
        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int pos) {
            return fragments.get(pos);
        }
    }


}
