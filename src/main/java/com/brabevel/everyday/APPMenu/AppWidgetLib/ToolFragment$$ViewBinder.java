/*
 * Binds ToolFragment's grid field to the id_tool_gridview view with ButterKnife, failing with an
 * exception if the layout lacks it. unbind clears the field once the fragment's view is gone.
 */
package com.brabevel.everyday.APPMenu.AppWidgetLib;

import android.view.View;

import butterknife.ButterKnife;

import com.brabevel.everyday.R;

public class ToolFragment$$ViewBinder<T extends ToolFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_tool_gridview, "field 'mIdToolGridview'");
    target.mIdToolGridview = finder.castView(view, R.id.id_tool_gridview, "field 'mIdToolGridview'");
  }

  @Override public void unbind(T target) {
    target.mIdToolGridview = null;
  }
}
