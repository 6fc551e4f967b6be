/*
 * Screen built in code: a vertical layout with a multi-line edit field above a copy button. Its
 * text comes from the static DataUtil.OCRResult, which must be set before the activity starts, and
 * the button copies what the field holds at click time, so the user's edits are included.
 */
package com.brabevel.everyday.ToolOCR;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brabevel.everyday.BasicView.BaseActivity;
import com.brabevel.everyday.Util.DataUtil;
import com.brabevel.everyday.Util.ToastUtil;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;

/**
 * Shows the text of the last region OCR (DataUtil.OCRResult) for editing, with a button that
 * copies it.
 */
public class OcrTextResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText editText = new EditText(this);
        editText.setGravity(Gravity.TOP);
        // A null OCRResult shows as an empty field.
        editText.setText(DataUtil.OCRResult);
        // Height 0 with weight 1 lets the field take all the height the button leaves.
        layout.addView(editText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button button = new Button(this);
        button.setText("复制");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionNormalSDK.getInstance().setCopyText(OcrTextResultActivity.this, editText.getText().toString());
                ToastUtil.success("复制成功！");
            }
        });
        layout.addView(button);
        setContentView(layout);
    }
}
