/*
 * Draws a translucent dark bubble behind a FrameLayout's children. The constructor adds the arrow
 * height to the top padding so the children sit inside the box. onDraw paints the shape through
 * BubbleDrawer before the children are drawn, using the arrow position that the setters store in
 * it.
 */
package com.obviro.teacher.components.widgets.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A tip bubble: a rounded box with an arrow on its top edge, arrowPosition pixels from its left.
 */
public class BubbleLayout extends FrameLayout {
    private final BubbleDrawer drawer;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawer = new BubbleDrawer(getResources().getDisplayMetrics().density);
        // FrameLayout skips onDraw by default, so without this call the bubble would not be
        // painted.
        setWillNotDraw(false);
        int pad = drawer.arrowHeight;
        setPadding(getPaddingLeft(), getPaddingTop() + pad, getPaddingRight(), getPaddingBottom());
    }

    public int getArrowPosition() {
        return (int) drawer.arrowPosition;
    }

    public void setArrowPosition(int position) {
        setArrowPosition((float) position);
    }

    public void setArrowPosition(float position) {
        drawer.arrowPosition = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawer.draw(canvas, getWidth(), getHeight());
        super.onDraw(canvas);
    }

    /** Draws the bubble; shared with BubbleTextView. */
    static class BubbleDrawer {
        final int arrowHeight;
        final float radius;
        float arrowPosition;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF rect = new RectF();

        BubbleDrawer(float density) {
            // All sizes are density-scaled. For example, density 3 gives an 18-pixel arrow height
            // and corner radius, and a default arrow position of 60 pixels.
            arrowHeight = (int) (6 * density);
            radius = 6 * density;
            arrowPosition = 20 * density;
            paint.setColor(Color.parseColor("#CC000000"));
        }

        void draw(Canvas canvas, int width, int height) {
            // The box starts below the arrow's height, which leaves the top strip free for the
            // arrow.
            rect.set(0, arrowHeight, width, height);
            canvas.drawRoundRect(rect, radius, radius, paint);
            // Clamps the tip so that the arrow's base, which reaches arrowHeight to either side,
            // stays within the width. For example, width 100, arrowHeight 18 and position 95 give
            // 82.
            float x = Math.max(arrowHeight, Math.min(arrowPosition, width - arrowHeight));
            path.reset();
            path.moveTo(x - arrowHeight, arrowHeight);
            path.lineTo(x, 0);
            path.lineTo(x + arrowHeight, arrowHeight);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
