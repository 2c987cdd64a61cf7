/*
 * Draws outlined text by keeping a second TextView built from the same attributes. That view's
 * paint is switched to stroke style, using the colour and width read from AttrIds.ids, and it is
 * drawn beneath this view's normal text. Measuring copies this view's text into the outline view
 * and measures it with the same specs, layout passes it the same bounds, and layout params are
 * mirrored, so both show the same string at the same size.
 */
package animal.world.rten.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import animal.world.rten.AttrIds;

public class StrokeTextView extends AppCompatTextView {
    private TextView strokeText = null;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built from the same AttributeSet, so it reads the same text size, font and padding
        // attributes as this view.
        this.strokeText = new TextView(context, attrs, defStyleAttr);
        initStroke(attrs);
    }

    private void initStroke(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, AttrIds.ids);
        // Index 0 of AttrIds.ids is the outline colour, defaulting to opaque white. Index 1 is the
        // stroke width, defaulting to 2 px.
        int color = attributes.getColor(0, Color.WHITE);
        float strokeWidth = attributes.getDimension(1, 2.0f);
        TextPaint paint = this.strokeText.getPaint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        this.strokeText.setTextColor(color);
        // Gravity is copied once here; later setGravity calls on this view do not reach the
        // outline.
        this.strokeText.setGravity(getGravity());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is drawn first and super.onDraw second, so the fill covers the inner half of
        // the outline.
        this.strokeText.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.strokeText.layout(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence text = this.strokeText.getText();
        if (text == null || !text.equals(getText())) {
            this.strokeText.setText(getText());
            postInvalidate();
        }
        this.strokeText.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        this.strokeText.setLayoutParams(params);
    }
}
