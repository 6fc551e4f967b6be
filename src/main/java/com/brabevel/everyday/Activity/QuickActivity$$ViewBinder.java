/*
 * Lets QuickActivity use its layout's views through its fields. bind looks up each view id inside
 * source, casts the view to the field's type and stores it on target. It also attaches click
 * forwarding to the generate, save and share buttons, and unbind clears the same six fields. The
 * quoted descriptions appear only in the error raised when a required view is missing or has the
 * wrong type.
 */
package com.brabevel.everyday.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabevel.everyday.R;

public class QuickActivity$$ViewBinder<T extends QuickActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_qr, "field 'mIdTitleQr'");
    target.mIdTitleQr = finder.castView(view, R.id.id_title_qr, "field 'mIdTitleQr'");
    view = finder.findRequiredView(source, R.id.id_qr_edit, "field 'mIdQrEdit'");
    target.mIdQrEdit = finder.castView(view, R.id.id_qr_edit, "field 'mIdQrEdit'");
    view = finder.findRequiredView(source, R.id.id_qr_generate, "field 'mIdQrGenerate' and method 'onViewClicked'");
    target.mIdQrGenerate = finder.castView(view, R.id.id_qr_generate, "field 'mIdQrGenerate'");
    // All three button listeners call the one onViewClicked, which tells the buttons apart by view
    // id. The debouncing base class filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_qr_save, "field 'mIdQrSave' and method 'onViewClicked'");
    target.mIdQrSave = finder.castView(view, R.id.id_qr_save, "field 'mIdQrSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_qr_share, "field 'mIdQrShare' and method 'onViewClicked'");
    target.mIdQrShare = finder.castView(view, R.id.id_qr_share, "field 'mIdQrShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_qr_image, "field 'mIdQrImage'");
    target.mIdQrImage = finder.castView(view, R.id.id_qr_image, "field 'mIdQrImage'");
  }

  /**
   * Setting every bound field to null drops the target's references to the views, so any later use
   * of them meets null.
   */
  @Override public void unbind(T target) {
    target.mIdTitleQr = null;
    target.mIdQrEdit = null;
    target.mIdQrGenerate = null;
    target.mIdQrSave = null;
    target.mIdQrShare = null;
    target.mIdQrImage = null;
  }
}
