/*
 * Shows the stored automations (AutoBean) as rows in a SwipeMenuRecyclerView, laid out as a
 * one-column grid that does not scroll by itself. Each row shows the icon, the name with the
 * current search text in red, the action count, the creation time and a marker for actions that
 * need accessibility. Row buttons post a start event through EventBus, open the editor or add a
 * home-screen shortcut. Tapping a row opens a bottom menu to edit, copy, share as a .tsm JSON
 * file, add a shortcut or delete. Copy and delete write to AutoBeanSqlUtil and then reload mList
 * from searchAll before a full redraw, while setData and setSearchName replace the shared list and
 * search text from outside.
 */
package com.brabevel.everyday.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.brabevel.everyday.AD.BaseApp;
import com.brabevel.everyday.APPMenu.DesiginWidget.ActionEnum;
import com.brabevel.everyday.AutomationUtils.BaseActionData;
import com.brabevel.everyday.AutomationUtils.BaseAutoUtils;
import com.brabevel.everyday.NoteBean.DoAutoBean;
import com.brabevel.everyday.NoteBean.SQL.ActionBean;
import com.brabevel.everyday.NoteBean.SQL.AutoBean;
import com.brabevel.everyday.NoteBean.SQL.AutoBeanSqlUtil;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.FileUtils;
import com.brabevel.everyday.Util.ImgUtil;
import com.brabevel.everyday.Util.LayoutDialogUtil;
import com.brabevel.everyday.Util.ShortCutUtils;
import com.brabevel.everyday.Util.TimeUtils;
import com.brabevel.everyday.Util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AutoAdapter extends RecyclerView.Adapter {

    private static final String TAG = "AutoAdapter";
    private Context mContext;
    private List<AutoBean> mList;
    private Intent mIntent;

    /**
     * Text to highlight in names; when null or empty, names are shown plain.
     */
    private String mSearchName;

    /**
     * The list is kept by reference, not copied. The recycler view is configured at once, so
     * idGridview must be assigned before initGridView runs and must not be null.
     */
    public AutoAdapter(Context context, SwipeMenuRecyclerView idGridview, List<AutoBean> list) {
        super();
        this.mContext = context;
        this.idGridview = idGridview;
        this.mList = list;
        initGridView();
    }

    SwipeMenuRecyclerView idGridview;

    /**
     * Sets a one-column GridLayoutManager with vertical scrolling turned off for this list, and
     * turns off swipe and long-press drag. The move listener is still registered, so any drag that
     * reaches it goes through sortData.
     */
    private void initGridView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        idGridview.setLayoutManager(gridLayoutManager);
        idGridview.setItemViewSwipeEnabled(false);
        idGridview.setLongPressDragEnabled(false);
        OnItemMoveListener onItemMoveListener = new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // Adapter positions of the dragged and target rows are passed to sortData, which
                // reorders mList and stores the new order.
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                sortData(fromPosition, toPosition);
                return true;// 返回true表示处理了并可以换位置，返回false表示你没有处理并不能换位置。
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

                int position = srcHolder.getAdapterPosition();

            }
        };
        idGridview.setLongPressDragEnabled(false);// 关闭长按拖拽。
        idGridview.setOnItemMoveListener(onItemMoveListener);// 监听拖拽，更新UI。
        idGridview.setOnItemStateChangedListener(new OnItemStateChangedListener() {

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

            }
        });

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means layout_* attributes on the item layout's root are not
        // applied by the parent.
        return new AutoViewHolder(View.inflate(mContext, R.layout.item_auto_gridview, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindView(holder, position);
    }

    /**
     * Every listener is set again on each bind, so a recycled holder always acts on the bean at
     * its current position, not on a bean it showed earlier.
     */
    private void bindView(RecyclerView.ViewHolder holder, int position) {
        AutoViewHolder viewHolder = (AutoViewHolder) holder;
        AutoBean bean = mList.get(position);

        ImgUtil.setAutoIcon(viewHolder.autoIcon, bean.getAutoIcon());
        // The marker shows when any action in this automation maps to an ActionEnum whose isAs()
        // is true, as decided by checkAsAction.
        if (checkAsAction(bean)) {
            viewHolder.as.setVisibility(View.VISIBLE);
        } else {
            viewHolder.as.setVisibility(View.GONE);
        }
        viewHolder.as.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.warning("出现该图标，说明此动作需要开启无障碍！");
            }
        });

        String autoName = bean.getAutoName();
        if (TextUtils.isEmpty(mSearchName)) {
            viewHolder.name.setText(autoName);
        } else {
            // Each occurrence of the search text is wrapped in a red font tag, then rendered by
            // Html.fromHtml; e.g. name "open app" with search "app" becomes "open <font
            // color='#FF0000'>app</font>", showing "app" in red. A name that does not contain the
            // text is shown unchanged.
            String replace = autoName.replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>");
            viewHolder.name.setText(Html.fromHtml(replace));
        }

        viewHolder.btPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu dialog is hidden first, then a DoAutoBean carrying DOAUTO_TYPE_START
                // and this bean is posted for EventBus subscribers to run.
                BaseApp.getInstance().hideMenuDialog();
                EventBus.getDefault().post(new DoAutoBean(BaseActionData.DOAUTO_TYPE_START, bean));
            }
        });

        viewHolder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the action editor for this automation, passing its id and name.
                BaseAutoUtils.gotoAddActionActivity(mContext, bean.getAutoID(), bean.getAutoName());
            }
        });

        // 发送到桌面
        viewHolder.btShortcut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the shortcut-permission dialog with a "go enable" and an "already enabled"
                // button; the callback below handles the two outcomes.
                LayoutDialogUtil.showSureDialog(mContext, true, "温馨提示"
                        , "发送到桌面需开启相应权限：\n\n" +
                                "1.打开应用管理>>\n" +
                                "2.找到权限管理>>\n" +
                                "3.允许桌面快捷方式。\n"
                        , true, false, "前往开启", "我已开启",
                        new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isClick) {
                                // A true result adds a shortcut using the decoded icon when the
                                // icon string decodes to a bitmap, and otherwise the default icon.
                                // A false result opens the app's own settings page.
                                if (isClick) {
                                    String autoIcon = bean.getAutoIcon();
                                    if (!TextUtils.isEmpty(autoIcon)) {
                                        Bitmap bitmap = ImgUtil.stringToBitMap(autoIcon);
                                        if (bitmap != null) {
                                            ShortCutUtils.addShortcut(mContext, bean.getAutoName(), bean.getAutoID(), bitmap);
                                        } else {
                                            ShortCutUtils.addShortcut(mContext, bean.getAutoName(), bean.getAutoID());
                                        }
                                    } else {
                                        ShortCutUtils.addShortcut(mContext, bean.getAutoName(), bean.getAutoID());
                                    }
                                    ToastUtil.success("发送成功！");
                                } else {
                                    // 前往设置
                                    ActionNormalSDK.getInstance().gotoSelfSetting(BaseApp.getContext());
                                }
                            }
                        });
            }
        });


        // The count comes from getActionList().size(), so the bean's action list must not be null
        // here.
        String actionNum = "包含：" + bean.getActionList().size() + "个动作";
        viewHolder.actionNum.setText(actionNum);
        viewHolder.time.setText(bean.getCreateTime());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A tap anywhere else on the row opens the five-entry menu built by
                // showMoreDialog.
                showMoreDialog(bean);
            }
        });

    }


    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single view type is enough.
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        if (mList == null) return 0;
        return mList.size();
    }


    /**
     * Finds each child view once per inflated row, so bindView only sets values and listeners.
     */
    private class AutoViewHolder extends RecyclerView.ViewHolder {

        /**
         * 图标
         */
        RoundedImageView autoIcon;

        /**
         * 名称
         */
        TextView name;
        TextView actionNum;
        TextView time;
        ImageView edit;
        ImageView del;
        ImageView as;
        TextView btShortcut;
        TextView btPlay;

        public AutoViewHolder(View view) {
            super(view);
            autoIcon = view.findViewById(R.id.auto_icon);
            name = view.findViewById(R.id.id_name);
            actionNum = view.findViewById(R.id.id_action_num);
            time = view.findViewById(R.id.id_time);
            edit = view.findViewById(R.id.id_edit);
            del = view.findViewById(R.id.id_del);
            as = view.findViewById(R.id.id_as);
            btShortcut = view.findViewById(R.id.bt_shortcut);
            btPlay = view.findViewById(R.id.bt_play);
        }
    }


    /**
     * Swaps the two rows, then sets every bean's sortNum to its new index and writes the list
     * through addList inside the loop. E.g. [A,B,C] with from=1, to=2 becomes [A,C,B] with
     * sortNums 0,1,2. Any exception, such as an index out of range, is caught and printed, which
     * can leave the swap done but the order not fully stored.
     */
    public void sortData(int fromPosition, int toPosition) {
        try {
            Collections.swap(mList, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSortNum(i);
                AutoBeanSqlUtil.getInstance().addList(mList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces both the list reference and the search text, then redraws every row.
     */
    public void setData(List<AutoBean> list, String searchName) {
        this.mList = list;
        this.mSearchName = searchName;
        notifyDataSetChanged();
    }

    /**
     * Only the highlight changes; the list itself is not filtered here.
     */
    public void setSearchName(String searchName){
        this.mSearchName = searchName;
        notifyDataSetChanged();
    }

    /**
     * 显示更多
     *
     * @param autoBean
     */
    private void showMoreDialog(final AutoBean autoBean) {
        // The order of these entries gives the index passed to click, so the switch cases 0 to 4
        // must follow the same order.
        List<LayoutDialogUtil.MenuBean> data = new ArrayList<>();
        data.add(new LayoutDialogUtil.MenuBean(R.drawable.data_edit, "编辑", null));
        data.add(new LayoutDialogUtil.MenuBean(R.drawable.copy, "复制", null));
        data.add(new LayoutDialogUtil.MenuBean(R.drawable.share_file, "分享文件", null));
        data.add(new LayoutDialogUtil.MenuBean(R.drawable.data_shortcut, "发送到桌面", null));
        data.add(new LayoutDialogUtil.MenuBean(R.drawable.data_del, "删除自动化", null));
        LayoutDialogUtil.getInstance().bottomMenuDialog(mContext, data, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int which) {
                switch (which) {
                    case 0: {
                        // 编辑
                        if (!BaseAutoUtils.canEdit(autoBean)) {
                            ToastUtil.warning("加密脚本不能被编辑哦！");
                            return;
                        }
                        BaseAutoUtils.gotoAddActionActivity(mContext, autoBean.getAutoID(), autoBean.getAutoName());
                        break;
                    }
                    case 1: {
                        // 复制
                        if (!BaseAutoUtils.canEdit(autoBean)) {
                            ToastUtil.warning("加密脚本不能被复制哦！");
                            return;
                        }
                        copyAuto(autoBean);
                        break;
                    }
                    case 2: {
                        // 分享文件
                        if (!BaseAutoUtils.canEdit(autoBean)) {
                            ToastUtil.warning("加密脚本不能被分享哦！");
                            return;
                        }
                        // The single bean is wrapped in a list, so the shared file holds a JSON
                        // array of one automation.
                        List<AutoBean> autoBeans = new ArrayList<>();
                        autoBeans.add(autoBean);
                        // The file is named after the automation with a .tsm extension, and
                        // saveAPPFile returns the path used below.
                        String path = FileUtils.saveAPPFile(autoBean.getAutoName() + ".tsm", new Gson().toJson(autoBeans));

                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", new File(path));
                        } else {
                            uri = Uri.fromFile(new File(path));
                        }

                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent.setType("*/*");
                        // When mContext is the BaseApp object and not an activity,
                        // FLAG_ACTIVITY_NEW_TASK is added, since starting an activity outside an
                        // activity context needs a new task.
                        if (mContext instanceof BaseApp) {
                            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        mContext.startActivity(Intent.createChooser(shareIntent, "分享自动化文件"));
                        break;
                    }
                    case 3: {
                        // 发送到桌面
                        LayoutDialogUtil.showSureDialog(mContext, true, "温馨提示"
                                , "发送到桌面需开启相应权限：\n\n" +
                                        "1.打开应用管理>>\n" +
                                        "2.找到权限管理>>\n" +
                                        "3.允许桌面快捷方式。\n"
                                , true, false, "前往开启", "我已开启",
                                new LayoutDialogUtil.OnResultClickListener() {
                                    @Override
                                    public void result(boolean isClick) {
                                        if (isClick) {
                                            String autoIcon = autoBean.getAutoIcon();
                                            if (!TextUtils.isEmpty(autoIcon)) {
                                                Bitmap bitmap = ImgUtil.stringToBitMap(autoIcon);
                                                if (bitmap != null) {
                                                    ShortCutUtils.addShortcut(mContext, autoBean.getAutoName(), autoBean.getAutoID(), bitmap);
                                                } else {
                                                    ShortCutUtils.addShortcut(mContext, autoBean.getAutoName(), autoBean.getAutoID());
                                                }
                                            } else {
                                                ShortCutUtils.addShortcut(mContext, autoBean.getAutoName(), autoBean.getAutoID());
                                            }
                                            ToastUtil.success("发送成功！");
                                        } else {
                                            // 前往设置
                                            ActionNormalSDK.getInstance().gotoSelfSetting(BaseApp.getContext());
                                        }
                                    }
                                });
                        break;
                    }
                    case 4: {
                        // 删除自动化
                        LayoutDialogUtil.showSureDialog(mContext, true, "温馨提示"
                                , "删除后不可恢复，您确定要删除:\n" + autoBean.getAutoName() + "吗？"
                                , true, true, "取消", "确定",
                                new LayoutDialogUtil.OnResultClickListener() {
                                    @Override
                                    public void result(boolean isClick) {
                                        if (isClick) {
                                            // After deletion mList becomes every stored automation
                                            // from searchAll. A list narrowed earlier through
                                            // setData is replaced by the full list, while
                                            // mSearchName stays as it was.
                                            AutoBeanSqlUtil.getInstance().delByID(autoBean.getAutoID());
                                            ToastUtil.success("删除成功！");
                                            mList = AutoBeanSqlUtil.getInstance().searchAll();
                                            notifyDataSetChanged();
                                        }
                                    }
                                });
                        break;
                    }
                }
            }
        }, false);
    }


    /**
     * Scans the actions in order and returns true at the first one whose type maps to an
     * as-flagged ActionEnum. valueOf throws for a type name not in the enum; the exception is
     * caught and the result is false, even if a later action would have matched. A null action
     * list also ends in false.
     */
    private boolean checkAsAction(final AutoBean autoBean) {
        try {
            List<ActionBean> actionList = autoBean.getActionList();
            for (int i = 0; i < actionList.size(); i++) {
                ActionEnum actionEnum = ActionEnum.valueOf(actionList.get(i).getActionType());
                if (actionEnum != null && actionEnum.isAs()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Copies through JSON: the bean is serialized, every occurrence of the old autoID text is
     * replaced by a new id from TimeUtils, and the JSON is parsed back. Nested actions that hold
     * the id are renumbered too. The copied row id is cleared and "_副本" is appended to the name
     * before add, then the whole list is reloaded from the database.
     */
    private void copyAuto(final AutoBean bean) {
        String json = new Gson().toJson(bean);
        String autoID = TimeUtils.createAutoID();
        json = json.replaceAll(bean.getAutoID(), autoID);
        AutoBean autoBean = new Gson().fromJson(json, AutoBean.class);
        autoBean.setId(null);
        autoBean.setAutoName(bean.getAutoName() + "_副本");
        AutoBeanSqlUtil.getInstance().add(autoBean);
        ToastUtil.success("复制成功！");
        mList = AutoBeanSqlUtil.getInstance().searchAll();
        notifyDataSetChanged();

    }

}
