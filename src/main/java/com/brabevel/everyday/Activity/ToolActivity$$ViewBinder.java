/*
 * Looks up the title bar and grid view by id in source, casts them and stores them on
 * ToolActivity's fields. A missing view makes bind fail with the quoted field name, and unbind
 * clears both fields.
 */
package com.brabevel.everyday.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brabevel.everyday.R;

public class ToolActivity$$ViewBinder<T extends ToolActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_tool, "field 'mIdTitleTool'");
    target.mIdTitleTool = finder.castView(view, R.id.id_title_tool, "field 'mIdTitleTool'");
    view = finder.findRequiredView(source, R.id.id_tool_gridview, "field 'mIdToolGridview'");
    target.mIdToolGridview = finder.castView(view, R.id.id_tool_gridview, "field 'mIdToolGridview'");
  }

  @Override public void unbind(T target) {
    target.mIdTitleTool = null;
    target.mIdToolGridview = null;
  }
}
