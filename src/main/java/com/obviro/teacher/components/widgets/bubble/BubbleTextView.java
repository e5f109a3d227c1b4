/*
 * Shows white text on a bubble background painted by a BubbleLayout.BubbleDrawer built from the
 * screen density. The constructor adds the drawer's arrowHeight to the top padding so the text
 * clears the arrow band. onDraw paints the bubble across the whole view before the text view draws
 * its text.
 */
package com.obviro.teacher.components.widgets.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text in a tip bubble with its arrow on the top edge.
 */
public class BubbleTextView extends AppCompatTextView {
    private final BubbleLayout.BubbleDrawer drawer;

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawer = new BubbleLayout.BubbleDrawer(getResources().getDisplayMetrics().density);
        setTextColor(Color.WHITE);
        setPadding(getPaddingLeft(), getPaddingTop() + drawer.arrowHeight, getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Must come before super.onDraw; drawn afterwards, the bubble would cover the text.
        drawer.draw(canvas, getWidth(), getHeight());
        super.onDraw(canvas);
    }
}
