/*
 * Assigns LauncherActivity's splash container from the source view by id, throwing if it is absent
 * or not a FrameLayout. unbind does nothing.
 */
package animal.world.rten.activty;

import android.view.View;
import android.widget.FrameLayout;

import animal.world.rten.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LauncherActivity_ViewBinding implements Unbinder {
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
