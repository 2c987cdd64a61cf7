package animal.world.rten.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a filled bar from the left edge, with its width set as a percentage of the view width.
 */
public class ProgressView extends View {

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ProgressView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initPaint();
    }

    private int height;
    private Paint paint;
    /**
     * Width is zero until the first onSizeChanged, so nothing is drawn before layout.
     */
    private int width;
    private int progress;

    private void initPaint() {
        Paint paint2 = new Paint();
        this.paint = paint2;
        paint2.setDither(true);
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(10.0f);
        // -65536 is 0xFFFF0000, which is opaque red. setColor replaces it.
        this.paint.setColor(-65536);
    }

    /**
     * Example: width 350 and progress 33 give 11550 / 100 = 115 px, with the fraction dropped.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // progress is a percentage of the view width, computed in integer math
        canvas.drawRect(0.0f, 0.0f, (float) (this.width * this.progress / 100), (float) this.height, this.paint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int i, int i2, int i3, int i4) {
        this.width = i;
        this.height = i2;
        super.onSizeChanged(i, i2, i3, i4);
    }

    public void setColor(int i) {
        this.paint.setColor(i);
    }

    public void setProgress(int i) {
        this.progress = i;
        // Calling invalidate makes onDraw run again with the new value.
        invalidate();
    }
}
