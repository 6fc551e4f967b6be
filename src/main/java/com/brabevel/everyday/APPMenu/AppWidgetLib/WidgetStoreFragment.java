/*
 * Fragment for the widget store: a title bar over a sliding tab strip whose pages each show
 * WidgetStoreFragmentDetail for one widget size group. onCreateView drops any earlier root, picks
 * a context, and inflates and binds the layout. setViewPager then builds the pages and tab titles.
 * The pager uses the child fragment manager, so the pages live inside this fragment's lifecycle.
 */
package com.brabevel.everyday.APPMenu.AppWidgetLib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.brabevel.everyday.APPMenu.AppWidgetLib.Enum.WidgetGroupEnum;
import com.brabevel.everyday.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class WidgetStoreFragment extends Fragment {


    @Bind(R.id.id_tablayout)
    SlidingTabLayout mIdTablayout;
    @Bind(R.id.id_viewpager)
    ViewPager mIdViewpager;
    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    Activity mActivity;
    private View mView;
    private static final String TAG = "WidgetStoreFragment";
    private Context mContext;
    private Intent mIntent;


    @SuppressLint("ValidFragment")
    public WidgetStoreFragment() {
    }


    @SuppressLint("ValidFragment")
    public WidgetStoreFragment(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }


    public Activity getMyActivity() {
        return mActivity;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mView outlives the view lifecycle, and a view may have only one parent. The old root is
        // therefore detached from its container before a new one replaces it.
        if (mView != null) {
            ViewGroup viewGroup = (ViewGroup) mView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(mView);
            }
            mView = null;
        }

        // Falls back to the attached activity when the empty constructor was used, because
        // inflation and the page fragments both need a context.
        if (mContext == null)
            this.mContext = getMyActivity();

        mView = View.inflate(mContext, R.layout.fragment_widget_store, null);
        ButterKnife.bind(this, mView);

        setViewPager();

        return mView;

    }

    private void setViewPager() {
        List<Fragment> list = new ArrayList<>();
        List<String> stringList = new ArrayList<>();
        // Titles and fragments are added in the same order because tab i labels page i: index 0 is
        // Size2x1 and index 1 is Size2x2.
        stringList.add(WidgetGroupEnum.Size2x1.getName());
        stringList.add(WidgetGroupEnum.Size2x2.getName());
        list.add(new WidgetStoreFragmentDetail(mContext, WidgetGroupEnum.Size2x1));
        list.add(new WidgetStoreFragmentDetail(mContext, WidgetGroupEnum.Size2x2));
        String[] strings = stringList.toArray(new String[stringList.size()]);
        mIdViewpager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), list));
        mIdTablayout.setLayoutMode(ViewGroup.LAYOUT_MODE_OPTICAL_BOUNDS);
        // Runs after setAdapter so the tab strip can read the pager's pages when it builds the
        // tabs.
        mIdTablayout.setViewPager(mIdViewpager, strings);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    // ViewPager的适配器
    private class MyPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mList;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            mList = list;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance for the position. setViewPager passes two fragments,
            // one per size group, so getCount is 2.
            return mList.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }


    }


}
