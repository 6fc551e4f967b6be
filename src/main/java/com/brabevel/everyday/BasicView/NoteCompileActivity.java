/*
 * Edits a single note in one of two modes. In "add" mode the fields start empty and saving creates
 * a new record. In "amend" mode the fields are filled from the note held in DataUtil.autoNoteBean,
 * and saving updates that stored record. The mode is read with DataUtil.getString(this, "time"),
 * whose values match what NotepadActivity passes to DataUtil.setString with "time". The title
 * bar's menu action checks the input, saves and finishes, while the back action only finishes.
 */
package com.brabevel.everyday.BasicView;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brabevel.everyday.NoteBean.SQL.AutoNoteBean;
import com.brabevel.everyday.NoteBean.SQL.AutoNoteBeanSqlUtil;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.DataUtil;
import com.brabevel.everyday.Util.TimeUtils;
import com.brabevel.everyday.Util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

/**
 * 记事本 编辑界面
 */

public class NoteCompileActivity extends BaseActivity {
    @Bind(R.id.id_title_compile)
    TitleBarView mIdTitleCompile;
    @Bind(R.id.id_compile_title)
    EditText mIdTitle;
    @Bind(R.id.id_compile_time)
    TextView mIdCompileTime;
    @Bind(R.id.id_compile_matter)
    EditText mIdMatter;
    /**
     * Time shown in the header, read once when the screen opens; the save paths call
     * getCurrentTime again instead of reusing it.
     */
    private String mCurrentTime;
    /**
     * Mode string, "add" or "amend"; any other value leaves the fields as laid out and makes the
     * save action do nothing.
     */
    private String mAddition;
    /**
     * Note handed over through the static DataUtil.autoNoteBean; only the amend paths read it, and
     * there it has to be non-null.
     */
    private AutoNoteBean mAutoNoteBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compile_main);
        ButterKnife.bind(this);
        // Read before addData, which needs it when the mode is "amend".
        mAutoNoteBean = DataUtil.autoNoteBean;

        addData();

    }

    private void addData() {
        mCurrentTime = TimeUtils.getCurrentTime();
        mIdCompileTime.setText(mCurrentTime);
        mAddition = DataUtil.getString(this, "time");

        // mAddition must be non-null here, since a switch on a null String throws
        // NullPointerException.
        switch (mAddition) {
            case "add":
                mIdTitle.setText("");
                mIdMatter.setText("");
                break;
            case "amend":
                mIdTitle.setText(mAutoNoteBean.getTitle());
                mIdMatter.setText(mAutoNoteBean.getWord());

                break;

            default:
                break;

        }


        mIdTitleCompile.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                // The mode is checked again at click time; mAddition is not changed after addData,
                // so this takes the same branch that filled the fields.
                switch (mAddition) {
                    case "add":
                        String title1 = mIdTitle.getText().toString();
                        String word1 = mIdMatter.getText().toString();
                        // The title is checked before the content, so when both are empty only the
                        // title error shows; either error returns without saving and leaves the
                        // screen open.
                        if (TextUtils.isEmpty(title1)) {
                            ToastUtil.err("保存失败，请输入标题！");
                            return;
                        } else if (TextUtils.isEmpty(word1)) {
                            ToastUtil.err("保存失败，请输入内容！");
                            return;
                        } else {
                            AutoNoteBean autoNoteBean = new AutoNoteBean();
                            // The solo key is the current time string followed by the title, so
                            // time "T" with title "Shop" gives "TShop"; getCurrentTime is called
                            // separately for the key and for the creation time.
                            autoNoteBean.setSolo(TimeUtils.getCurrentTime() + title1);
                            autoNoteBean.setCreateTime(TimeUtils.getCurrentTime());
                            autoNoteBean.setTitle(title1);
                            autoNoteBean.setWord(word1);
                            AutoNoteBeanSqlUtil.getInstance().add(autoNoteBean);
                            ToastUtil.success("保存成功！");
                            finish();
                        }

                        break;
                    case "amend":
                        String title = mIdTitle.getText().toString();
                        String word = mIdMatter.getText().toString();
                        if (TextUtils.isEmpty(title)) {
                            ToastUtil.err("保存失败，请输入标题！");
                            return;
                        } else if (TextUtils.isEmpty(word)) {
                            ToastUtil.err("保存失败，请输入内容！");
                            return;
                        } else {
                            // Reloads the stored record by the solo key of the note passed in and
                            // edits that record, so the key stays the same and the creation time
                            // is replaced by the edit time.
                            AutoNoteBean autoNoteBean = AutoNoteBeanSqlUtil.getInstance().searchOne(mAutoNoteBean.getSolo());
                            autoNoteBean.setTitle(title);
                            autoNoteBean.setWord(word);
                            autoNoteBean.setCreateTime(TimeUtils.getCurrentTime());
                            AutoNoteBeanSqlUtil.getInstance().update(autoNoteBean);
                            ToastUtil.success("保存成功！");
                            finish();
                        }

                        break;

                    default:
                        break;

                }
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
    }
}
