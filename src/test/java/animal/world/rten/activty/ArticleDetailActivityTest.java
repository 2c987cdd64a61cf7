/*
 * Opens ArticleDetailActivity for a DataModel whose content is the article x.html on the config
 * server, and reads the HTML passed to the WebView through loadDataWithBaseURL. With the server
 * up, only the para div's content may remain: the footnote and the image-link anchor are removed,
 * other links lose their href, and the styled image is resized to 100% width with auto height.
 * With no server, the page data is empty.
 */
package animal.world.rten.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import animal.world.rten.R;
import animal.world.rten.Screens;
import animal.world.rten.entity.ApiConfig;
import animal.world.rten.entity.DataModel;
import animal.world.rten.view.ProgressWebView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    /** Opens the article x.html; returns the page shown once loading ends. */
    private static String show(ArticleDetailActivity[] out) {
        // Ads off, so no ad view or dialog competes with the article.
        Screens.ads(true, 0);
        // The first argument must become the top-bar title, and the last is the URL fetched.
        DataModel model = new DataModel("Tiger", "", "", ApiConfig.baseUrl + "article/x.html");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("model", model);
        ArticleDetailActivity a = out[0] = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        ProgressWebView web = a.findViewById(R.id.webView);
        assertTrue(Screens.waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null));
        // The latest dialog must already be dismissed once the page data has been loaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void showsTheCleanedArticleUnderTheTitleAndBackCloses() throws Exception {
        ConfigServer server = Screens.server("{\"articles\":{\"x.html\":\"<html><body><p>outside</p><div class='para'>Stripes"
                + "<sup class='sup--normal'>[1]</sup><a class='image-link' href='/i'><img src='a.png'></a>"
                + "<a href='/w'>wiki</a><img src='b.png' style='width:9px'></div></body></html>\"}}");
        ArticleDetailActivity[] a = new ArticleDetailActivity[1];
        String html = show(a);
        // Stopped before asserting, since the HTML is already captured; a failing assertion would
        // otherwise leave the port bound.
        server.stop();
        assertEquals("Tiger", ((QMUITopBarLayout) a[0].findViewById(R.id.topbar)).getTitleView().getText().toString());
        assertTrue(html, html.contains("Stripes") && html.contains("<a>wiki</a>")
                && html.contains("<img src=\"b.png\" width=\"100%\" height=\"auto\">"));
        // Each must be absent: text outside the para div, the footnote, the image inside the image
        // link, and every href and style attribute.
        for (String gone : new String[] {"outside", "[1]", "a.png", "href", "style"}) {
            assertFalse(html, html.contains(gone));
        }

        a[0].findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(a[0].isFinishing());
    }

    @Test
    public void serverDownShowsAnEmptyPage() {
        // No server is started, so the fetch fails and the loaded data must be the empty string.
        assertEquals("", show(new ArticleDetailActivity[1]));
    }
}
