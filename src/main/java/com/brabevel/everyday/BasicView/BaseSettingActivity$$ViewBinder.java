/*
 * Wires the settings screen's views to the activity's fields by looking up each layout id in the
 * source and casting it to the field's type. It also attaches click handlers to the three run-tip
 * radio buttons, and unbind later clears the same fourteen fields. bind must run after the layout
 * is in place. Every lookup is required, so a missing id makes ButterKnife throw, and the quoted
 * description names the field it was binding.
 */
package com.brabevel.everyday.BasicView;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.everyday.R;
import com.brabevel.everyday.View.MyNameDetailView;

public class BaseSettingActivity$$ViewBinder<T extends BaseSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup, so each castView and setOnClickListener must read
    // it before the next findRequiredView overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_batter_layout, "field 'mIdBatterLayout'");
    target.mIdBatterLayout = finder.castView(view, R.id.id_batter_layout, "field 'mIdBatterLayout'");
    view = finder.findRequiredView(source, R.id.id_savefile_layout, "field 'mIdSavefileLayout'");
    target.mIdSavefileLayout = finder.castView(view, R.id.id_savefile_layout, "field 'mIdSavefileLayout'");
    view = finder.findRequiredView(source, R.id.id_backfile_layout, "field 'mIdBackfileLayout'");
    target.mIdBackfileLayout = finder.castView(view, R.id.id_backfile_layout, "field 'mIdBackfileLayout'");
    // The description names both the field and onViewClicked, so an error for a missing button
    // reports both bindings that depend on it.
    view = finder.findRequiredView(source, R.id.id_bt1, "field 'mIdBt1' and method 'onViewClicked'");
    target.mIdBt1 = finder.castView(view, R.id.id_bt1, "field 'mIdBt1'");
    // All three buttons share the single onViewClicked handler, which tells them apart by view id.
    // The debouncing listener filters rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_bt2, "field 'mIdBt2' and method 'onViewClicked'");
    target.mIdBt2 = finder.castView(view, R.id.id_bt2, "field 'mIdBt2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_bt3, "field 'mIdBt3' and method 'onViewClicked'");
    target.mIdBt3 = finder.castView(view, R.id.id_bt3, "field 'mIdBt3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_delaytime_layout, "field 'mIdDelaytimeLayout'");
    target.mIdDelaytimeLayout = finder.castView(view, R.id.id_delaytime_layout, "field 'mIdDelaytimeLayout'");
    view = finder.findRequiredView(source, R.id.id_delaytime, "field 'mIdDelaytime'");
    target.mIdDelaytime = finder.castView(view, R.id.id_delaytime, "field 'mIdDelaytime'");
    view = finder.findRequiredView(source, R.id.id_float_hide_layout, "field 'mIdFloatHideLayout'");
    target.mIdFloatHideLayout = finder.castView(view, R.id.id_float_hide_layout, "field 'mIdFloatHideLayout'");
    view = finder.findRequiredView(source, R.id.id_show_clickview_layout, "field 'mIdShowClickviewLayout'");
    target.mIdShowClickviewLayout = finder.castView(view, R.id.id_show_clickview_layout, "field 'mIdShowClickviewLayout'");
    view = finder.findRequiredView(source, R.id.id_lock_layout, "field 'mIdLockLayout'");
    target.mIdLockLayout = finder.castView(view, R.id.id_lock_layout, "field 'mIdLockLayout'");
    view = finder.findRequiredView(source, R.id.id_call_layout, "field 'mIdCallLayout'");
    target.mIdCallLayout = finder.castView(view, R.id.id_call_layout, "field 'mIdCallLayout'");
    view = finder.findRequiredView(source, R.id.id_close_allvibrate_layout, "field 'mIdCloseAllvibrateLayout'");
    target.mIdCloseAllvibrateLayout = finder.castView(view, R.id.id_close_allvibrate_layout, "field 'mIdCloseAllvibrateLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here. The click listeners attached in bind stay on the
    // views.
    target.mIdTitleBar = null;
    target.mIdBatterLayout = null;
    target.mIdSavefileLayout = null;
    target.mIdBackfileLayout = null;
    target.mIdBt1 = null;
    target.mIdBt2 = null;
    target.mIdBt3 = null;
    target.mIdDelaytimeLayout = null;
    target.mIdDelaytime = null;
    target.mIdFloatHideLayout = null;
    target.mIdShowClickviewLayout = null;
    target.mIdLockLayout = null;
    target.mIdCallLayout = null;
    target.mIdCloseAllvibrateLayout = null;
  }
}
