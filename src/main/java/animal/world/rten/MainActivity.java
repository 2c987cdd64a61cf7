/*
 * Hosts the four-page main screen. initData builds the tab bar first, then the fragments and
 * pager, then the banner ad. Tabs and fragments are matched by position, so the order of tabs
 * added in initTabs must equal the order of fragments added in initFragments. Page changes are
 * broadcast on the default EventBus. The banner step uses the ad display inherited from
 * AdActivity.
 */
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

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends AdActivity {


    /**
     * Built once in initFragments. The adapter holds this same list, so index i here is pager page
     * i.
     */
    private ArrayList<BaseFragment> fragments;

    @BindView(R.id.pager)
    QMUIViewPager viewPager;

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;


    /**
     * Positions 0 to 3 hold Tab2Frament, HomeFrament, Tab3Frament and SettingFragment, matching
     * the tab order in initTabs.
     */
    private void initFragments() {
        fragments = new ArrayList<>();

        fragments.add(new Tab2Frament());
        fragments.add(new HomeFrament());
        fragments.add(new Tab3Frament());
        fragments.add(new SettingFragment());

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Swiping is off, so pages change only through the tab segment.
        viewPager.setSwipeable(false);
        // With false, the segment keeps the tabs already added by initTabs instead of rebuilding
        // them from adapter page titles, so those tabs must exist before this runs.
        tabSegment.setupWithViewPager(viewPager, false);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Subscribers on the default EventBus receive the new page index, for example 3
                // when the fourth tab is chosen.
                EventBus.getDefault().post(new PageChangeEvent(position));
            }

        });
    }

    /**
     * One builder is reused for all tabs. Each build(this) call builds a tab from the builder's
     * current state, so only the icons change between tabs and the shared style is set once.
     */
    private void initTabs() {
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        tabBuilder.setSelectedIconScale(1.0f);
        tabBuilder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        // QMUI 2.0.1 also tints unless the per-state flags are off too, hiding the icons' own colours.
        tabBuilder.skinChangeNormalWithTintColor(false).skinChangeSelectedWithTintColor(false);
        // tab2 is built and added first, so it sits at position 0 beside Tab2Frament.
        QMUITab tab2 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);

        QMUITab tab1 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab3 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab4 = tabBuilder.build(this);

        // The order of addition fixes tab positions: tab2, tab1, tab3 and tab4 line up with pages
        // 0 to 3.
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);

        // Refreshes the segment so the newly added tabs are shown.
        tabSegment.notifyDataChanged();
    }
    private void initBanner() {
        // When ads are off, neither the video preload nor the banner runs.
        if (AdConfig.adsDisabled) return;
        // Mode 2 also preloads a video ad through the AdManager singleton, bound to this activity
        // first. Other modes go straight to the banner.
        if (AdConfig.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(this);
            adManager.loadVideoAd(false);
        }

        // Both banner containers are passed to the inherited showAdIfDue in every ads-enabled
        // mode.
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
     * Serves the prebuilt fragment list. getItem returns the stored instance for a position rather
     * than creating one, and getCount is the list size, 4 here.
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
