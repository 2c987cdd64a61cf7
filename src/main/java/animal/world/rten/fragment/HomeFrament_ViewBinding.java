/*
 * Binds HomeFrament's topbar, list1 and list2 fields from source by id; findRequiredViewAsType
 * throws if a view is missing or of the wrong type, and unbind is empty, so the fields keep their
 * views.
 */
package animal.world.rten.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import animal.world.rten.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeFrament_ViewBinding implements Unbinder {

    public HomeFrament_ViewBinding(HomeFrament target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }

}
