/*
 * Lists all stored notes in a swipe-menu RecyclerView, and each row's right-side menu offers edit
 * and delete. A separate button adds a note. Adding or editing writes the mode into DataUtil, and
 * for an edit also the chosen note, before starting NoteCompileActivity. The list is rebuilt from
 * AutoNoteBeanSqlUtil.searchAll in onResume and again after a confirmed delete, so it shows what
 * storage holds.
 */
package com.brabevel.everyday.BasicView;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.brabevel.everyday.NoteBean.SQL.AutoNoteBean;
import com.brabevel.everyday.NoteBean.SQL.AutoNoteBeanSqlUtil;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.DataUtil;
import com.brabevel.everyday.Util.ToastUtil;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.List;

/**
 * 记事本界面
 */

public class NotepadActivity extends BaseActivity {
    @Bind(R.id.id_npte_list)
    SwipeMenuRecyclerView mRecyclerView;
    @Bind(R.id.id_title_notepad)
    TitleBarView mIdTitleNotepad;
    @Bind(R.id.id_notepad_add)
    TextView mIdNotepadAdd;
    /**
     * Set in initListView; once it is non-null, checkAdapterExist throws.
     */
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Replaced on every showListview, together with mAutoNoteBeans.
     */
    private AutoAdapter mAutoAdapter;
    /**
     * The menu click handler indexes this list by adapter position, so it must be the list the
     * current adapter shows; showListview keeps them in step by replacing both at once.
     */
    private List<AutoNoteBean> mAutoNoteBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notepad_mian);
        ButterKnife.bind(this);

        // Neither step loads notes; data arrives in onResume, which runs after onCreate.
        addData();
        initListView();
    }

    private void addData() {
        mIdNotepadAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the mode to "add" before starting the editor, which reads it back with
                // "time".
                DataUtil.setString(NotepadActivity.this,"add","time");
                startActivity(new Intent(NotepadActivity.this , NoteCompileActivity.class));
            }
        });

        mIdTitleNotepad.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }
        });

    }

    /**
     * The tag becomes the exception's message.
     */
    private void checkAdapterExist(String tag) {
        if (mLinearLayoutManager != null) {
            throw new IllegalStateException(tag);
        }
    }


    private void initListView() {
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.white), -1, 5, 99));
        // Vertical and not reversed, so rows appear top to bottom in list order.
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setFocusable(false);

        //创建侧滑菜单
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu closeableLeftMenu, SwipeMenu openAbleRightMenu, int position) {
                //右侧按钮 1.删除
                SwipeMenuItem deleteItem = new SwipeMenuItem(NotepadActivity.this);
                deleteItem.setText("删除");
                deleteItem.setWidth(200);
                deleteItem.setBackgroundColor(getResources().getColor(R.color.colorgray));
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.setTextColor(Color.RED);

                SwipeMenuItem amendItem = new SwipeMenuItem(NotepadActivity.this);
                amendItem.setText("编辑");
                amendItem.setWidth(200);
                amendItem.setBackgroundColor(getResources().getColor(R.color.colorgray));
                amendItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                amendItem.setTextColor(Color.RED);
                // Order of addition fixes the menu positions: edit goes in first at position 0 and
                // delete second at position 1, which the click handler's switch relies on.
                openAbleRightMenu.addMenuItem(amendItem);
                openAbleRightMenu.addMenuItem(deleteItem);


            }
        };

        final SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {

                // The swiped row is closed before the editor or the delete dialog appears.
                menuBridge.closeMenu();
                // adapterPosition indexes mAutoNoteBeans; menuPosition is the index of the tapped
                // button within the row's menu.
                int adapterPosition = menuBridge.getAdapterPosition();
                int menuPosition = menuBridge.getPosition();
                Log.d("NotepadActivity" , "menuPosition:"+adapterPosition+"#"+menuPosition);

                AutoNoteBean autoNoteBean = mAutoNoteBeans.get(adapterPosition);
                // Captured as final so the delete confirmation callback can still use it after
                // this method returns.
                final String solo = autoNoteBean.getSolo();
                Log.d("NotepadActivity" , "111111111111"+solo);
                switch (menuPosition){
                    case 0:
                        //修改
                        DataUtil.setString(NotepadActivity.this,"amend","time");
                        // The chosen note goes to the editor through the static
                        // DataUtil.autoNoteBean field, together with the "amend" mode.
                        DataUtil.autoNoteBean = autoNoteBean;
                        startActivity(new Intent(NotepadActivity.this , NoteCompileActivity.class));
                        break;
                    case 1:
                        // Deletion happens only in onConfirm; cancelling leaves the note and the
                        // list as they were.
                        YYSDK.getInstance().showSure(NotepadActivity.this, "温馨提示", "是否要删除数据", "取消", "确定",
                                true, true, new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        AutoNoteBeanSqlUtil.getInstance().delByID(solo);
                                        ToastUtil.success("删除成功！");
                                        // Reloads from storage and installs a fresh adapter, so
                                        // positions match the remaining notes.
                                        showListview();

                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {

                                    }
                                });

                        break;

                    default:
                        break;
                }



            }
        };
        mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        // Swipe-to-dismiss is off, so a swipe opens the row menu instead of removing the row.
        mRecyclerView.setItemViewSwipeEnabled(false);
        mRecyclerView.setLongPressDragEnabled(true);
        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);


        // Returning true accepts every drag move.
        OnItemMoveListener moveListener = new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            }
        };

        mRecyclerView.setLongPressDragEnabled(true);
        mRecyclerView.setOnItemMoveListener(moveListener);// 监听拖拽

        OnItemStateChangedListener itemStateChangedListener = new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

            }
        };
        mRecyclerView.setOnItemStateChangedListener(itemStateChangedListener);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the first display after onCreate and every return from the editor.
        showListview();
    }

    private void showListview() {
        // The order searchAll returns decides row order, and the same list object is handed to the
        // adapter.
        mAutoNoteBeans = AutoNoteBeanSqlUtil.getInstance().searchAll();
        mAutoAdapter = new AutoAdapter(mAutoNoteBeans);
        mRecyclerView.setAdapter(mAutoAdapter);

    }

    /**
     * Shows the list it is given with one view type; it keeps the reference it receives, so the
     * rows follow whatever that list holds.
     */
    public class AutoAdapter extends RecyclerView.Adapter {
        private List<AutoNoteBean> mList;

        public AutoAdapter(List<AutoNoteBean> autoNoteBeans) {
            mList = autoNoteBeans;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated without a parent, so inflation applies no layout params from the
            // parent.
            return new AutoViewHolder(View.inflate(NotepadActivity.this, R.layout.item_auto, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AutoViewHolder viewHolder = (AutoViewHolder) holder;
            AutoNoteBean autoNoteBean = mList.get(position);

            viewHolder.mIdtitle.setText(autoNoteBean.getTitle());
            viewHolder.mItime.setText(autoNoteBean.getCreateTime());
            viewHolder.mIDmatter.setText(autoNoteBean.getWord());

        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows instead of failing.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }


        public void sortData(int fromPosition, int toPosition) {

        }


        /**
         * Each holder finds the row's views once, so binding only has to set text.
         */
        private class AutoViewHolder extends RecyclerView.ViewHolder {
            TextView mIdtitle;
            TextView mIDmatter;
            TextView mItime;
            LinearLayout mAmend;
            public AutoViewHolder(View itemView) {
                super(itemView);

                mIdtitle = itemView.findViewById(R.id.id_item_title);
                mIDmatter = itemView.findViewById(R.id.id_item_matter);
                mItime = itemView.findViewById(R.id.id_item_time);

                mAmend = itemView.findViewById(R.id.id_note_amend);
            }
        }
    }
}
