/*
 * Wires SettingFragment to its layout: the constructor finds each view in source by id, stores
 * topBar and qib_user_notice into the fragment's fields, and attaches a DebouncingOnClickListener
 * to the four views that viewClick handles. unbind is empty, so fields and listeners stay in
 * place.
 */
package animal.world.rten.fragment;

import android.view.View;
import android.widget.ImageView;

import animal.world.rten.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment_ViewBinding implements Unbinder {

    public SettingFragment_ViewBinding(SettingFragment target, View source) {
        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // qib_user_notice is both a field and a click target, so it is found once as a View, cast
        // for the field, and the same view then gets the listener.
        view = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        target.qib_user_notice = Utils.castView(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        // Each listener passes the clicked view to viewClick, which tells the four apart by id;
        // the debouncing listener filters rapid repeat clicks before that call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.policy, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }

}
