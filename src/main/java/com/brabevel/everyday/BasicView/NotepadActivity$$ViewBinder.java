/*
 * Binds the notepad screen's title bar, add button and swipe-menu list to NotepadActivity's
 * fields, and clears all three on unbind.
 */
package com.brabevel.everyday.BasicView;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.brabevel.everyday.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class NotepadActivity$$ViewBinder<T extends NotepadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_notepad, "field 'mIdTitleNotepad'");
    target.mIdTitleNotepad = finder.castView(view, R.id.id_title_notepad, "field 'mIdTitleNotepad'");
    view = finder.findRequiredView(source, R.id.id_notepad_add, "field 'mIdNotepadAdd'");
    target.mIdNotepadAdd = finder.castView(view, R.id.id_notepad_add, "field 'mIdNotepadAdd'");
    // Fetched last; a required lookup that fails stops binding there, so fields after a missing
    // view stay unset.
    view = finder.findRequiredView(source, R.id.id_npte_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_npte_list, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mIdTitleNotepad = null;
    target.mIdNotepadAdd = null;
    target.mRecyclerView = null;
  }
}
