/*
 * Implements a text view that animates between a line-limited height and its full text height. The
 * line limit set at construction is captured once; expand() measures the current (collapsed)
 * height, lifts the limit, measures the full height and animates the view's height between the
 * two, and collapse() animates back to that stored collapsed height before restoring the limit.
 * The expanded and animating flags are shared by all of these methods, so a call made while an
 * animation is running is refused. Registered listeners are told when either animation begins.
 */
package com.obviro.teacher.components.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.emoji.widget.EmojiAppCompatTextView;

import com.obviro.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class ExpandableTextView extends EmojiAppCompatTextView {
    private final int maxLines;
    private long animationDuration;
    private boolean expanded;
    private boolean animating;
    private int collapsedHeight;
    private TimeInterpolator expandInterpolator;
    private TimeInterpolator collapseInterpolator;

    private final List<OnExpandListener> onExpandListeners;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only index 0 of the styleable array is read; its value becomes the animation length in
        // milliseconds, 750 when the attribute is absent.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView, defStyleAttr, 0);
        animationDuration = typedArray.getInt(0, 750);
        typedArray.recycle();
        // Read after super() has applied the XML attributes, so this holds the line limit from
        // layout; expand() and collapse() refuse to run when it is negative, and collapse() puts
        // it back.
        maxLines = getMaxLines();
        onExpandListeners = new ArrayList<>();
        expandInterpolator = new AccelerateDecelerateInterpolator();
        collapseInterpolator = new AccelerateDecelerateInterpolator();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a limit of 0 the collapsed view is forced to a height of exactly 0, but during an
        // animation or once expanded the parent's height spec is used so the animated height can
        // show.
        super.onMeasure(widthMeasureSpec, (maxLines == 0 && !expanded && !animating) ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY) : heightMeasureSpec);
    }

    public boolean toggle() {
        return expanded ? collapse() : expand();
    }

    /**
     * 是否存在多余一行文本内容
     */
    public boolean canExpand() {
        // Compares the height with no line limit against the height with the stored limit, both at
        // the current measured width. For example, with a 40px line height, 200px full and 120px
        // limited, the 80px gap is at least one line, so it returns true. It needs an earlier
        // layout pass for the width, and it leaves the view measured with the limit applied.
        setMaxLines(Integer.MAX_VALUE);
        measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        final int fullHeight = getMeasuredHeight();
        setMaxLines(maxLines);
        measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        final int collapsedHeight = getMeasuredHeight();
        final Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        final float fontHeight = Math.abs(fontMetrics.descent - fontMetrics.ascent);
        return Math.abs(collapsedHeight - fullHeight) >= fontHeight;
    }

    public boolean expand() {
        // Refused when already expanded, mid-animation, or when the stored limit is negative;
        // false tells the caller nothing happened.
        if (expanded || animating || maxLines < 0) {
            return false;
        }
        // Listeners run before any measuring, so they see the view still collapsed.
        notifyOnExpand();
        measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Stored in the field because collapse() animates back to this value.
        collapsedHeight = getMeasuredHeight();
        animating = true;
        // The limit must be lifted before the second measure; otherwise it would return the same
        // collapsed height.
        setMaxLines(Integer.MAX_VALUE);
        measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        final int expandHeight = getMeasuredHeight();
        final ValueAnimator va = ValueAnimator.ofInt(collapsedHeight, expandHeight);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(final ValueAnimator animation) {
                // Each frame pins the view to the animated pixel height.
                setHeight((Integer) animation.getAnimatedValue());
            }
        });
        va.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(final Animator animation) {
                // Clears the fixed pixel height left by setHeight and returns to wrap_content, so
                // the view can resize later with its content.
                setMaxHeight(Integer.MAX_VALUE);
                setMinHeight(0);
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(layoutParams);
                expanded = true;
                animating = false;
            }
        });
        va.setInterpolator(expandInterpolator);
        (va).setDuration(animationDuration).start();
        return true;

    }

    public boolean collapse() {
        if (!expanded || animating || maxLines < 0) {
            return false;
        }
        notifyOnCollapse();
        // Starts from whatever height the view now has, so text changed while expanded still
        // animates from its current size.
        final int expandHeight = getMeasuredHeight();
        animating = true;
        final ValueAnimator va = ValueAnimator.ofInt(expandHeight, collapsedHeight);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(final ValueAnimator animation) {
                setHeight((Integer) animation.getAnimatedValue());
            }
        });
        va.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(final Animator animation) {
                expanded = false;
                animating = false;
                // Restored only after the animation ends, so the lines stay visible while the
                // height shrinks.
                setMaxLines(maxLines);

                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(layoutParams);
            }
        });
        va.setInterpolator(collapseInterpolator);
        (va).setDuration(animationDuration).start();
        return true;
    }

    public void setAnimationDuration(final long animationDuration) {
        this.animationDuration = animationDuration;
    }

    public void addOnExpandListener(final OnExpandListener onExpandListener) {
        onExpandListeners.add(onExpandListener);
    }

    public void removeOnExpandListener(final OnExpandListener onExpandListener) {
        onExpandListeners.remove(onExpandListener);
    }

    /**
     * Sets one interpolator for both directions; it applies from the next animation started.
     */
    public void setInterpolator(final TimeInterpolator interpolator) {
        expandInterpolator = interpolator;
        collapseInterpolator = interpolator;
    }

    public void setExpandInterpolator(final TimeInterpolator expandInterpolator) {
        this.expandInterpolator = expandInterpolator;
    }

    public TimeInterpolator getExpandInterpolator() {
        return expandInterpolator;
    }

    public void setCollapseInterpolator(final TimeInterpolator collapseInterpolator) {
        this.collapseInterpolator = collapseInterpolator;
    }

    public TimeInterpolator getCollapseInterpolator() {
        return collapseInterpolator;
    }

    public boolean isExpanded() {
        return expanded;
    }

    private void notifyOnCollapse() {
        for (final OnExpandListener onExpandListener : onExpandListeners) {
            onExpandListener.onCollapse(this);
        }
    }

    private void notifyOnExpand() {
        for (final OnExpandListener onExpandListener : onExpandListeners) {
            onExpandListener.onExpand(this);
        }
    }

    public interface OnExpandListener {
        void onExpand(final ExpandableTextView view);

        void onCollapse(final ExpandableTextView view);
    }

    /**
     * Lets callers override only one of the two callbacks.
     */
    public static class SimpleOnExpandListener implements OnExpandListener {
        public void onExpand(final ExpandableTextView view) {
        }

        public void onCollapse(final ExpandableTextView view) {
        }
    }
}
