/*
 * Base activity. onCreate sets the status bar mode, plays the push-in transition, runs
 * initBeforeContent, inflates getLayoutId, binds ButterKnife views and then calls initData. It
 * keeps one loading tip dialog and plays the back transition on finish. A result with request code
 * 0x401 goes to onSystemPermissionReturn. On destroy, it unregisters from EventBus if registered
 * and cancels its dialogs.
 */
package animal.world.rten.base;

import android.content.Intent;
import android.os.Bundle;

import animal.world.rten.R;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 活动基类<br>
 * 提供公有资源、方法
 */
public abstract class BaseActivity extends QMUIActivity {

	/**
	 * Refers to this instance from the start of onCreate onward, and is null before that.
	 */
	protected BaseActivity activity;

	protected abstract int getLayoutId();

	protected abstract void initData();

	private QMUITipDialog dialog;
	private QMUITipDialog tipDialog;

	/**
	 * Subclasses return true to take the setStatusBarLightMode path in onCreate instead of
	 * setStatusBarDarkMode.
	 */
	protected boolean isTransparentStatusBar() {
		return false;
	}

	protected void initBeforeContent() {}

	/**
	 * Any tip already shown is dismissed first, then replaced by a new loading dialog with the
	 * given text.
	 */
	protected void showTipDialog(String tip) {
		dismissTipDialog();
		QMUITipDialog.Builder tipDialogBuilder = new QMUITipDialog.Builder(this);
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

	/**
	 * Hook for the 0x401 request-code result. The default only prints a line, and subclasses
	 * override it to react.
	 */
	protected void onSystemPermissionReturn() {
		System.out.println("BaseActivity-turnSystemPermissionBack");
	}


	@Override
	public void finish() {
		super.finish();
		// Runs after super.finish so the back animation replaces the default exit transition.
		overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
	}

	/**
	 * 授权返回时做特殊操作<br>
	 * 其它的返回，自行重写该方法<br>
	 * 切记：重写该方法需要super.onActivityResult(requestCode, resultCode, data);
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0x401) {
			onSystemPermissionReturn();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(isTransparentStatusBar()){
			QMUIStatusBarHelper.setStatusBarLightMode(this);
		}else{
			QMUIStatusBarHelper.setStatusBarDarkMode(this);
		}
		activity = this;
		// Called before setContentView so the push-in animation applies to this activity's entry.
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		// Runs before the layout is set and before ButterKnife binding, so bound views are still
		// null here.
		initBeforeContent();
		// The layout must be set before ButterKnife.bind(this) and initData, so both see the inflated
		// views.
		setContentView(getLayoutId());
		ButterKnife.bind(this);
		initData();
	}

	@Override
	protected void onDestroy() {
		// The isRegistered check lets subclasses register with EventBus or not; both cases are
		// cleaned up here.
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
