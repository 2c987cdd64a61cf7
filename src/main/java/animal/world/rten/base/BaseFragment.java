/*
 * Base QMUI fragment. onCreateView inflates getLayoutId, binds ButterKnife views to it and calls
 * initViews. onViewCreated then calls onFirstLoad only for the first view this instance creates.
 * It keeps one loading tip dialog and routes request code 0x401 to onSystemPermissionReturn. On
 * destroy, it unregisters from EventBus if registered and cancels its dialogs.
 */
package animal.world.rten.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * fragment基类<br>
 * 提供公有资源、方法
 */
public abstract class BaseFragment extends QMUIFragment {

	protected FragmentActivity activity;
	protected Context context;

	private QMUITipDialog dialog;
	private QMUITipDialog tipDialog;

	/**
	 * Cleared after the first onViewCreated. If the view is rebuilt for the same instance,
	 * initViews runs again but onFirstLoad does not.
	 */
	private boolean firstLoad = true;

	@Override
	protected View onCreateView() {
		activity = getActivity();
		context = getContext();
		// Inflated without a parent, so the layout_ attributes on the XML root are not applied.
		View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
		ButterKnife.bind(this, view);
		// Called after binding, so bound fields can be used inside initViews.
		initViews();
		return view;
	}

	@Override
	protected void onViewCreated(View view) {
		super.onViewCreated(view);
		if(firstLoad){
			onFirstLoad();
			firstLoad =false;
		}
	}

	protected abstract int getLayoutId();

	protected void initViews() {}

	protected void onFirstLoad() {}

	protected void showTipDialog(String tip) {
		// The previous tip dialog is dismissed before the new one replaces it.
		dismissTipDialog();
		QMUITipDialog.Builder tipDialogBuilder = new QMUITipDialog.Builder(getActivity());
		tipDialogBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
		tipDialogBuilder.setTipWord(tip);
		tipDialog = tipDialogBuilder.create();
		tipDialog.show();
	}

	protected void dismissTipDialog() {
		if (tipDialog != null) {
			tipDialog.dismiss();
		}
	}

	protected void onSystemPermissionReturn() {
		System.out.println("BaseFragment-turnSystemPermissionBack");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The same 0x401 request code as BaseActivity leads to this fragment's own hook.
		if (requestCode == 0x401) {
			onSystemPermissionReturn();
		}
	}

	@Override
	public void onDestroy() {
		if(EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().unregister(this);
		}
		super.onDestroy();
		if (dialog != null) {
			dialog.cancel();
			dialog = null;
		}
		if (tipDialog != null) {
			tipDialog.cancel();
			tipDialog = null;
		}
	}
}
