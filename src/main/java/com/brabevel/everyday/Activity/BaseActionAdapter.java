/*
 * Shows a list of ActionBean rows in a SwipeMenuRecyclerView and edits that list in place. Each
 * row shows its index, name, icon, delay and remark, and it can be dragged to reorder, deleted, or
 * given a new delay. A row's bottom menu can edit detail, mark, insert, copy, paste, toggle enable
 * or copy to the end. After each reorder, delete, insert or paste, every bean's sortNum is
 * rewritten to its list index. mInsertNum carries the menu's "insert" choice until the next
 * addBean call. The copy and paste menu items share the copied action through
 * DataUtil.mCopyAction.
 */
package com.brabevel.everyday.Activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.brabevel.everyday.AD.BaseApp;
import com.brabevel.everyday.APPMenu.DesiginWidget.ActionEnum;
import com.brabevel.everyday.APPMenu.DesiginWidget.ChoseActionUtils;
import com.brabevel.everyday.APPMenu.DesiginWidget.DetailBean;
import com.brabevel.everyday.AutomationUtils.BaseAutoUtils;
import com.brabevel.everyday.NoteBean.SQL.ActionBean;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.ApplicationInfoUtil;
import com.brabevel.everyday.Util.DataUtil;
import com.brabevel.everyday.Util.LayoutDialogUtil;
import com.brabevel.everyday.Util.TimeUtils;
import com.brabevel.everyday.Util.ToastUtil;
import com.brabevel.everyday.inteface.OnDetailBeanListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseActionAdapter extends RecyclerView.Adapter {

    private static final String TAG = "BaseActionAdapter";
    private List<ActionBean> mList;
    /**
     * -1 means no pending insert; otherwise it is the row after which the next addBean places its
     * bean. Menu item 2 sets it, and addBean and the delete button clear it.
     */
    private int mInsertNum = -1;
    private Dialog mDialog;
    private int mNowLevel = 1;//表示现在是几级菜单

    /**
     * mSwipeMenuRecyclerView must be assigned before init() runs, because init configures it. The
     * list is kept by reference, so every edit below changes the caller's list.
     */
    public BaseActionAdapter(int nowLevel, SwipeMenuRecyclerView recyclerView, List<ActionBean> list) {
        mNowLevel = nowLevel;
        mSwipeMenuRecyclerView = recyclerView;
        init();
        mList = list;
        mInsertNum = -1;
    }

    /**
     * Sets a vertical layout, turns off swipe-to-dismiss and installs the drag-reorder and
     * drag-state listeners.
     */
    public void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BaseApp.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeMenuRecyclerView.setLayoutManager(linearLayoutManager);
        mSwipeMenuRecyclerView.setItemViewSwipeEnabled(false);
        mSwipeMenuRecyclerView.setLongPressDragEnabled(false);

        // 拖动排序监听
        OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // Successive adjacent swaps add up to a move. Dragging A from 0 to 2 fires (0,1)
                // then (1,2), turning A,B,C into B,A,C and then B,C,A.
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                sortData(fromPosition, toPosition);
                // Returning true accepts the move, so the library keeps dragging the row to its
                // new slot.
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                srcHolder.getAdapterPosition();
            }

        };
        // This overrides the false set above, so a long press anywhere on a row also starts a
        // drag, besides a touch on the sort handle.
        mSwipeMenuRecyclerView.setLongPressDragEnabled(true);
        mSwipeMenuRecyclerView.setOnItemMoveListener(mItemMoveListener);
        mSwipeMenuRecyclerView.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Idle after a drag means the row was released, so the look set in the DRAG branch
                // is undone.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setAlpha(1);
                    viewHolder.itemView.findViewById(R.id.id_main).setBackgroundResource(R.drawable.color_bg_white);
                    // The drag is over: rebinding renews the "i:" labels and the positions the row listeners hold.
                    notifyDataSetChanged();
                } else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    // While dragged, the row is half transparent with a red background.
                    viewHolder.itemView.setAlpha(0.5f);
                    viewHolder.itemView.findViewById(R.id.id_main).setBackgroundResource(R.drawable.color_bg_red);
                }
            }
        });
    }

    private SwipeMenuRecyclerView mSwipeMenuRecyclerView;


    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActionViewHolder(View.inflate(BaseApp.getContext(), R.layout.item_action, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //绑定数据显示到界面
        bindView(holder, position);
    }

    private void bindView(final RecyclerView.ViewHolder holder, final int position) {
        final ActionViewHolder actionViewHolder = (ActionViewHolder) holder;
        // A touch-down on the sort handle starts the drag at once. Returning false lets the touch
        // reach other handlers too.
        actionViewHolder.sort.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    mSwipeMenuRecyclerView.startDrag(actionViewHolder);
                }
                return false;
            }
        });

        // Every listener below captures this bind-time position. That is why each list change is
        // followed by a rebind, which gives the listeners fresh indices.
        final ActionBean actionBean = mList.get(position);
        String actionType = actionBean.getActionType();
        String detail = actionBean.getJsonDetail();
        // The JSON detail is parsed on every bind. Only the APP branch reads it, for the app name
        // and package.
        DetailBean detailBean = new Gson().fromJson(detail, DetailBean.class);

        // Enum.valueOf throws IllegalArgumentException for a stored type that matches no constant,
        // and NullPointerException for a null type.
        final ActionEnum actionEnum = ActionEnum.valueOf(actionType);

        if (actionEnum != null) {
            switch (actionEnum.getGroupType()) {
                case APP:
                    // The label uses the 0-based index. The bean at index 3 shows "3:" plus the
                    // action name, "_" and the app name.
                    actionViewHolder.name.setText(position + ":" + actionEnum.getActionName() + "_" + detailBean.getAppName());
                    // If the installed app's icon is found, it goes in imgShort. Otherwise the
                    // type icon goes in img. Exactly one of the two views is visible.
                    Drawable drawable = ApplicationInfoUtil.findAppIcon(BaseApp.getContext(), detailBean.getPackName());
                    if (drawable != null) {
                        actionViewHolder.img.setVisibility(View.GONE);
                        actionViewHolder.imgShort.setVisibility(View.VISIBLE);
                        Glide.with(BaseApp.getContext()).load(drawable).into(actionViewHolder.imgShort);
                    } else {
                        actionViewHolder.img.setVisibility(View.VISIBLE);
                        actionViewHolder.imgShort.setVisibility(View.GONE);
                        Glide.with(BaseApp.getContext()).load(getIconByActionType(actionBean.getActionType())).into(actionViewHolder.img);
                    }
                    break;
                default:
                    actionViewHolder.name.setText(position + ":" + actionEnum.getActionName());
                    actionViewHolder.img.setVisibility(View.VISIBLE);
                    actionViewHolder.imgShort.setVisibility(View.GONE);
                    Glide.with(BaseApp.getContext()).load(getIconByActionType(actionBean.getActionType())).into(actionViewHolder.img);
                    break;
            }
        }

        // Holders are recycled, so the alpha is set on every bind. Disabled actions are dimmed to
        // 30% opacity.
        if (actionBean.isEnable()) {
            actionViewHolder.itemView.setAlpha(1f);
        } else {
            actionViewHolder.itemView.setAlpha(0.3f);
        }

        // The unit suffix follows msUnit. A delay of 500 shows "500" plus the ms string when
        // msUnit is true, and the seconds string otherwise.
        if (actionBean.isMsUnit()) {
            actionViewHolder.time.setText(actionBean.getDelayTime() + BaseApp.getContext().getString(R.string.ms_));
        } else {
            actionViewHolder.time.setText(actionBean.getDelayTime() + BaseApp.getContext().getString(R.string.s_));
        }
        actionViewHolder.actionDetail.setText(BaseAutoUtils.getRemark(actionBean));

        //删除
        actionViewHolder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This removes the row at its bind-time index, then renumbers sortNum 0..n-1 so no
                // gap is left.
                mList.remove(position);
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSortNum(i);
                }
                // A pending insert after the last row, which is now gone, becomes a plain append.
                if (mInsertNum >= mList.size()) {
                    mInsertNum = -1;
                }
                ToastUtil.success("删除成功！");
                notifyDataSetChanged();
            }
        });

        //编辑时间
        actionViewHolder.timeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The application context is passed, so editDelayTime takes its system-window
                // path. The current delay is prefilled, and the callback writes both the delay and
                // the unit back onto this bean.
                editDelayTime(BaseApp.getContext(), actionBean.isMsUnit(), "" + actionBean.getDelayTime(), new LayoutDialogUtil.EditDelayMethod() {
                    @Override
                    public void edit(int delayTime,boolean msUnit) {
                        actionBean.setDelayTime(delayTime);
                        actionBean.setMsUnit(msUnit);
                        notifyDataSetChanged();
                    }
                });
            }
        });

        actionViewHolder.more.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the click listener below does not
                // also fire.
                actionEnum.isHasDetail();
                return true;
            }
        });
        // The more icon and a tap on the row open the same menu.
        actionViewHolder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMoreDialog(position, actionBean, actionEnum);
            }
        });
        actionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMoreDialog(position, actionBean, actionEnum);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }


    /**
     * Views are looked up once per holder, so bindView only sets content and listeners.
     */
    private class ActionViewHolder extends RecyclerView.ViewHolder {
        ImageView onBg;
        ImageView offBg;
        ImageView img;//动作的显示IMG
        ImageView imgShort;//显示APP图标的
        ImageView more;//更多
        ImageView del;//删除
        ImageView sort;//排序
        TextView name;//动作名称
        TextView actionDetail;//显示动作里面的信息
        LinearLayout detailLayout;//详情布局
        LinearLayout timeLayout;//执行时间
        TextView time;

        public ActionViewHolder(View itemView) {
            super(itemView);
            onBg = itemView.findViewById(R.id.cb_bg);
            offBg = itemView.findViewById(R.id.cb_bg_gray);
            img = itemView.findViewById(R.id.id_img);
            imgShort = itemView.findViewById(R.id.id_img_short);
            more = itemView.findViewById(R.id.id_more);
            del = itemView.findViewById(R.id.id_del);
            sort = itemView.findViewById(R.id.id_sort);
            name = itemView.findViewById(R.id.id_name);
            actionDetail = itemView.findViewById(R.id.id_detail_text);
            detailLayout = itemView.findViewById(R.id.id_detail_layout);
            timeLayout = itemView.findViewById(R.id.id_time_layout);
            time = itemView.findViewById(R.id.id_time);
        }
    }

    /**
     * Swaps the two entries, tells the view the item moved, then renumbers sortNum. An
     * out-of-range index, such as -1 from a holder without a position, makes swap throw before it
     * changes anything. The exception is printed and the list stays as it was.
     */
    public void sortData(int fromPosition, int toPosition) {
        try {
            Collections.swap(mList, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSortNum(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live list, not a copy. A null list is replaced by an empty one, so callers can
     * add to it.
     */
    public List<ActionBean> getData() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }

    /**
     * Swaps in the caller's list as is. Its sortNum values are not renumbered here.
     */
    public void setData(List<ActionBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * The constructor copy makes the row a separate object from the caller's bean. With row 2
     * pending in a 5-row list, the copy goes to index 3, all rows are renumbered and the pending
     * insert is cleared. With none pending, the copy is appended with sortNum equal to the old
     * size.
     */
    public void addBean(ActionBean bean) {
        ActionBean newBean = new ActionBean(bean.getActionID(), bean.getActionType(), bean.getActionName(), bean.getActionRemark(), bean.getAutoID()
                , bean.getDelayTime(), bean.isMsUnit(), bean.getSortNum(), bean.getCreateTime(), bean.isEnable(), bean.isAs(), bean.getJsonDetail(),bean.getCaseValue());
        if (mInsertNum != -1) {
            if (mInsertNum < mList.size()) {
                mList.add(mInsertNum + 1, newBean);
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSortNum(i);
                }
                mInsertNum = -1;
            }
        } else {
            newBean.setSortNum(mList.size());
            mList.add(newBean);
        }
        notifyDataSetChanged();
    }

    /**
     * The click index follows the order in which entries are added here. Reordering the entries
     * means reordering the cases below. Entry 5's label depends on the bean's current enable
     * state.
     */
    private void showMoreDialog(final int actionPosition, final ActionBean actionBean, final ActionEnum actionEnum) {
        List<LayoutDialogUtil.MenuBean> menuBeanList = new ArrayList<>();
        menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.data_edit, "编辑属性", null));
        menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.sign_remark, "标记动作", null));
        menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.insert, "插入动作", null));
        menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.copy, "复制动作", null));
        menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.past, "粘贴动作", null));
        menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.no_use, actionBean.isEnable() ? "屏蔽动作" : "取消屏蔽", null));
        menuBeanList.add(new LayoutDialogUtil.MenuBean(R.drawable.past, "复制到最后", null));
        //弹出底部菜单框
        LayoutDialogUtil.getInstance().bottomMenuDialog(BaseApp.getContext(), menuBeanList, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int position) {
                switch (position) {
                    case 0:
                        //编辑
                        if (actionEnum.isHasDetail()) {
                            DetailBean detailBean = new Gson().fromJson(actionBean.getJsonDetail(), DetailBean.class);
                            ChoseActionUtils.getInstance().choseActionType(actionEnum, detailBean, new OnDetailBeanListener() {
                                @Override
                                public void result(boolean success, DetailBean detailBean) {
                                    if (success) {
                                        actionBean.setJsonDetail(new Gson().toJson(detailBean));
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                        } else {
                            ToastUtil.warning("此动作无属性可编辑！");
                        }
                        break;
                    case 1:
                        //标记
                        LayoutDialogUtil.getInstance().edit(BaseApp.getContext()
                                , 1
                                , BaseApp.getContext().getString(R.string.note)
                                , BaseApp.getContext().getString(R.string.i_order)
                                , actionBean.getActionRemark()
                                , new LayoutDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String editText) {
                                        actionBean.setActionRemark(editText);
                                        notifyDataSetChanged();
                                    }
                                });
                        break;
                    case 2:
                        //插入一条
                        mInsertNum = actionPosition;
                        Log.d(TAG, "DataUtil.mInsertNum:" + mInsertNum);
                        break;
                    case 3:
                        //复制
                        DataUtil.mCopyAction = actionBean;
                        ToastUtil.success("动作复制成功");
                        break;
                    case 4:
                        //粘贴
                        if (DataUtil.mCopyAction != null) {
                            // The JSON round trip builds an independent object. replaceAll swaps
                            // every occurrence of the old action ID in the text for a fresh
                            // createID value, so the copy has its own ID. The copy goes right
                            // after this row, and all rows are renumbered.
                            String pastJson = new Gson().toJson(DataUtil.mCopyAction);
                            String newActionID = TimeUtils.createID();
                            String newJson = pastJson.replaceAll(DataUtil.mCopyAction.getActionID(), newActionID);
                            mList.add(actionPosition + 1, new Gson().fromJson(newJson, ActionBean.class));
                            for (int i = 0; i < mList.size(); i++) {
                                mList.get(i).setSortNum(i);
                            }
                            notifyDataSetChanged();
                            ToastUtil.success("动作粘贴成功！");
                        } else {
                            ToastUtil.warning("请先复制一个动作到剪切板");
                        }
                        break;
                    case 5:
                        //屏蔽
                        actionBean.setEnable(!actionBean.isEnable());
                        notifyDataSetChanged();
                        break;
                    case 6:
                        //复制到最后
                        String pastJson = new Gson().toJson(actionBean);
                        String newActionID = TimeUtils.createID();
                        String newJson = pastJson.replaceAll(actionBean.getActionID(), newActionID);
                        mList.add(new Gson().fromJson(newJson, ActionBean.class));
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setSortNum(i);
                        }
                        notifyDataSetChanged();
                        ToastUtil.success("复制成功！");
                        break;
                }
            }
        }, false);
    }

    private int getIconByActionType(String actionType) {
        // Throws for a type that is not an ActionEnum constant, like the check in bindView.
        return Enum.valueOf(ActionEnum.class, actionType).getActionImg();
    }


    /**
     * Dismisses any open delay dialog first, so mDialog tracks at most one. An activity context
     * gets a normal dialog. Any other context, such as the application context bindView passes,
     * gets a system-level window.
     */
    public void editDelayTime(final Context context, boolean isMsUnit, String num, final LayoutDialogUtil.EditDelayMethod method) {
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            if (context instanceof AppCompatActivity) {
                mDialog = LayoutDialogUtil.createDialog(context, R.layout.dialog_delaytime);
            } else {
                mDialog = LayoutDialogUtil.createSysDialog(context, R.layout.dialog_delaytime);
            }
            final EditText editText = mDialog.findViewById(R.id.editText);
            final TextView tvUnit=mDialog.findViewById(R.id.tv_unit);
            final CheckBox tvCheck=mDialog.findViewById(R.id.tv_check);
            tvCheck.setChecked(isMsUnit);
            tvUnit.setText(isMsUnit?"毫秒":"秒");
            tvCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        tvUnit.setText("毫秒");
                    }else{
                        tvUnit.setText("秒");
                    }
                }
            });
            final TextView confirmButton = mDialog.findViewById(R.id.tv_sure);
            final TextView cancelButton = mDialog.findViewById(R.id.tv_cancel);

            if (!TextUtils.isEmpty(num)) {
                editText.setText(num);
                editText.setSelection(num.length());
            }
            //打开时,显示输入框
            mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            //设置窗口的类型为系统
            if (!(context instanceof AppCompatActivity)) {
                // A dialog from a non-activity context needs a system window type: the overlay
                // type on API 26 and up, the system-alert type below that.
                if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){//8.0新特性
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                }else{
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the keyboard and closes the dialog before reading the input. Empty
                    // input shows a warning and does not call method. Text that parseInt rejects,
                    // such as "abc" or "99999999999" (beyond int range), reaches method as 0 with
                    // the chosen unit.
                    InputMethodManager imm = (InputMethodManager) context
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(),
                            0);
                    mDialog.dismiss();
                    String res = editText.getText().toString();
                    if (TextUtils.isEmpty(res)) {
                        ToastUtil.warning(context.getString(R.string.nepty));
                        return;
                    } else {
                        if (method != null) {
                            try {
                                method.edit(Integer.parseInt(res),tvCheck.isChecked());
                            } catch (Exception e) {
                                e.printStackTrace();
                                method.edit(0,tvCheck.isChecked());
                            }
                        }
                    }
                    return;
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only hides the keyboard and closes the dialog; the bean is left
                    // unchanged.
                    InputMethodManager imm = (InputMethodManager) context
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(),
                            0);
                    mDialog.dismiss();
                }
            });
        } catch (Exception e) {
            // Any exception while building the dialog is printed and swallowed, so the call
            // returns without a callback.
            e.printStackTrace();
        }
    }
}
