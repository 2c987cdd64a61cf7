/*
 * Binds ArticleDetailActivity's top bar, progress web view and banner container by id, and the
 * constructor throws if any view is missing or mistyped. The banner is bound as a plain ViewGroup
 * to match the field's declared type. unbind does nothing.
 */
package animal.world.rten.activty;

import android.view.View;
import android.view.ViewGroup;

import animal.world.rten.R;
import animal.world.rten.view.ProgressWebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
  }
}
