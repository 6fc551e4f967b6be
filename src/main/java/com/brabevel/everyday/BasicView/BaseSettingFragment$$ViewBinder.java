/*
 * Wires the settings fragment's layout to its fields. bind looks up each of twelve views by
 * resource ID in the source, casts it to the field's type and stores it on the target. Nine of
 * those views also get a click listener that forwards to target.onViewClicked. unbind clears the
 * same twelve fields, so both methods must stay in step with the @Bind fields and the @OnClick ID
 * list in BaseSettingFragment. ButterKnife.bind reaches bind from onCreateView, and
 * ButterKnife.unbind reaches unbind from onDestroyView.
 */
package com.brabevel.everyday.BasicView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brabevel.everyday.R;
import com.brabevel.everyday.View.MyNameDetailView;

public class BaseSettingFragment$$ViewBinder<T extends BaseSettingFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated root passed to ButterKnife.bind; findRequiredView throws if an ID is
   * absent from it, and the quoted text names the field and click method in that error, so a
   * layout that drops one of these IDs fails here instead of leaving a null field to crash later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener is attached to the view found just
    // before it, so a lookup and its listener must stay adjacent.
    View view;
    view = finder.findRequiredView(source, R.id.id_nickname, "field 'mIdNickname'");
    // castView converts the found View to the declared field type, for example TextView here, and
    // fails with the same field label if the layout uses an incompatible widget for that ID.
    target.mIdNickname = finder.castView(view, R.id.id_nickname, "field 'mIdNickname'");
    view = finder.findRequiredView(source, R.id.id_user_layout, "field 'mIdUserLayout'");
    target.mIdUserLayout = finder.castView(view, R.id.id_user_layout, "field 'mIdUserLayout'");
    view = finder.findRequiredView(source, R.id.img_user_logo, "field 'mImgUserLogo'");
    target.mImgUserLogo = finder.castView(view, R.id.img_user_logo, "field 'mImgUserLogo'");
    view = finder.findRequiredView(source, R.id.id_bt_quetion, "field 'mIdBtQuetion' and method 'onViewClicked'");
    target.mIdBtQuetion = finder.castView(view, R.id.id_bt_quetion, "field 'mIdBtQuetion'");
    // Every clickable view gets its own DebouncingOnClickListener, which drops a click arriving
    // while an earlier debounced click is still being handled; all nine call the same
    // onViewClicked, which tells them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.id_bt_share, "field 'mIdBtShare' and method 'onViewClicked'");
    target.mIdBtShare = finder.castView(view, R.id.id_bt_share, "field 'mIdBtShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.id_bt_update, "field 'mIdBtUpdate' and method 'onViewClicked'");
    target.mIdBtUpdate = finder.castView(view, R.id.id_bt_update, "field 'mIdBtUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.id_server, "field 'mIdServer' and method 'onViewClicked'");
    target.mIdServer = finder.castView(view, R.id.id_server, "field 'mIdServer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.id_bt_exit, "field 'mIdBtExit' and method 'onViewClicked'");
    target.mIdBtExit = finder.castView(view, R.id.id_bt_exit, "field 'mIdBtExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.id_private, "field 'mIdPrivate' and method 'onViewClicked'");
    target.mIdPrivate = finder.castView(view, R.id.id_private, "field 'mIdPrivate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The quoted names are only labels in error messages, so they follow the fields exactly as
    // declared, including the ones without the mId prefix.
    view = finder.findRequiredView(source, R.id.id_bt_encourage, "field 'encourage' and method 'onViewClicked'");
    target.encourage = finder.castView(view, R.id.id_bt_encourage, "field 'encourage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.id_bt_cache, "field 'cache' and method 'onViewClicked'");
    target.cache = finder.castView(view, R.id.id_bt_cache, "field 'cache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.id_bt_jurisdiction, "field 'jurisdiction' and method 'onViewClicked'");
    target.jurisdiction = finder.castView(view, R.id.id_bt_jurisdiction, "field 'jurisdiction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Nulls every field bind set, so after onDestroyView the fragment holds no reference to the old
   * view tree; the next onCreateView binds fresh views.
   */
  @Override
  public void unbind(T target) {
    target.mIdNickname = null;
    target.mIdUserLayout = null;
    target.mImgUserLogo = null;
    target.mIdBtQuetion = null;
    target.mIdBtShare = null;
    target.mIdBtUpdate = null;
    target.mIdServer = null;
    target.mIdBtExit = null;
    target.mIdPrivate = null;
    target.encourage = null;
    target.cache = null;
    target.jurisdiction = null;
  }
}
