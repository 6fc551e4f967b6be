/*
 * Shows a title bar above a tab strip and a ViewPager, with one page for each GroupEnum constant,
 * so the user can choose an action by category. onCreate sets the layout, binds the views, wires
 * the back button to finish and then builds the pages. The inner adapter hands out fragments and
 * titles from two lists filled side by side.
 */
package com.brabevel.everyday.APPMenu.DesiginWidget;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brabevel.everyday.BasicView.BaseActivity;
import com.brabevel.everyday.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 动作选择
 */

public class ChoseActionActivity extends BaseActivity {

    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_tablayout)
    TabLayout mIdTablayout;
    @Bind(R.id.id_view_pager)
    ViewPager mIdViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_action);
        // Must come after setContentView, because the views are looked up in the layout that was
        // just set.
        ButterKnife.bind(this);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
            }
        });

        // Runs after binding, since it uses mIdViewPager and mIdTablayout.
        setViewPager();
    }

    private void setViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        List<String> strings = new ArrayList<>();
        // Titles and fragments are added in the same pass, so index i in both lists belongs to the
        // same group. With four groups, for example, there are four tabs in declaration order.
        for (GroupEnum item : GroupEnum.values()) {
            strings.add(item.getGroupName());
            fragments.add(new ChoseFragmentDetail(this, item));
        }
        // Fragments are created up front, and the adapter returns these same instances instead of
        // making new ones on demand.
        mIdViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, strings));
        //标签布局和viewpager绑定
        mIdTablayout.setupWithViewPager(mIdViewPager);
        //tab设置模式
        mIdTablayout.setTabMode(TabLayout.MODE_FIXED);
        //设置字体颜色
        mIdTablayout.setTabTextColors(getResources().getColor(R.color.text_gray),getResources().getColor(R.color.colorAccent));
        mIdViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Exposes the two lists passed in by the caller. getPageTitle reads the title list by the same
     * position, so that list must be at least as long as the fragment list.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> mFragmentList;
        List<String> mTitleList;

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> list, List<String> list2) {
            super(fm);
            mFragmentList = list;
            mTitleList = list2;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes only from the fragment list.
            return mFragmentList.size();
        }
    }
}
