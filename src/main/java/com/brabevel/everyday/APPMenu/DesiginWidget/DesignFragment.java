/*
 * Lists the stored automation entries read from AutoBeanSqlUtil in a swipe-menu recycler view, or
 * shows an empty-state layout when there are none. The list is reloaded on every onResume, and on
 * each ChangeAutoBean EventBus event that arrives while the fragment is visible. The fragment is
 * registered with EventBus from onCreateView until onDestroyView. Both the add button and the
 * title bar's back slot open the add-action screen, and the menu slot opens ToolActivity.
 */
package com.brabevel.everyday.APPMenu.DesiginWidget;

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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.brabevel.everyday.AD.BaseApp;
import com.brabevel.everyday.Activity.AutoAdapter;
import com.brabevel.everyday.Activity.ToolActivity;
import com.brabevel.everyday.AutomationUtils.BaseAutoUtils;
import com.brabevel.everyday.NoteBean.ChangeAutoBean;
import com.brabevel.everyday.NoteBean.SQL.AutoBean;
import com.brabevel.everyday.NoteBean.SQL.AutoBeanSqlUtil;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.DpUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动作界面fragment
 */
@SuppressLint("ValidFragment")
public class DesignFragment extends Fragment {

    private static final String TAG = "DesignFragment";
    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_add)
    TextView mIdAdd;
    @Bind(R.id.id_empty)
    LinearLayout mIdEmpty;
    @Bind(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    private Intent mIntent;
    private Context mContext;
    private List<AutoBean> mAutoBeanList;
    private AutoAdapter mAutoAdapter;
    /**
     * Set in onAttach. It is the context onCreateView falls back to when the fragment was built
     * through the empty constructor.
     */
    private Activity mActivity;
    private Set<String> mChoseSet;

    @SuppressLint("ValidFragment")
    public DesignFragment() {
    }

    /**
     * The context is kept for starting activities and for building AutoAdapter. A fragment made
     * through the empty constructor takes the attached activity in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public DesignFragment(Context context) {
        mContext = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    public Activity getMyActivity() {
        return mActivity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_design_widget, null);
        ButterKnife.bind(this, view);
        if (mContext == null)
            mContext = getMyActivity();
        // The check matters because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(DesignFragment.this)) {
            EventBus.getDefault().register(DesignFragment.this);
        }
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View menuView) {
                // The back slot of the title bar serves as a second add button and opens the same
                // add-action screen as id_add.
                BaseAutoUtils.gotoAddActionActivity(mContext, null, null);
            }

            @Override
            public void onTitleClick(View menuView) {
            }

            @Override
            public void onMenuClick(View menuView) {
                startActivity(new Intent(mContext, ToolActivity.class));
            }
        });
        // Adds transparent 10 dp spacing around the items. Nested scrolling is turned off on the
        // next line.
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.transparent), DpUtil.dip2px(BaseApp.getContext(), 10), DpUtil.dip2px(BaseApp.getContext(), 10), 99));
        mRecyclerView.setNestedScrollingEnabled(false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume makes changes made in other activities, such as adding an
        // entry, appear when the user returns.
        showListView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Registered again by the next onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.id_add)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.id_add) {
            BaseAutoUtils.gotoAddActionActivity(mContext, null, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeAutoBean changeAutoBean) {
        // No reload happens while the fragment is hidden or not added, because the next onResume
        // reloads the list anyway.
        if (isVisible()) {
            showListView();
        }
    }

    private void showListView() {
        try {
            // Any failure, including a null list, is caught below and only printed, which leaves
            // the views as they were. A list of size zero shows the empty-state layout.
            mAutoBeanList = AutoBeanSqlUtil.getInstance().searchAll();
            if (mAutoBeanList.size() == 0) {
                if (mIdEmpty != null)
                    mIdEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mIdEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // A new adapter is built on every reload instead of updating the existing one.
                mAutoAdapter = new AutoAdapter(mContext, mRecyclerView, mAutoBeanList);
                mRecyclerView.setAdapter(mAutoAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
