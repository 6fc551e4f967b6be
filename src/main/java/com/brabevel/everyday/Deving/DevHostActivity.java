/*
 * Drives a shell-style screen. onCreate inflates activity_local_host, then initView binds the
 * widgets and registers the activity as their click listener, and the title bar's back action
 * finishes the activity. Taps arrive in onClick, which moves the mFirstNum counter, checks and
 * clears the input on send, or resets the result text to a bare prompt. The result text is built
 * in mBf, which stays null until the clear button is first tapped. setCopyText separately puts
 * plain text on the system clipboard.
 */
package com.brabevel.everyday.Deving;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.everyday.BasicView.BaseActivity;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.MyGridView;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class DevHostActivity extends BaseActivity implements View.OnClickListener {

    private TitleBarView mIdTitleBar;
    private ImageView mIdOrderUp, mIdOrderDown, mIdOrderHistory, mIdOrderLib, mIdClear;
    private EditText mIdEdit;
    private TextView mBtSend, mIdResult;
    private MyGridView mIdGridview;
    private Dialog mBottomDialog;
    /**
     * Changed only by the up and down buttons, starting at 0.
     */
    private int mFirstNum;
    /**
     * Each clear tap replaces it with a new buffer rather than emptying the old one.
     */
    private StringBuffer mBf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_host);
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                DevHostActivity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }
        });
    }


    /**
     * 复制内容
     */
    public void setCopyText(Context context, String text) {

        // Any failure, such as a missing clipboard service, is printed and swallowed, so the
        // caller gets no sign that the copy failed.
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

            ClipData clip = ClipData.newPlainText("Label", text);
            clipboard.setPrimaryClip(clip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Must run after setContentView, because findViewById searches the inflated layout. onCreate
     * also needs mIdTitleBar set here before it attaches the title bar listener.
     */
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdOrderUp = findViewById(R.id.id_order_up);
        mIdOrderDown = findViewById(R.id.id_order_down);
        mIdOrderHistory = findViewById(R.id.id_order_history);
        mIdOrderLib = findViewById(R.id.id_order_lib);
        mIdEdit = findViewById(R.id.id_edit);
        mBtSend = findViewById(R.id.bt_send);
        mIdResult = findViewById(R.id.id_result);
        mIdClear = findViewById(R.id.id_clear);
        mIdGridview = findViewById(R.id.id_gridview);

        mIdOrderUp.setOnClickListener(this);
        mIdOrderDown.setOnClickListener(this);
        mIdOrderHistory.setOnClickListener(this);
        mIdOrderLib.setOnClickListener(this);
        mBtSend.setOnClickListener(this);
        mIdClear.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_order_up:
                // mFirstNum moves by one per tap in either direction, with no upper or lower bound,
                // so it can go negative.
                mFirstNum++;
                break;
            case R.id.id_order_down:
                mFirstNum--;
                break;
            case R.id.bt_send:
                // Empty input shows a warning toast and returns, leaving the field as it is.
                // Otherwise the field is cleared.
                if (TextUtils.isEmpty(mIdEdit.getText().toString())) {
                    ToastUtil.warning("发送内容不能为空！");
                    return;
                }
                mIdEdit.setText("");
                break;
            case R.id.id_clear:
                // Restarts the output with only the prompt, then hides the clear button itself.
                mBf = new StringBuffer();
                mBf.append("shell$:");
                mIdResult.setText(mBf.toString());
                mIdClear.setVisibility(View.GONE);
                break;
        }
    }
}
