/*
 * Fills a rectangle from the left edge to a percentage of the width, at full height, in the paint
 * colour. onSizeChanged caches the size that onDraw uses, and setProgress stores the value and
 * requests a redraw.
 */
package animal.world.rten.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private int height;
    private Paint paint;
    private int width;
    private int progress;

    private void initPaint() {
        this.paint = new Paint();
        this.paint.setDither(true);
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(10.0f);
        // Opaque red until setColor replaces it.
        this.paint.setColor(Color.RED);
    }

    /**
     * Example: width 333 and progress 50 give 333 * 50 / 100 = 166, dropping the half pixel;
     * before the first size change width and height are 0, so nothing shows.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // progress is a percentage of the view width, computed in integer math
        canvas.drawRect(0.0f, 0.0f, this.width * this.progress / 100, this.height, this.paint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.width = w;
        this.height = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Takes effect on the next draw, since this does not call invalidate.
     */
    public void setColor(int color) {
        this.paint.setColor(color);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
