/*
 * Butter Knife binding for PrivacyActivity that fills its WebView and top bar fields from the
 * given root view. Note that the top bar id is topbar while the field is topBar.
 */
package animal.world.rten.activty;

import android.view.View;
import android.webkit.WebView;

import animal.world.rten.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PrivacyActivity_ViewBinding implements Unbinder {
  public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
  }
}
