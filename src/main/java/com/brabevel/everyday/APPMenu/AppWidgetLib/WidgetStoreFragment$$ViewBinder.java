/*
 * Binds WidgetStoreFragment's title bar, sliding tab strip and view pager to their ids with
 * ButterKnife. Each lookup throws if the layout lacks the id.
 */
package com.brabevel.everyday.APPMenu.AppWidgetLib;

import android.view.View;

import butterknife.ButterKnife;

import com.brabevel.everyday.R;

public class WidgetStoreFragment$$ViewBinder<T extends WidgetStoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_tablayout, "field 'mIdTablayout'");
    target.mIdTablayout = finder.castView(view, R.id.id_tablayout, "field 'mIdTablayout'");
    view = finder.findRequiredView(source, R.id.id_viewpager, "field 'mIdViewpager'");
    target.mIdViewpager = finder.castView(view, R.id.id_viewpager, "field 'mIdViewpager'");
  }

  /**
   * Clears the three view fields so the fragment keeps no views after onDestroyView; a new bind
   * fills them again.
   */
  @Override public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdTablayout = null;
    target.mIdViewpager = null;
  }
}
