/*
 * Shows a screen with a title bar and a list of one row, and that row holds a button that opens
 * the system app-details settings page for com.brabevel.everyday. onCreate inflates the layout,
 * binds the views, makes the title bar's back action close the screen, and installs an adapter
 * that supplies the single row.
 */
package com.brabevel.everyday.BasicView;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brabevel.everyday.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class JurisdictionActivity extends BaseActivity {

    @Bind(R.id.id_jurisdiction)
    TitleBarView mIdJurisdiction;
    @Bind(R.id.id_jurisdiction_list)
    ListView mIdJurisdictionList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jurisdiction);
        // Binding must follow setContentView because the views are found in the layout it
        // inflated; the listener and adapter calls below would otherwise hit null fields.
        ButterKnife.bind(this);
        mIdJurisdiction.setOnItemClickListener(new TitleBarView.onItemClickListener() {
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
        mIdJurisdictionList.setAdapter(new MyAdapter());


    }

    /**
     * Serves exactly one row: getCount is fixed at 1, getItem returns null and the id is 0, so the
     * list only hosts the inflated row layout.
     */
    public class MyAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return 1;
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
            // A new row is inflated on every call and convertView is ignored; with one row there
            // is nothing to recycle.
            View view = View.inflate(JurisdictionActivity.this, R.layout.jurisdiction_list, null);
            view.findViewById(R.id.id_jurisdiction_open).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The package: URI picks which app's details page the settings intent opens;
                    // the package name is written into the string instead of being read from the
                    // context.
                    Uri packageURI = Uri.parse("package:com.brabevel.everyday");
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,packageURI);
                    startActivity(intent);
                }
            });
            return view;
        }
    }
}
