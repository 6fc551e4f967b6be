/*
 * Binds H5WebViewActivity's title bar and WebView from the content view by ID and clears both on
 * unbind; the two fields must stay non-private because they are assigned here.
 */
package com.brabevel.everyday.BasicView;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.everyday.R;

public class H5WebViewActivity$$ViewBinder<T extends com.brabevel.everyday.BasicView.H5WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
  }

  @Override
  public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mWebView = null;
  }
}
