/*
 * Connects MyWidgetFragment's annotated fields to views in its inflated layout using ButterKnife.
 * bind looks up each required id in source, casts it to the field's type and assigns it. It also
 * gives the add button a debouncing click listener that calls onViewClicked. unbind clears the
 * same five fields so the fragment holds no views after its view is destroyed.
 */
package com.brabevel.everyday.APPMenu.AppWidgetLib;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabevel.everyday.R;

public class MyWidgetFragment$$ViewBinder<T extends MyWidgetFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field if the layout lacks the id, so the
    // layout and these fields must change together.
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_add, "field 'mIdAdd' and method 'onViewClicked'");
    target.mIdAdd = finder.castView(view, R.id.id_add, "field 'mIdAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_empty, "field 'mIdEmpty'");
    target.mIdEmpty = finder.castView(view, R.id.id_empty, "field 'mIdEmpty'");
    view = finder.findRequiredView(source, R.id.id_search_view, "field 'mIdSearchView'");
    target.mIdSearchView = finder.castView(view, R.id.id_search_view, "field 'mIdSearchView'");
    view = finder.findRequiredView(source, R.id.id_listview, "field 'mIdListview'");
    target.mIdListview = finder.castView(view, R.id.id_listview, "field 'mIdListview'");
  }

  @Override public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdAdd = null;
    target.mIdEmpty = null;
    target.mIdSearchView = null;
    target.mIdListview = null;
  }
}
