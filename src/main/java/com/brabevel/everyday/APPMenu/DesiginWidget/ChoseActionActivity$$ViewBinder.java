/*
 * Fills and clears ChoseActionActivity's three view fields by resource id through ButterKnife.
 * bind runs when the activity calls ButterKnife.bind, and unbind nulls the same fields.
 */
package com.brabevel.everyday.APPMenu.DesiginWidget;

import android.view.View;

import butterknife.ButterKnife;

import com.brabevel.everyday.R;

public class ChoseActionActivity$$ViewBinder<T extends com.brabevel.everyday.APPMenu.DesiginWidget.ChoseActionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is missing from the layout;
    // the quoted field text goes into that error message.
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_tablayout, "field 'mIdTablayout'");
    target.mIdTablayout = finder.castView(view, R.id.id_tablayout, "field 'mIdTablayout'");
    view = finder.findRequiredView(source, R.id.id_view_pager, "field 'mIdViewPager'");
    target.mIdViewPager = finder.castView(view, R.id.id_view_pager, "field 'mIdViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Dropping these references lets the views be collected after unbinding.
    target.mIdTitleBar = null;
    target.mIdTablayout = null;
    target.mIdViewPager = null;
  }
}
