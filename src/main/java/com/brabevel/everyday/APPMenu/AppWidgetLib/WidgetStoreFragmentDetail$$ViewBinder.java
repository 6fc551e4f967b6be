/*
 * ButterKnife binder for the widget store page: bind finds id_girdview in the source and stores it
 * in mIdGirdview, failing if that view is missing, and unbind clears the field.
 */
package com.brabevel.everyday.APPMenu.AppWidgetLib;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.brabevel.everyday.R;

public class WidgetStoreFragmentDetail$$ViewBinder<T extends WidgetStoreFragmentDetail> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_girdview, "field 'mIdGirdview'");
        target.mIdGirdview = finder.castView(view, R.id.id_girdview, "field 'mIdGirdview'");
    }

    @Override
    public void unbind(T target) {
        target.mIdGirdview = null;
    }
}
