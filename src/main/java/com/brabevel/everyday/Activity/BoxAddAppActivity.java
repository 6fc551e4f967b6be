/*
 * Lists the apps returned by YYSDK.getAllApp in a searchable grid and saves a tapped app as an
 * "open app" action record. onCreate finds the views and loads the list on BackgroundExecutor.
 * Only after loading does it create the adapter on the UI thread, so the null check on mMyAdapter
 * drops any search typed before then. The text listener filters mAppBeanList into a new list and
 * passes it, with the search term, to the adapter. The adapter's setData stores the term in
 * mSearchName, which getView uses for highlighting. A tap builds an ActionBean from the app's
 * package, name and scaled icon and adds it through ActionBeanSqlUtil.
 */
package com.brabevel.everyday.Activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brabevel.everyday.AD.BaseApp;
import com.brabevel.everyday.Action.BoxActionEnum;
import com.brabevel.everyday.BasicView.BaseActivity;
import com.brabevel.everyday.NoteBean.AppBean;
import com.brabevel.everyday.Bean.SQL.ActionBean;
import com.brabevel.everyday.Bean.SQL.ActionBeanSqlUtil;
import com.brabevel.everyday.APPMenu.DesiginWidget.DetailBean;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.ApplicationInfoUtil;
import com.brabevel.everyday.Util.DataUtil;
import com.brabevel.everyday.Util.ImgUtil;
import com.brabevel.everyday.Util.TimeUtils;
import com.brabevel.everyday.Util.BackgroundExecutor;
import com.brabevel.everyday.Util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.MyEditView;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class BoxAddAppActivity extends BaseActivity {


    private LinearLayout mIdEmpty;
    /**
     * 搜索
     */
    private MyEditView mEditView;
    private GridView mIdGridview;
    private MyAdapter mMyAdapter;
    /**
     * Full list from getAllApp. It is null until the background load finishes, and every filter
     * starts from it rather than from a previous result.
     */
    private List<AppBean> mAppBeanList;
    /**
     * Current search text. The text listener and MyAdapter.setData write it, and getView reads it
     * to decide whether to highlight.
     */
    private String mSearchName;
    private TitleBarView mIdTitleBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aatv_addz_app);
        initView();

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

        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread, so the views are only touched inside runOnUiThread,
                // because Android views may only be changed on the UI thread.
                mAppBeanList = getAllApp(BaseApp.getContext());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //隐藏暂无app
                        mIdEmpty.setVisibility(View.GONE);
                        // The adapter is created here, after loading, and only from then on is
                        // mMyAdapter non-null for the search listener.
                        showGridView(mAppBeanList);
                    }
                });
            }
        });

        mEditView.setOnTextChangeListener(new MyEditView.OnTextChangeListener() {
            @Override
            public void change(String edit) {
                mSearchName = edit;
                // Until the app list has loaded there is nothing to filter yet.
                if (mMyAdapter == null) {
                    return;
                }
                // An empty or null search restores the full list with no highlighting.
                if (TextUtils.isEmpty(mSearchName)) {
                    mMyAdapter.setData(mAppBeanList, mSearchName);
                } else {
                    List<AppBean> list = new ArrayList<>();
                    for (AppBean b : mAppBeanList) {
                        // Matching is a case-sensitive substring test: searching "ap" matches
                        // "Maps" but not "Apps".
                        if (b.getAppName().contains(mSearchName) || b.getAppName().equals(mSearchName)) {
                            list.add(b);
                        }
                    }
                    mMyAdapter.setData(list, mSearchName);
                }
            }

            @Override
            public void onclick(String edit) {

            }
        });

    }

    /**
     * 显示gridview
     */
    private void showGridView(List<AppBean> list) {
        mMyAdapter = new MyAdapter(list);
        mIdGridview.setAdapter(mMyAdapter);
    }


    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdEmpty = findViewById(R.id.id_empty);
        mEditView = findViewById(R.id.edit_view);
        mIdGridview = findViewById(R.id.id_gridview);
    }

    //获取所有APP
    public static ArrayList<AppBean> getAllApp(Context context) {
        // Copies every entry from YYSDK.getAllApp into a new AppBean with the same name, package,
        // version name, version code and icon, giving a separate list of new objects.
        ArrayList<AppBean> newApps = new ArrayList<>();
        ArrayList<AppBean> yyApps = YYSDK.getAllApp(BaseApp.getContext());
        for (int i = 0; i < yyApps.size(); i++) {
            AppBean yyApp = yyApps.get(i);
            newApps.add(new AppBean(yyApp.getAppName(), yyApp.getPackageName(), yyApp.getVersionName(), yyApp.getVersionCode(), yyApp.getAppIcon()));
        }
        return newApps;
    }


    /**
     * 展示适配器
     */
    private class MyAdapter extends BaseAdapter {

        private List<AppBean> mList;

        public MyAdapter(List<AppBean> list) {
            this.mList = list;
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
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(BoxAddAppActivity.this, R.layout.vv_add_app, null);
            ImageView imageView = view.findViewById(R.id.id_img);
            TextView textView = view.findViewById(R.id.id_name);
            final AppBean appBean = mList.get(position);
            // Glide loads the icon asynchronously into the cell's ImageView.
            Glide.with(BoxAddAppActivity.this).load(appBean.getAppIcon()).into(imageView);
            String name = appBean.getAppName();
            if (TextUtils.isEmpty(mSearchName)) {
                textView.setText(name);
            } else {
                // Every occurrence of the term is wrapped in a red font tag. For example, "Maps"
                // with search "a" becomes "M<font color='#FF0000'>a</font>ps", which Html.fromHtml
                // renders with the "a" in red.
                name = name.replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>");
                textView.setText(Html.fromHtml(name));
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DetailBean detailBean = new DetailBean();
                    detailBean.setPackName(appBean.getPackageName());
                    String packageName = appBean.getPackageName();
                    //处理图片
                    Drawable drawable = ApplicationInfoUtil.findAppIcon(BaseApp.getContext(), packageName);
                    Bitmap bitmap = ImgUtil.drawableToBitmap(drawable);
                    bitmap = ImgUtil.zoomImgWidth(bitmap, 100);
                    String image = ImgUtil.bitmapToString(bitmap);
                    // The seventh argument is the number of actions already stored, e.g. 3 when
                    // three exist, so each new record gets the next number in sequence.
                    ActionBean actionBean = new ActionBean(null
                            , packageName
                            , "打开：" + appBean.getAppName()
                            , BoxActionEnum.APP_OPEN_NEW.toString()
                            , image
                            , ""
                            , ActionBeanSqlUtil.getInstance().searchAll().size()
                            , TimeUtils.getCurrentTime()
                            , detailBean
                    );
                    ActionBeanSqlUtil.getInstance().add(actionBean);
                    ToastUtil.success("保存成功！");
                    // Closes the screen after saving only when DataUtil's auto-back preference is
                    // on; otherwise the user can keep adding apps.
                    if (DataUtil.getAutoBack(BaseApp.getContext())) {
                        finish();
                    }
                }
            });
            return view;
        }

        /**
         * Replaces the list and the highlight term together, then redraws the grid. It writes the
         * activity's mSearchName, which is the value getView reads.
         */
        public void setData(List<AppBean> arrayList, String strSearch) {
            this.mList = arrayList;
            mSearchName = strSearch;
            notifyDataSetChanged();
        }
    }
}
