/*
 * Assigns the four views of the note editing screen to NoteCompileActivity's fields on bind and
 * nulls them on unbind. Each view is fetched with a required lookup and cast to its field's type,
 * and the description string names the field in any error.
 */
package com.brabevel.everyday.BasicView;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brabevel.everyday.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class NoteCompileActivity$$ViewBinder<T extends NoteCompileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_compile, "field 'mIdTitleCompile'");
    target.mIdTitleCompile = finder.castView(view, R.id.id_title_compile, "field 'mIdTitleCompile'");
    // The layout id id_compile_title feeds the field mIdTitle, while id_title_compile feeds
    // mIdTitleCompile; keep this mapping in step with the activity when renaming either.
    view = finder.findRequiredView(source, R.id.id_compile_title, "field 'mIdTitle'");
    target.mIdTitle = finder.castView(view, R.id.id_compile_title, "field 'mIdTitle'");
    view = finder.findRequiredView(source, R.id.id_compile_time, "field 'mIdCompileTime'");
    target.mIdCompileTime = finder.castView(view, R.id.id_compile_time, "field 'mIdCompileTime'");
    view = finder.findRequiredView(source, R.id.id_compile_matter, "field 'mIdMatter'");
    target.mIdMatter = finder.castView(view, R.id.id_compile_matter, "field 'mIdMatter'");
  }

  @Override public void unbind(T target) {
    target.mIdTitleCompile = null;
    target.mIdTitle = null;
    target.mIdCompileTime = null;
    target.mIdMatter = null;
  }
}
