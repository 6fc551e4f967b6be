/*
 * Looks up the two views JurisdictionActivity needs in its inflated layout, assigns them to its
 * fields, and clears them again on unbind.
 */
package com.brabevel.everyday.BasicView;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.brabevel.everyday.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class JurisdictionActivity$$ViewBinder<T extends JurisdictionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_jurisdiction_list, "field 'mIdJurisdictionList'");
    // castView casts the found view to the field's declared type (ListView here), so a different
    // widget type in the layout fails at bind time rather than later.
    target.mIdJurisdictionList = finder.castView(view, R.id.id_jurisdiction_list, "field 'mIdJurisdictionList'");
    view = finder.findRequiredView(source, R.id.id_jurisdiction, "field 'mIdJurisdiction'");
    target.mIdJurisdiction = finder.castView(view, R.id.id_jurisdiction, "field 'mIdJurisdiction'");
  }

  /**
   * Both fields are nulled, so they must not be used after unbinding until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mIdJurisdictionList = null;
    target.mIdJurisdiction = null;
  }
}
