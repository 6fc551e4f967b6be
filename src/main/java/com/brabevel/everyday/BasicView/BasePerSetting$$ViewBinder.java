/*
 * Fills the eight view fields of the permission screen, finding each id with findRequiredView and
 * casting it to the field's declared type. findRequiredView fails and reports the quoted field
 * name when the layout lacks that id. unbind sets the same eight fields back to null.
 */
package com.brabevel.everyday.BasicView;

import android.view.View;

import butterknife.ButterKnife;

import com.brabevel.everyday.R;

public class BasePerSetting$$ViewBinder<T extends BasePerSetting> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // No lookup depends on another. A row can be added or removed by editing its pair of lines
    // here together with its line in unbind.
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_per_as, "field 'mIdPerAs'");
    target.mIdPerAs = finder.castView(view, R.id.id_per_as, "field 'mIdPerAs'");
    view = finder.findRequiredView(source, R.id.id_per_float, "field 'mIdPerFloat'");
    target.mIdPerFloat = finder.castView(view, R.id.id_per_float, "field 'mIdPerFloat'");
    view = finder.findRequiredView(source, R.id.id_per_hou, "field 'mIdPerHou'");
    target.mIdPerHou = finder.castView(view, R.id.id_per_hou, "field 'mIdPerHou'");
    view = finder.findRequiredView(source, R.id.id_per_sd, "field 'mIdPerSd'");
    target.mIdPerSd = finder.castView(view, R.id.id_per_sd, "field 'mIdPerSd'");
    view = finder.findRequiredView(source, R.id.id_per_camera, "field 'mIdPerCamera'");
    target.mIdPerCamera = finder.castView(view, R.id.id_per_camera, "field 'mIdPerCamera'");
    view = finder.findRequiredView(source, R.id.id_per_call, "field 'mIdPerCall'");
    target.mIdPerCall = finder.castView(view, R.id.id_per_call, "field 'mIdPerCall'");
    view = finder.findRequiredView(source, R.id.id_per_location, "field 'mIdPerLocation'");
    target.mIdPerLocation = finder.castView(view, R.id.id_per_location, "field 'mIdPerLocation'");
  }

  @Override
  public void unbind(T target) {
    // Every field bound above must be listed here, so that no view reference outlives the
    // unbinding.
    target.mIdTitleBar = null;
    target.mIdPerAs = null;
    target.mIdPerFloat = null;
    target.mIdPerHou = null;
    target.mIdPerSd = null;
    target.mIdPerCamera = null;
    target.mIdPerCall = null;
    target.mIdPerLocation = null;
  }
}
