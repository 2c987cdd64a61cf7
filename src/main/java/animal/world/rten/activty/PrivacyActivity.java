/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by an integer passed
 * through start. For the policy, loadPolicy posts a form request and renders the returned HTML
 * content. If the request fails or the answer is unusable, it loads a bundled asset page instead.
 * The agreement always comes from a bundled asset. After a page finishes loading, two JavaScript
 * functions on that page are called with the company name and the app name taken from string
 * resources.
 */
package animal.world.rten.activty;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import animal.world.rten.R;
import animal.world.rten.base.BaseActivity;
import animal.world.rten.entity.ApiConfig;
import animal.world.rten.entity.PolicyModel;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * A loading dialog stays up until the request ends. onNext, onError and onComplete each
     * dismiss it, so it closes on every outcome.
     */
    private void loadPolicy() {
        showTipDialog("\u52a0\u8f7d\u4e2d...");
        RxHttpFormParam request = RxHttp.postForm(ApiConfig.getPolicy);
        request.add("umengid", "animal.world.rten");
        // RxLife.toMain moves delivery to the main thread, where the WebView calls below must run.
        // It also binds the subscription to this activity's lifecycle.
        request.asClass(PolicyModel.class).to(RxLife.toMain(this)).subscribe(new DisposableObserver<PolicyModel>(){
            @Override
            public void onNext(PolicyModel model) {
                dismissTipDialog();
                // Remote content is used only when the code equals SUCCESSCODE, obj is present and
                // privContent is non-empty. Any other answer loads the local asset page.
                if (model.code == PolicyModel.SUCCESSCODE && model.obj != null && !TextUtils.isEmpty(model.obj.privContent)) {
                    // Html.fromHtml(...).toString() decodes entities and drops tags. The resulting
                    // text is what the WebView then parses as HTML.
                    String content = Html.fromHtml(model.obj.privContent).toString();
                    webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
                } else {
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                dismissTipDialog();
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }

            @Override
            public void onComplete() {
                dismissTipDialog();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initData() {

        // Defaults to 0, so a missing extra opens the privacy policy.
        int type = getIntent().getIntExtra("type", 0);   //  0:隐私政策 其他:用户协议
        // JavaScript must be enabled for the evaluateJavascript calls made in onPageFinished.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page, whether remote or local. Each resource string is
                // placed between single quotes in the script, and the returned values are ignored.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });
        // Any nonzero type shows the agreement, which is never fetched from the network.
        if (type == 0){
            topBar.setTitle("\u9690\u79c1\u653f\u7b56");
            loadPolicy();
        } else {
            topBar.setTitle("\u7528\u6237\u534f\u8bae");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        topBar.addLeftBackImageButton().setOnClickListener(view -> {
            onBackClick(view);
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    public static void start(Context context,int type){
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
