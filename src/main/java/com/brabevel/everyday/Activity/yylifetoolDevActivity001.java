package com.brabevel.everyday.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brabevel.everyday.BasicView.BaseActivity;
import com.brabevel.everyday.Deving.DevHostActivity;
import com.brabevel.everyday.Deving.DevRichActivity;
import com.brabevel.everyday.Deving.DevSettingActivity;
import com.brabevel.everyday.Deving.DevVideoControlActivity;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.ActivityUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

/**
 * The developer page of debug builds: a list that opens the Deving screens.
 */
public class yylifetoolDevActivity001 extends BaseActivity {
    private static final String[] NAMES = {"Shell 控制台", "富文本", "投屏设置", "投屏控制"};
    private static final Class<?>[] CLASSES = {DevHostActivity.class, DevRichActivity.class,
            DevSettingActivity.class, DevVideoControlActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_box_dev);
        ((TitleBarView) findViewById(R.id.id_title_bar)).setOnItemClickListener(new TitleBarView.onItemClickListener() {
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
        ListView listView = (ListView) findViewById(R.id.id_listview);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, NAMES));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ActivityUtil.skipActivity(yylifetoolDevActivity001.this, CLASSES[position]);
            }
        });
    }
}
