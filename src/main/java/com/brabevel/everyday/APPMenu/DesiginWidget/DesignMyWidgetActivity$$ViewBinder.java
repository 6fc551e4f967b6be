/*
 * Binds the activity's layout views into its fields and sends clicks on four of them to
 * onViewClicked; unbind clears those fields again. bind looks up each view by id in source, casts
 * it to the field's type and stores it on target. Each click listener is a
 * DebouncingOnClickListener, which collapses rapid repeated taps into one call. unbind only makes
 * sense after bind has filled the fields.
 */
package com.brabevel.everyday.APPMenu.DesiginWidget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.brabevel.everyday.R;

public class DesignMyWidgetActivity$$ViewBinder<T extends DesignMyWidgetActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description, naming the field and the method, when the
        // id is absent from source, so a layout without any one of these ids cannot be bound at
        // all.
        view = finder.findRequiredView(source, R.id.id_back, "field 'mIdBack' and method 'onViewClicked'");
        target.mIdBack = finder.castView(view, R.id.id_back, "field 'mIdBack'");
        // The listener captures target, which is why it is declared final; each listener passes on
        // the clicked view, so onViewClicked can tell the four views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.id_done, "field 'mIdDone' and method 'onViewClicked'");
        target.mIdDone = finder.castView(view, R.id.id_done, "field 'mIdDone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // mIdRemain, mIdEditName and mIdActionListview are only stored in fields and get no click
        // handling.
        target.mIdRemain = finder.castView(finder.findRequiredView(source, R.id.id_remain, "field 'mIdRemain'"), R.id.id_remain, "field 'mIdRemain'");
        view = finder.findRequiredView(source, R.id.auto_icon, "field 'mAutoIcon' and method 'onViewClicked'");
        target.mAutoIcon = finder.castView(view, R.id.auto_icon, "field 'mAutoIcon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mIdEditName = finder.castView(finder.findRequiredView(source, R.id.id_edit_name, "field 'mIdEditName'"), R.id.id_edit_name, "field 'mIdEditName'");
        target.mIdActionListview = finder.castView(finder.findRequiredView(source, R.id.id_action_listview, "field 'mIdActionListview'"), R.id.id_action_listview, "field 'mIdActionListview'");
        view = finder.findRequiredView(source, R.id.id_add_action, "field 'mIdAddAction' and method 'onViewClicked'");
        target.mIdAddAction = finder.castView(view, R.id.id_add_action, "field 'mIdAddAction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the listeners set in bind stay attached to the
        // views themselves.
        target.mIdBack = null;
        target.mIdDone = null;
        target.mIdRemain = null;
        target.mAutoIcon = null;
        target.mIdEditName = null;
        target.mIdActionListview = null;
        target.mIdAddAction = null;
    }
}
