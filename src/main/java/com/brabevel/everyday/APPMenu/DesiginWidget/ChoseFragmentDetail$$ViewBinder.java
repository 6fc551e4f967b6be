/*
 * Binds the three views that ChoseFragmentDetail uses (search view, list and loading text) from
 * its inflated layout into the fragment's package-visible fields, and sets them back to null on
 * unbind. Each lookup is marked required. The nulling lets the fragment's posted main-thread work
 * check mIdListview and see that the view is gone.
 */
package com.brabevel.everyday.APPMenu.DesiginWidget;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brabevel.everyday.R;
import com.brabevel.yyviewsdklibrary.View.MySearchView;

public class ChoseFragmentDetail$$ViewBinder<T extends ChoseFragmentDetail> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_search_view, "field 'mIdSearchView'");
        target.mIdSearchView = finder.castView(view, R.id.id_search_view, "field 'mIdSearchView'");
        view = finder.findRequiredView(source, R.id.id_listview, "field 'mIdListview'");
        target.mIdListview = finder.castView(view, R.id.id_listview, "field 'mIdListview'");
        view = finder.findRequiredView(source, R.id.id_loading, "field 'mIdLoading'");
        target.mIdLoading = finder.castView(view, R.id.id_loading, "field 'mIdLoading'");
    }

    @Override
    public void unbind(T target) {
        target.mIdSearchView = null;
        target.mIdListview = null;
        target.mIdLoading = null;
    }
}
