/*
 * Draws custom views onto a recording Canvas under native graphics and checks what they draw:
 * StrokeTextView's outline pass, ProgressWebView's progress bar and GridSpacingItemDecoration's
 * offsets. Each test appends to the shared draws list and compares its string form, so entries
 * appear in call order.
 */
package animal.world.rten.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import animal.world.rten.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> draws = new ArrayList<>();
    /** Records the bars and the paint of each text drawn. */
    private final Canvas canvas = new Canvas() {
        @Override
        public boolean getClipBounds(Rect r) {
            // A fixed 400 by 400 clip, so that drawing code which queries the clip sees a
            // non-empty area.
            r.set(0, 0, 400, 400);
            return true;
        }

        @Override
        public void drawRect(float l, float t, float r, float b, Paint p) {
            draws.add("rect " + r);
        }

        @Override
        public void drawText(CharSequence s, int i, int n, float x, float y, Paint p) {
            draws.add(p.getStyle() + " " + p.getColor() + " " + p.getStrokeWidth());
        }
    };

    @Test
    public void strokeTextDrawsTheDefaultOutlineUnderTheText() {
        StrokeTextView view = new StrokeTextView(context);
        view.setText("Hi");
        view.setTextColor(0xff000000);
        view.measure(0, 0);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(canvas);
        // Two text draws in order: STROKE in colour -1 (0xffffffff) with width 2.0, then FILL in
        // the set colour -16777216 (0xff000000) with width 0.
        assertEquals("[STROKE -1 2.0, FILL -16777216 0.0]", draws.toString());
    }

    @Test
    public void webViewBarFollowsPageProgressAndHidesAtTheEnd() {
        ProgressWebView web = new ProgressWebView(context, null);
        WebChromeClient client = shadowOf(web).getWebChromeClient();
        View bar = web.getChildAt(0);
        // The bar is given a width of 350 and a height of 6, so the width it draws depends only on
        // the progress.
        bar.layout(0, 0, 350, 6);
        client.onProgressChanged(web, 33);
        bar.draw(canvas);
        // 350 × 33 / 100 is 115.5, and the rectangle's recorded right edge is 115.0.
        assertEquals("[rect 115.0]", draws.toString());
        assertEquals(View.VISIBLE, bar.getVisibility());
        client.onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void gridSpacingSplitsColumnsAndGapsLaterRows() {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new GridLayoutManager(context, 3));
        list.addItemDecoration(new GridSpacingItemDecoration(3, 10, 30));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int t) {
                return new RecyclerView.ViewHolder(new View(context)) { };
            }

            public void onBindViewHolder(RecyclerView.ViewHolder h, int i) { }

            public int getItemCount() {
                return 6;
            }
        });
        // An exact 300 by 900 measure lays out all six items, two rows of three, so that each one
        // is decorated.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 900);
        Rect r = new Rect();
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getLayoutManager().calculateItemDecorationsForChild(list.getChildAt(i), r);
            draws.add(r.left + " " + r.top + " " + r.right);
        }
        // Each entry is left, top and right for one child. Across a row of three, the left and
        // right offsets go 0/20, 10/10 and 20/0, so each item gives up 20 in all; the first row
        // gets top 0 and the second row top 10.
        assertEquals("[0 0 20, 10 0 10, 20 0 0, 0 10 20, 10 10 10, 20 10 0]", draws.toString());
    }
}
