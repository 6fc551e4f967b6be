/*
 * Shows the actions of one group so the user can pick one, and reports the pick back. For the APP
 * group it builds the list on a background executor from the installed apps and attaches the
 * adapter later on the main thread. For every other group it takes the matching ActionEnum values
 * at once. mChoseActionBeanList keeps the full list, while the adapter holds the list now shown,
 * which the search box filters by substring and highlights. A tap hands the choice to
 * DataUtil.mOnChoseActionListener, in some cases after ChoseActionUtils collects details, and then
 * finishes the host activity.
 */
package com.brabevel.everyday.APPMenu.DesiginWidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brabevel.everyday.AD.BaseApp;
import com.brabevel.everyday.NoteBean.AppBean;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.ApplicationInfoUtil;
import com.brabevel.everyday.Util.BackgroundExecutor;
import com.brabevel.everyday.Util.DataUtil;
import com.brabevel.everyday.inteface.OnDetailBeanListener;
import com.brabevel.yyviewsdklibrary.View.MySearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择Action的fragment
 */
@SuppressLint("ValidFragment")
public class ChoseFragmentDetail extends Fragment {

    private static final String TAG = "ChoseFragmentDetail";
    /**
     * These three fields are filled by the generated ViewBinder in onCreateView and set to null
     * again in onDestroyView.
     */
    @Bind(R.id.id_search_view)
    MySearchView mIdSearchView;
    @Bind(R.id.id_listview)
    ListView mIdListview;
    @Bind(R.id.id_loading)
    TextView mIdLoading;
    private Intent mIntent;
    private Context mContext;
    private ChoseActionAdapter mChoseActionAdapter;
    private GroupEnum mGroupEnum;
    /**
     * Holds the unfiltered list for the current group. Each search filters from this list again,
     * so clearing the search brings back every entry.
     */
    private List<ChoseActionBean> mChoseActionBeanList;
    /**
     * Holds the current search text. It is written by the text listener and by the adapter's
     * setData, and getView reads it to decide whether to highlight.
     */
    private String mSearchName;

    @SuppressLint("ValidFragment")
    public ChoseFragmentDetail() {
    }

    /**
     * The group is set here and kept in the arguments, which the system hands back to a fragment
     * it recreates through the no-argument constructor; onCreateView passes it to showListView.
     */
    @SuppressLint("ValidFragment")
    public ChoseFragmentDetail(Context context, GroupEnum groupEnum) {
        mContext = context;
        mGroupEnum = groupEnum;
        Bundle args = new Bundle();
        args.putSerializable("group", groupEnum);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chose_action, null);
        ButterKnife.bind(this, view);
        if (mGroupEnum == null)
            mGroupEnum = (GroupEnum) getArguments().getSerializable("group");
        showListView(mGroupEnum);
        mIdSearchView.setOnTextChangeListener(new MySearchView.OnTextChangeListener() {
            @Override
            public void change(String name) {
                mSearchName = name;
                // An empty query shows the full list again. setData also stores the empty text, so
                // rows render without highlighting.
                if (TextUtils.isEmpty(mSearchName)) {
                    if (mChoseActionAdapter != null)
                        mChoseActionAdapter.setData(mChoseActionBeanList, mSearchName);
                } else {
                    // The match is a case-sensitive substring test, so the equals check adds
                    // nothing beyond contains. For example, "on" matches "Turn on" but not "ON".
                    List<ChoseActionBean> list = new ArrayList<>();
                    for (ChoseActionBean bean : mChoseActionBeanList) {
                        if (bean.getActionName().contains(mSearchName) || bean.getActionName().equals(mSearchName)) {
                            list.add(bean);
                        }
                    }
                    // The adapter is null only while the APP group is still loading. The search
                    // view is hidden during that time, so this case normally does not arise.
                    if (mChoseActionAdapter != null)
                        mChoseActionAdapter.setData(list, mSearchName);
                }
            }

            @Override
            public void onclick(String name) {

            }
        });
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null. The background app load relies on this: its
        // posted runnable sees the null and does nothing.
        ButterKnife.unbind(this);
    }

    /**
     * Always starts from a new empty list, so calling this again never duplicates entries. The
     * group must not be null, because a switch on a null enum throws.
     */
    private void showListView(GroupEnum group) {
        mChoseActionBeanList = new ArrayList<>();
        switch (group) {
            case APP:
                // The search box is hidden and the loading text shown until the apps have been
                // mapped. This way no filtering runs against a list that is still being filled.
                mIdSearchView.setVisibility(View.GONE);
                mIdLoading.setVisibility(View.VISIBLE);
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        List<AppBean> appBeanList = ApplicationInfoUtil.getAllApp(BaseApp.getContext());
                        for (AppBean bean : appBeanList) {
                            // The package name goes into the detail slot. The click handler later
                            // reads it back as the package name for APP_OPEN.
                            mChoseActionBeanList.add(new ChoseActionBean(ActionEnum.APP_OPEN, bean.getAppName(), bean.getPackageName(), bean.getAppIcon()));
                        }

                        // Views and the adapter are only touched on the main thread. The main
                        // looper is used, as the fragment may be detached by now.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // The view was destroyed (and unbound) while the apps loaded.
                                if (mIdListview == null) return;
                                mIdSearchView.setVisibility(View.VISIBLE);
                                mIdLoading.setVisibility(View.GONE);
                                // The adapter is created only after the whole list is built, so it
                                // never sees a partly filled list.
                                mChoseActionAdapter = new ChoseActionAdapter(mChoseActionBeanList);
                                mIdListview.setAdapter(mChoseActionAdapter);
                            }
                        });

                    }
                });
                break;
            default:
                mIdSearchView.setVisibility(View.GONE);
                mIdLoading.setVisibility(View.GONE);
                // Non-app groups have no search or loading state. They list every ActionEnum whose
                // group type equals the group, with its remark as the detail and no drawable.
                for (ActionEnum actionEnum : ActionEnum.values()) {
                    if (group.equals(actionEnum.getGroupType())) {
                        mChoseActionBeanList.add(new ChoseActionBean(actionEnum, actionEnum.getActionName(), actionEnum.getActionRemark(), null));
                    }
                }
                mChoseActionAdapter = new ChoseActionAdapter(mChoseActionBeanList);
                mIdListview.setAdapter(mChoseActionAdapter);
                break;
        }
    }

    /**
     * Renders one row per entry of mList by position. The list object is swapped by setData, and
     * the fragment's own list is never changed.
     */
    private class ChoseActionAdapter extends BaseAdapter {
        List<ChoseActionBean> mList;

        public ChoseActionAdapter(List<ChoseActionBean> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            View inflate = View.inflate(BaseApp.getContext(), R.layout.item_grouptype_action, null);
            TextView id_name = inflate.findViewById(R.id.id_name);
            TextView id_detail = inflate.findViewById(R.id.id_detail);
            ImageView id_img = inflate.findViewById(R.id.id_img);
            ImageView id_app_icon = inflate.findViewById(R.id.id_app_icon);
            final ChoseActionBean choseActionBean = mList.get(position);
            final ActionEnum actionType = choseActionBean.getActionEnum();
            // The background colour cycles with a period of 16. Position 17 gives 17 % 16 = 1, so
            // it uses colour2. Position 15 falls to the default and uses colour16.
            switch (position % 16) {
                case 0:
                    id_img.setBackgroundResource(R.drawable.colour1);
                    break;
                case 1:
                    id_img.setBackgroundResource(R.drawable.colour2);
                    break;
                case 2:
                    id_img.setBackgroundResource(R.drawable.colour3);
                    break;
                case 3:
                    id_img.setBackgroundResource(R.drawable.colour4);
                    break;
                case 4:
                    id_img.setBackgroundResource(R.drawable.colour5);
                    break;
                case 5:
                    id_img.setBackgroundResource(R.drawable.colour6);
                    break;
                case 6:
                    id_img.setBackgroundResource(R.drawable.colour7);
                    break;
                case 7:
                    id_img.setBackgroundResource(R.drawable.colour8);
                    break;
                case 8:
                    id_img.setBackgroundResource(R.drawable.colour9);
                    break;
                case 9:
                    id_img.setBackgroundResource(R.drawable.colour10);
                    break;
                case 10:
                    id_img.setBackgroundResource(R.drawable.colour11);
                    break;
                case 11:
                    id_img.setBackgroundResource(R.drawable.colour12);
                    break;
                case 12:
                    id_img.setBackgroundResource(R.drawable.colour13);
                    break;
                case 13:
                    id_img.setBackgroundResource(R.drawable.colour14);
                    break;
                case 14:
                    id_img.setBackgroundResource(R.drawable.colour15);
                    break;
                default:
                    id_img.setBackgroundResource(R.drawable.colour16);
                    break;
            }
            // App rows load the app's own icon into id_app_icon. All other rows load the action's
            // image into id_img. In each case the other image view is hidden.
            switch (choseActionBean.getActionEnum()) {
                case APP_OPEN:
                    id_app_icon.setVisibility(View.VISIBLE);
                    id_img.setVisibility(View.GONE);
                    Glide.with(BaseApp.getContext())
                            .load(choseActionBean.getDrawable())
                            .into(id_app_icon);
                    break;
                default:
                    id_app_icon.setVisibility(View.GONE);
                    id_img.setVisibility(View.VISIBLE);
                    Glide.with(BaseApp.getContext())
                            .load(choseActionBean.getActionEnum().getActionImg())
                            .into(id_img);
                    break;
            }
            String actionName = choseActionBean.getActionName();
            if (TextUtils.isEmpty(mSearchName)) {
                id_name.setText(actionName);
            } else {
                // Every occurrence of the search text is wrapped in a red font tag, and the result
                // is parsed as HTML. For example, "Open app" with search "p" becomes O, red p, en
                // a, red p, red p.
                id_name.setText(Html.fromHtml(actionName.replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>")));
            }
            String actionDetail = choseActionBean.getActionDetail();
            // Rows with no detail text hide that line, so the name stands alone.
            if (TextUtils.isEmpty(actionDetail)) {
                id_detail.setVisibility(View.GONE);
            } else {
                id_detail.setVisibility(View.VISIBLE);
                id_detail.setText(actionDetail);
            }
            // Every path reports through DataUtil.mOnChoseActionListener, if it is set, and then
            // finishes the host activity.
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //有详情的动作需进入下一级别进行相应选择
                    if (choseActionBean.getActionEnum().isHasDetail()) {

                        // APP_OPEN needs no further screen. The detail bean is filled straight
                        // from the row, with the package name from the detail and the app name
                        // from the name, and it is reported as a success.
                        if (choseActionBean.getActionEnum().equals(ActionEnum.APP_OPEN)) {
                            DetailBean detailBean = new DetailBean();
                            detailBean.setPackName(choseActionBean.getActionDetail());
                            detailBean.setAppName(choseActionBean.getActionName());
                            if (DataUtil.mOnChoseActionListener != null) {
                                DataUtil.mOnChoseActionListener.result(true, detailBean, choseActionBean);
                            }
                            getActivity().finish();
                        } else {
                            // Other actions with details are passed to ChoseActionUtils. Its
                            // callback passes on the success flag and the bean it built, and only
                            // then is the activity finished.
                            ChoseActionUtils.getInstance().choseActionType(actionType, null, new OnDetailBeanListener() {
                                @Override
                                public void result(boolean success, DetailBean bean) {
                                    if (DataUtil.mOnChoseActionListener != null) {
                                        DataUtil.mOnChoseActionListener.result(success, bean, choseActionBean);
                                    }
                                    getActivity().finish();
                                }
                            });
                        }
                    } else {
                        // Actions that need no details are reported as a success with a null
                        // detail bean.
                        if (DataUtil.mOnChoseActionListener != null) {
                            DataUtil.mOnChoseActionListener.result(true, null, choseActionBean);
                        }
                        getActivity().finish();
                    }
                }
            });
            return inflate;
        }

        /**
         * Replaces the shown list and stores the search text in the fragment's mSearchName, which
         * getView reads. It then asks the list to redraw with both changes.
         */
        public void setData(List<ChoseActionBean> actionBeanList, String searchName) {
            mList = actionBeanList;
            mSearchName = searchName;
            notifyDataSetChanged();
        }
    }
}
