/*
 * Each setter stores its number and invalidates, so the arc is recomputed from both values on the
 * next draw. The stroke is 12 dp wide and uses the recordCircle colour.
 */
package com.zalmelix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.zalmelix.team449.R;

/**
 * Draws the part of a circle that value is of max value, starting at the top.
 */
public class RecordTimerview extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * Starts at 1 so that a view with no maximum set still divides by a non-zero number.
     */
    private int maxValue = 1;
    private int value;

    public RecordTimerview(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // 12 dp in pixels, e.g. 24 px at density 2.
        paint.setStrokeWidth(12 * getResources().getDisplayMetrics().density);
        paint.setColor(ContextCompat.getColor(context, R.color.recordCircle));
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the arc's outline, so insetting by half its width keeps it
        // inside the view.
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // -90 degrees is the top; e.g. value 30 of max 120 sweeps 360 * 30 / 120 = 90 degrees, a
        // quarter circle clockwise.
        canvas.drawArc(bounds, -90, 360f * value / maxValue, false, paint);
    }
}
