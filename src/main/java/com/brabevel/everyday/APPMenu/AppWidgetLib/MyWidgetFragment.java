/*
 * Fragment for the list of the user's widgets: a title bar, an add button, an empty-state panel, a
 * search view and a list view bound by ButterKnife. onCreateView inflates the layout, binds the
 * views and wires the title bar. onResume sets the menu icon from the ad flag, and onDestroyView
 * releases the bindings.
 */
package com.brabevel.everyday.APPMenu.AppWidgetLib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabevel.everyday.AD.ADUtils;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.MySearchView;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

@SuppressLint("ValidFragment")
public class MyWidgetFragment extends Fragment {


    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_add)
    TextView mIdAdd;
    @Bind(R.id.id_empty)
    LinearLayout mIdEmpty;
    @Bind(R.id.id_search_view)
    MySearchView mIdSearchView;
    @Bind(R.id.id_listview)
    ListView mIdListview;
    private Activity mActivity;
    private Context mContext;
    private Intent mIntent;


    @SuppressLint("ValidFragment")
    public MyWidgetFragment() {
    }


    /**
     * Keeps the passed context in mContext; the empty constructor leaves it null.
     */
    @SuppressLint("ValidFragment")
    public MyWidgetFragment(Context context) {
        this.mContext = context;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Saved here so getMyActivity can return it; it is null until the fragment is attached.
        mActivity = activity;
    }


    public Activity getMyActivity() {
        return mActivity;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_widget, null);
        // Binding must come before the listener below, since mIdTitleBar is null until ButterKnife
        // fills it.
        ButterKnife.bind(this, view);

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onBackClick(View v) {
                choseAPP();
            }

            @Override
            public void onMenuClick(View view) {
                ToastUtil.success("感谢支持！");

            }
        });

        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume so the menu icon follows ADUtils.mIsGDT: hidden when it is true,
        // shown otherwise.
        if (ADUtils.mIsGDT)
            mIdTitleBar.showIvMenu(false);
        else
            mIdTitleBar.showIvMenu(true);
    }

    private void choseAPP() {
    }


    @OnClick(R.id.id_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a later onCreateView binds them again.
        ButterKnife.unbind(this);
    }
}
