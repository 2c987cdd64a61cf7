/*
 * Shows one article in a web view. start passes a DataModel as a serializable extra, and initData
 * reads it back, sets the title and loads the article. The page HTML is fetched and trimmed on a
 * background thread, then handed to the UI thread, which closes the tip dialog and loads the HTML.
 */
package animal.world.rten.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import animal.world.rten.R;
import animal.world.rten.ads.AdActivity;
import animal.world.rten.entity.DataModel;
import animal.world.rten.util.HtmlFetcher;
import animal.world.rten.view.ProgressWebView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    /**
     * The fetch and parse run off the main thread. Only the final step touches views, through
     * topBar.post.
     */
    private void loadArticle(String urlStr) {
        showTipDialog("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();

                Document doc = Jsoup.parse(HtmlFetcher.fetch(urlStr));
                // Only div.para paragraphs are kept. The removals and edits below act within them.
                Elements el = doc.select("div.para");
                Elements supE = el.select("sup.sup--normal");
                supE.remove();
                Elements aE = el.select("a.image-link");
                aE.remove();

                Elements imgs = el.select("img");
                // Dropping the inline style lets width 100% and auto height fit each image to the
                // view width.
                for (Element img : imgs) {
                    img.removeAttr("style");
                    img.attr("width", "100%").attr("height", "auto");
                }

                Elements linkEl = el.select("a");
                for (Element link : linkEl) {
                    link.removeAttr("href");
                }


                Elements replyEl = doc.getElementsByClass("reply-read");
                // This searches the whole document, but only removals inside the selected
                // paragraphs reach the HTML taken below.
                if (replyEl != null) replyEl.remove();

                // Joins the inner HTML of every matched div.para. With no matches the result is
                // empty.
                String html = el.html();

                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissTipDialog();
                        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    }
                });

            }
        }.start();
    }


    /**
     * The extra key "model" must match the key read in initData.
     */
    public static void start(Context context, DataModel model) {
        Intent it = new Intent(context, ArticleDetailActivity.class);
        it.putExtra("model", model);
        context.startActivity(it);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initData() {

        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Requires the extra put by start. Without it, model is null and the next line throws.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.getTitle());

        // The model's content field is used as the URL to fetch.
        loadArticle(model.getContent());
        showAdIfDue(bannerView, findViewById(R.id.bannerView2));
    }
}
