/*
 * Presents a fixed list of tool action types in a grid and stores the one the user sets up as an
 * action record. After initView finds the title bar and grid, StateBarUtil makes the screen
 * immersive and pads the title bar, and the back button finishes the activity. showGridView builds
 * mActionEnumList in display order. Tapping a cell sends its enum to
 * BoxChoseActionSDK.choseActionType. The DetailBean delivered to the callback goes with the enum
 * to saveData, which writes an ActionBean through ActionBeanSqlUtil.
 */
package com.brabevel.everyday.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brabevel.everyday.AD.BaseApp;
import com.brabevel.everyday.BasicView.BaseActivity;
import com.brabevel.everyday.inteface.OnDetailBeanListener;
import com.brabevel.everyday.Action.BoxActionEnum;
import com.brabevel.everyday.Action.BoxChoseActionSDK;
import com.brabevel.everyday.Bean.SQL.ActionBean;
import com.brabevel.everyday.Bean.SQL.ActionBeanSqlUtil;
import com.brabevel.everyday.APPMenu.DesiginWidget.DetailBean;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.DataUtil;
import com.brabevel.everyday.Util.ImgUtil;
import com.brabevel.everyday.Util.StateBarUtil;
import com.brabevel.everyday.Util.TimeUtils;
import com.brabevel.everyday.Util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

//添加工具动作的界面
public class BoxAddToolActivity extends BaseActivity {

    TitleBarView mIdTitleBar;
    GridView mIdGridview;

    /**
     * Entries shown in the grid. getCount and getView index into it, so the order they are added
     * below is the on-screen order.
     */
    private List<BoxActionEnum> mActionEnumList;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aatv_addz_tool);
        initView();
        StateBarUtil.immersive(this);
        StateBarUtil.setPadding(this, mIdTitleBar);

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
            }

            @Override
            public void onTitleClick(View v) {
            }
        });

        showGridView();
    }



    //显示gridview
    private void showGridView() {
        // A fresh list is built on each call, holding the eighteen entries added below.
        mActionEnumList = new ArrayList<>();

        //应用快捷分享
        mActionEnumList.add(BoxActionEnum.TOOL_SHORTCUT_APP_SHARE);
        //矩形快捷分享
        mActionEnumList.add(BoxActionEnum.TOOL_SHORTCUT_RECT_SHARE);
        //WEB
        mActionEnumList.add(BoxActionEnum.TOOL_WEB);
        //QQ
        mActionEnumList.add(BoxActionEnum.TOOL_QQ);
        //打电话
        mActionEnumList.add(BoxActionEnum.TOOL_CALL);
        //系统意图
        mActionEnumList.add(BoxActionEnum.TOOL_SYS_INTENT);
        //scheme协议
        mActionEnumList.add(BoxActionEnum.TOOL_URL_SCHEME);
        //ZXing解码工具
        mActionEnumList.add(BoxActionEnum.TOOL_ZXING_RESLOVE);
        // 扫一扫
        mActionEnumList.add(BoxActionEnum.TOOL_WX_SAO);
        // 付款码
        mActionEnumList.add(BoxActionEnum.TOOL_WX_FU);
        // 搜一搜
        mActionEnumList.add(BoxActionEnum.TOOL_WX_SEARCH);
        mActionEnumList.add(BoxActionEnum.TOOL_WX_CODE);
        // 压缩视频
        mActionEnumList.add(BoxActionEnum.TOOL_WX_VIDEO);
        // 语音转文字
        mActionEnumList.add(BoxActionEnum.TOOL_WX_AUDIO);
        mActionEnumList.add(BoxActionEnum.TOOL_ZFB_XIAO);
        // 扫一扫
        mActionEnumList.add(BoxActionEnum.TOOL_ZFB_SAO);
        mActionEnumList.add(BoxActionEnum.TOOL_ZFB_SHOU);
        mActionEnumList.add(BoxActionEnum.TOOL_ZFB_FU);
        // The adapter has no list of its own and reads mActionEnumList, so the list must be filled
        // before this call.
        mIdGridview.setAdapter(new MyAdapter());
    }


    //初始化View
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdGridview = findViewById(R.id.id_gridview);
    }


    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mActionEnumList.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cells are inflated from vv_add_tool and filled with the enum's image via Glide and
            // its name text.
            View view = View.inflate(BoxAddToolActivity.this, R.layout.vv_add_tool, null);
            ImageView imageView = view.findViewById(R.id.id_img);
            TextView textView = view.findViewById(R.id.id_name);
            //获取
            final BoxActionEnum actionEnum = mActionEnumList.get(position);
            Glide.with(BoxAddToolActivity.this).load(actionEnum.getActionImg()).into(imageView);
            textView.setText(actionEnum.getActionName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choseAction(actionEnum);
                }
            });
            return view;
        }
    }

    //保存
    private void saveData(BoxActionEnum actionEnum,DetailBean detailBean) {
        //名字
        String actionName = actionEnum.getActionName();
        // The name comes from the DetailBean when it is non-null with a non-empty name, otherwise
        // from the enum; e.g. a bean named "Home" saves "Home".
        if(detailBean != null && !TextUtils.isEmpty(detailBean.getName())){
            actionName = detailBean.getName();
        }
        //图片
        int actionImg = actionEnum.getActionImg();
        // The enum's image resource id is decoded to a Bitmap, scaled to width 100 and encoded to
        // a String that the record stores.
        Bitmap b = BitmapFactory.decodeResource(BaseApp.getContext().getResources(), actionImg);
        b = ImgUtil.zoomImgWidth(b, 100);
        String image = ImgUtil.bitmapToString(b);
        // The enum's toString value fills two fields. The seventh argument is the size of
        // searchAll(), e.g. 0 for the first saved action.
        ActionBean actionBean = new ActionBean(
                null
                , actionEnum.toString()
                , actionName
                , actionEnum.toString()
                , image
                , ""
                , ActionBeanSqlUtil.getInstance().searchAll().size()
                , TimeUtils.getCurrentTime()
                , detailBean
        );
        ActionBeanSqlUtil.getInstance().add(actionBean);
        ToastUtil.success("保存成功！");
        if (DataUtil.getAutoBack(BaseApp.getContext())) {
            // Leaves the screen after a save only if DataUtil's auto-back setting is on.
            finish();
        }
    }

    //选择动作去什么地方
    private void choseAction(final BoxActionEnum actionEnum){
        // choseActionType gets this activity, the enum and a null third argument. The listener
        // saves the enum with whatever DetailBean the result call supplies.
        BoxChoseActionSDK.getInstance().choseActionType(BoxAddToolActivity.this, actionEnum, null, new OnDetailBeanListener() {
            @Override
            public void result(boolean fromErr, DetailBean detailBean) {
                saveData(actionEnum,detailBean);
            }
        });
    }
}
