package animal.world.rten.activty;

import android.view.View;
import android.widget.FrameLayout;

import animal.world.rten.R;

import butterknife.Unbinder;
import butterknife.b.c;

public class LauncherActivity_ViewBinding implements Unbinder {
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    // Binds the splash container by id; goToMain checks it for null before clearing it.
    target.mSplashContainer = c.c(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }
}
