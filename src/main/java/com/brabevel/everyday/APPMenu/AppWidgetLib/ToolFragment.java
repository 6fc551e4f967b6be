/*
 * Builds the tool grid when the fragment's view is created. onCreateView inflates the layout,
 * binds the grid and falls back to the attached activity for mContext. setGridView then snapshots
 * ToolEnum.values() into mToolEnums and installs ToolAdapter. The adapter reads that array by
 * position for the cell count, the label and icon, and the activity to start.
 */
package com.brabevel.everyday.APPMenu.AppWidgetLib;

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
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brabevel.everyday.APPMenu.ToolMenu.ToolEnum;
import com.brabevel.everyday.R;

/**
 * Grid of tools with one cell per ToolEnum constant. Tapping a cell starts the activity class that
 * constant returns.
 */
@SuppressLint("ValidFragment")
public class ToolFragment extends Fragment {
    private static final String TAG = "ToolFragment";
    private Activity mActivity;
    @Bind(R.id.id_tool_gridview)
    GridView mIdToolGridview;
    private ToolEnum[] mToolEnums;
    private Context mContext;
    private Intent mIntent;


    @SuppressLint("ValidFragment")
    public ToolFragment() {
    }


    @SuppressLint("ValidFragment")
    public ToolFragment(Context context) {
        // The adapter inflates cells and builds launch intents with mContext. A fragment made
        // through the empty constructor takes the attached activity in onCreateView.
        this.mContext = context;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }


    public Activity getMyActivity() {
        return mActivity;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tool, null);
        ButterKnife.bind(this, view);
        // onAttach runs before onCreateView, so the activity is already set here when the empty
        // constructor was used.
        if (mContext == null)
            mContext = getMyActivity();

        setGridView();

        return view;
    }

    private void setGridView() {
        // Grid order follows the declaration order of the constants. The array must be set before
        // the adapter below, whose getCount reads its length.
        mToolEnums = ToolEnum.values();
        mIdToolGridview.setAdapter(new ToolAdapter());
    }


    public class ToolAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mToolEnums.length;
        }

        @Override
        public Object getItem(int i) {
            // Returns null, because cells read their data from mToolEnums by position instead.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // A fresh cell is inflated on every call and the passed-in view is not reused, so each
            // listener is bound only to its own position's constant.
            View inflate = View.inflate(mContext, R.layout.tool_adapter, null);
            // Final so the click listener below can capture it; for example, cell 2 always
            // launches the activity of the third constant.
            final ToolEnum toolEnum = mToolEnums[i];
            ImageView toolIcon = inflate.findViewById(R.id.id_tool_ocr);
            TextView toolName = inflate.findViewById(R.id.id_tool_name);
            toolName.setText(toolEnum.getName());
            toolIcon.setImageResource(toolEnum.getImg());

            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Uses the fragment's startActivity, which needs the fragment to still be
                    // attached when the cell is tapped.
                    startActivity(new Intent(mContext, toolEnum.getCls()));
                }
            });

            return inflate;
        }
    }
}
