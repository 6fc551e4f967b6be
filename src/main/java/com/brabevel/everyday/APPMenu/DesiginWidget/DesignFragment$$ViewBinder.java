/*
 * Binds DesignFragment's title bar, add button, empty-state layout and swipe recycler view from
 * its inflated layout, and sets those fields to null on unbind. The add button also gets a click
 * listener that forwards to the fragment's onViewClicked. This is how the @OnClick method on the
 * fragment is reached.
 */
package com.brabevel.everyday.APPMenu.DesiginWidget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.brabevel.everyday.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class DesignFragment$$ViewBinder<T extends DesignFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
        target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
        view = finder.findRequiredView(source, R.id.id_add, "field 'mIdAdd' and method 'onViewClicked'");
        target.mIdAdd = finder.castView(view, R.id.id_add, "field 'mIdAdd'");
        // The listener is a ButterKnife DebouncingOnClickListener, which passes each click on
        // through doClick to target.onViewClicked with the clicked view. The fragment then checks
        // the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.id_empty, "field 'mIdEmpty'");
        target.mIdEmpty = finder.castView(view, R.id.id_empty, "field 'mIdEmpty'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mIdTitleBar = null;
        target.mIdAdd = null;
        target.mIdEmpty = null;
        target.mRecyclerView = null;
    }
}
