/*
 * Shows a fixed set of system action types in a grid and saves the one the user configures as an
 * action record. onCreate calls initView before StateBarUtil.setPadding and the title-bar
 * listener, since both need mIdTitleBar to be found first. showGridView fills mActionEnumList in
 * display order and sets the adapter. A tap passes the enum to BoxChoseActionSDK.choseActionType,
 * whose callback hands back a DetailBean. saveData turns that bean into an ActionBean and adds it
 * through ActionBeanSqlUtil.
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

//添加系统动作的界面
public class BoxAddSystemActivity extends BaseActivity {

    TitleBarView mIdTitleBar;
    GridView mIdGridview;

    /**
     * Holds the grid's entries. The adapter reads it by position, so insertion order is the order
     * shown.
     */
    private List<BoxActionEnum> mActionEnumList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aatv_addz_sys);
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
        // The list is rebuilt from scratch on each call, so the grid shows exactly the fifteen
        // entries added below.
        mActionEnumList = new ArrayList<>();

        //wifi开关
        mActionEnumList.add(BoxActionEnum.SYSTEM_WIFI);
        //蓝牙开关
        mActionEnumList.add(BoxActionEnum.SYSTEM_BLUE);
        //手电筒开关
        mActionEnumList.add(BoxActionEnum.SYSTEM_LIGHT);
        //调整音量
        mActionEnumList.add(BoxActionEnum.SYSTEM_VOLUME_NUM);
        //调整屏幕亮度
        mActionEnumList.add(BoxActionEnum.SYSTEM_SCREEN_NUM);
        //静音模型
        mActionEnumList.add(BoxActionEnum.SYSTEM_MODEL_QUEIT);
        //震动模型
        mActionEnumList.add(BoxActionEnum.SYSTEM_MODEL_VIBRARY);
        //普通模型
        mActionEnumList.add(BoxActionEnum.SYSTEM_MODEL_STANDER);
        //系统-设置
        mActionEnumList.add(BoxActionEnum.SYSTEM_GOTO_SETTING);
        //系统-Wifi列表
        mActionEnumList.add(BoxActionEnum.SYSTEM_GOTO_WIFI);
        //系统-飞行模式列表
        mActionEnumList.add(BoxActionEnum.SYSTEM_GOTO_FLY);
        //系统-开发者选项
        mActionEnumList.add(BoxActionEnum.SYSTEM_GOTO_DEV);
        //系统-TF卡设置
        mActionEnumList.add(BoxActionEnum.SYSTEM_GOTO_TF);
        //系统-应用程序设置列表
        mActionEnumList.add(BoxActionEnum.SYSTEM_GOTO_APP);
        mActionEnumList.add(BoxActionEnum.SYSTEM_GOTO_AS);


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
            // Each cell shows the enum's image resource, loaded by Glide, and its name.
            View view = View.inflate(BoxAddSystemActivity.this, R.layout.vv_add_sys, null);
            ImageView imageView = view.findViewById(R.id.id_img);
            TextView textView = view.findViewById(R.id.id_name);
            //获取
            final BoxActionEnum actionEnum = mActionEnumList.get(position);
            Glide.with(BoxAddSystemActivity.this).load(actionEnum.getActionImg()).into(imageView);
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
        // A non-empty name from the returned DetailBean replaces the enum's default name. A null
        // bean or an empty name keeps the default.
        if(detailBean != null && !TextUtils.isEmpty(detailBean.getName())){
            actionName = detailBean.getName();
        }
        //图片
        int actionImg = actionEnum.getActionImg();
        // The image is decoded from the enum's drawable resource id, scaled to width 100 and
        // encoded as a String for the record.
        Bitmap b = BitmapFactory.decodeResource(BaseApp.getContext().getResources(), actionImg);
        b = ImgUtil.zoomImgWidth(b, 100);
        String image = ImgUtil.bitmapToString(b);
        // The enum's string form fills both the second and fourth fields. The seventh is the
        // current count of stored actions, e.g. 5 when five exist.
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
        // Closes the screen after saving only when the auto-back preference is on.
        if (DataUtil.getAutoBack(BaseApp.getContext())) {
            finish();
        }
    }

    //选择动作去什么地方
    private void choseAction(final BoxActionEnum actionEnum){
        // The null third argument and the listener go to BoxChoseActionSDK. Whenever it calls
        // result, the chosen enum and the returned DetailBean are saved.
        BoxChoseActionSDK.getInstance().choseActionType(BoxAddSystemActivity.this, actionEnum, null, new OnDetailBeanListener() {
            @Override
            public void result(boolean fromErr, DetailBean detailBean) {
                saveData(actionEnum,detailBean);
            }
        });
    }
}
