package animal.world.rten.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import animal.world.rten.AttrIds;

/**
 * Outlines text by drawing a second, stroke-only TextView under this view's normal text.
 */
public class StrokeTextView extends AppCompatTextView {
    private TextView strokeText = null;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public StrokeTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The stroke view is built from the same attributes, so its font, size and text metrics
        // match the outline.
        this.strokeText = new TextView(context, attributeSet, i);
        initStroke(attributeSet);
    }

    private void initStroke(AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, AttrIds.ids);
        // Index 0 of AttrIds.ids is the outline colour, defaulting to -1 (opaque white). Index 1
        // is the stroke width, defaulting to 2 px.
        int color = obtainStyledAttributes.getColor(0, -1);
        float dimension = obtainStyledAttributes.getDimension(1, 2.0f);
        TextPaint paint = this.strokeText.getPaint();
        paint.setStrokeWidth(dimension);
        paint.setStyle(Paint.Style.STROKE);
        this.strokeText.setTextColor(color);
        // Gravity is copied only once here, so later setGravity calls do not reach the outline.
        this.strokeText.setGravity(getGravity());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outline is drawn first so the filled text is painted over it.
        this.strokeText.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        this.strokeText.layout(i, i2, i3, i4);
    }

    @Override
    protected void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        CharSequence text = this.strokeText.getText();
        // Keeps the outline's text in step with this view's, picking up any text set since the
        // last measure.
        if (text == null || !text.equals(getText())) {
            this.strokeText.setText(getText());
            postInvalidate();
        }
        // Uses the same measure specs so both views size their text alike.
        this.strokeText.measure(i, i2);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super.setLayoutParams(layoutParams);
        this.strokeText.setLayoutParams(layoutParams);
    }
}
