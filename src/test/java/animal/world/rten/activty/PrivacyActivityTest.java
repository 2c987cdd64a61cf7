/*
 * Tests PrivacyActivity's two documents. Type 0 loads the policy from the config server into the
 * WebView, with HTML entities decoded. It falls back to the bundled privacy_policy.html when the
 * server is down or has no entry for the package. Any other type loads the bundled
 * user_agreement.html, and after a page finishes the activity must call the page's textModify
 * function with the app name.
 */
package animal.world.rten.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import animal.world.rten.R;
import animal.world.rten.Screens;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    private static final String POLICY = "file:///android_asset/privacy_policy.html";

    private static PrivacyActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
    }

    private static ShadowWebView web(PrivacyActivity a) {
        return shadowOf((WebView) a.findViewById(R.id.webView));
    }

    /** Finishes the page and checks the page's own functions were called with the app's values. */
    private static void assertPageFilled(PrivacyActivity a) {
        WebView view = a.findViewById(R.id.webView);
        // Robolectric's WebView loads no page, so onPageFinished is called by hand, with a null
        // URL the callback must tolerate.
        shadowOf(view).getWebViewClient().onPageFinished(view, null);
        assertEquals("textModify('" + a.getString(R.string.app_name) + "')", shadowOf(view).getLastEvaluatedJavascript());
    }

    @Test
    public void policyComesFromTheServerDecoded() throws Exception {
        // The stored policy is entity-escaped, and the WebView must receive it decoded.
        ConfigServer server = Screens.server("{policies:{'animal.world.rten':'&lt;p&gt;Our policy&lt;/p&gt;'}}");
        try {
            PrivacyActivity a = open(0);
            assertTrue(Screens.waitUntil(() -> web(a).getLastLoadDataWithBaseURL() != null));
            assertEquals("<p>Our policy</p>", web(a).getLastLoadDataWithBaseURL().data);
            assertPageFilled(a);
        } finally {
            server.stop();
        }
    }

    @Test
    public void serverDownOrErrorAnswerShowsTheBundledPolicy() throws Exception {
        PrivacyActivity down = open(0);
        assertTrue(Screens.waitUntil(() -> POLICY.equals(web(down).getLastLoadedUrl())));
        // The server answers but has no policy under the package key, so the bundled page must
        // load.
        ConfigServer server = Screens.server("{policies:{other:'x'}}");
        try {
            PrivacyActivity error = open(0);
            assertTrue(Screens.waitUntil(() -> POLICY.equals(web(error).getLastLoadedUrl())));
        } finally {
            server.stop();
        }
    }

    @Test
    public void otherTypesShowTheBundledAgreementAndBackCloses() {
        PrivacyActivity a = open(1);
        // The agreement URL is already set when setup returns, so no wait is needed.
        assertEquals("file:///android_asset/user_agreement.html", web(a).getLastLoadedUrl());
        assertPageFilled(a);
        a.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(a.isFinishing());
    }
}
