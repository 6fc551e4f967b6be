/*
 * Binds SecondActivity's seven stopwatch and clock views. bind finds each id in source, casts it
 * to the target field's type and assigns it, and fails with the quoted field name when a view is
 * missing or has the wrong type. unbind sets the same seven fields back to null. No click
 * listeners are attached here; SecondActivity sets its own in initViews.
 */
package com.brabevel.everyday.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brabevel.everyday.R;

public class SecondActivity$$ViewBinder<T extends SecondActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mint, "field 'mMint'");
    target.mMint = finder.castView(view, R.id.mint, "field 'mMint'");
    view = finder.findRequiredView(source, R.id.sec, "field 'mSec'");
    target.mSec = finder.castView(view, R.id.sec, "field 'mSec'");
    view = finder.findRequiredView(source, R.id.start, "field 'start'");
    target.start = finder.castView(view, R.id.start, "field 'start'");
    view = finder.findRequiredView(source, R.id.reset, "field 'reset'");
    target.reset = finder.castView(view, R.id.reset, "field 'reset'");
    view = finder.findRequiredView(source, R.id.id_title_tool, "field 'mIdTitleTool'");
    target.mIdTitleTool = finder.castView(view, R.id.id_title_tool, "field 'mIdTitleTool'");
    view = finder.findRequiredView(source, R.id.id_second_time, "field 'mIdSecondTime'");
    target.mIdSecondTime = finder.castView(view, R.id.id_second_time, "field 'mIdSecondTime'");
    view = finder.findRequiredView(source, R.id.id_hour, "field 'mIdHour'");
    target.mIdHour = finder.castView(view, R.id.id_hour, "field 'mIdHour'");
  }

  /**
   * Leaves every bound field null, so the target no longer refers to the views.
   */
  @Override public void unbind(T target) {
    target.mMint = null;
    target.mSec = null;
    target.start = null;
    target.reset = null;
    target.mIdTitleTool = null;
    target.mIdSecondTime = null;
    target.mIdHour = null;
  }
}
