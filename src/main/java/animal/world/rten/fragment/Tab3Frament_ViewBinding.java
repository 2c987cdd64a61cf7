/*
 * Assigns the fragment's list and topbar fields by looking up R.id.list and R.id.topbar in the
 * given root view; Utils.findRequiredViewAsType throws, naming the field, when a view is absent or
 * of another type.
 */
package animal.world.rten.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import animal.world.rten.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab3Frament_ViewBinding implements Unbinder {
    public Tab3Frament_ViewBinding(Tab3Frament tab3Frament, View view) {
        tab3Frament.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        tab3Frament.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
