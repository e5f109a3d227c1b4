/*
 * Draws a three-axis radar chart: four concentric grid circles, one spoke per axis, a title and
 * score label beyond each spoke's tip, and a filled region whose vertex on each axis sits at that
 * axis's fraction of the grid radius. onSizeChanged fixes the center and radius that every drawing
 * step reads, and onDraw paints the grid first and the region last. setPercents and setScores
 * replace the values and redraw.
 */
package com.obviro.teacher.components.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obviro.library.utils.DensityUtil;
import com.obviro.teacher.R;

/**
 * 首页成长看板雷达图
 */
public class RadarView extends View {
    /**
     * The titles, scores and percents arrays are indexed from 0 to count - 1, so each needs at
     * least this many entries.
     */
    private int count = 3;//多边形个数
    private int layerCount = 4;//网格层数
    private float angle;// 每个夹角的弧度
    private float radius = 0;// 网格最大半径
    private int centerX;// 中心X坐标
    private int centerY;// 中心Y坐标
    private Paint polygonPaint;// 网格圆的画笔
    private Paint linePaint;// 对角线的画笔
    private Paint txtPaint;// 绘制网格文字的画笔
    private Paint scorePaint; //绘制网格分值的画笔
    private Paint regionColorPaint; //覆盖区域填充颜色画笔
    private Paint regionLineColorPaint; //覆盖区域线条颜色画笔
    private Double[] percents = {0d, 0d, 0d}; //所占百分比，默认0
    private String[] titles = {"家园互动", "幼儿发展", "共育内容"};
    private String[] scores = {"0", "0", "0"}; //数字分值，默认0

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 2π/3 for three axes, so the spokes are 120° apart.
        angle = (float) (Math.PI * 2 / count);

        polygonPaint = new Paint();
        polygonPaint.setColor(ContextCompat.getColor(context, R.color.color_f5f5f5));
        polygonPaint.setAntiAlias(true);
        polygonPaint.setStyle(Paint.Style.STROKE);
        polygonPaint.setStrokeWidth(DensityUtil.INSTANCE.dip2px(1.5f));

        linePaint = new Paint();
        linePaint.setColor(ContextCompat.getColor(context, R.color.color_14000000));
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(DensityUtil.INSTANCE.dip2px(1.5f));

        txtPaint = new Paint();
        txtPaint.setColor(ContextCompat.getColor(context, R.color.color_1D1D1E));
        txtPaint.setAntiAlias(true);
        txtPaint.setStyle(Paint.Style.STROKE);
        txtPaint.setTypeface(Typeface.DEFAULT_BOLD);//粗体
        txtPaint.setTextSize(DensityUtil.INSTANCE.sp2px(11f));

        scorePaint = new Paint();
        scorePaint.setColor(ContextCompat.getColor(context, R.color.color_888888));
        scorePaint.setAntiAlias(true);
        scorePaint.setStyle(Paint.Style.STROKE);
        scorePaint.setTextSize(DensityUtil.INSTANCE.sp2px(11f));

        regionColorPaint = new Paint();
        regionColorPaint.setColor(ContextCompat.getColor(context, R.color.color_ffe33e));
        regionColorPaint.setStyle(Paint.Style.FILL);
        regionColorPaint.setStrokeWidth(6f);
        regionColorPaint.setAntiAlias(true);

        regionLineColorPaint = new Paint();
        regionLineColorPaint.setColor(ContextCompat.getColor(context, R.color.color_ffe33e));
        regionLineColorPaint.setAntiAlias(true);
        regionLineColorPaint.setStyle(Paint.Style.STROKE);
        regionLineColorPaint.setStrokeWidth(DensityUtil.INSTANCE.dip2px(3f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Turns on anti-aliasing and bitmap filtering for everything drawn on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        drawCircle(canvas);
        drawLines(canvas);
        drawText(canvas);
        drawRegion(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 雷达网最大半径=中心点到最近壁距离*百分比
        radius = Math.min(h, w) / 2 * 0.6f;
        centerX = w / 2;
        centerY = h / 2;
    }

    /**
     * 绘制同心圆网格
     */
    private void drawCircle(Canvas canvas) {
        // With radius 90 and four layers, the circles have radii 22.5, 45, 67.5 and 90.
        float r = radius / layerCount;// 每层圆的半径递增一个单位量
        for (int i = 1; i <= layerCount; i++) {// 绘制layerCount层圆
            float curR = r * i;// 当前半径
            for (int j = 0; j < count; j++) {
                canvas.drawCircle(centerX, centerY, curR, polygonPaint);
            }
        }
    }

    /**
     * 绘制对角线
     */
    private void drawLines(Canvas canvas) {
        for (int i = 0; i < count; i++) {// 绘制每个顶点和中心点之间的连线
            // Angles run clockwise from straight up: x uses sin and y uses minus cos, because
            // screen y grows downward. Axis 0 points up, axis 1 points down-right and axis 2
            // points down-left.
            float x = (float) (centerX + radius * Math.sin(angle * i));
            float y = (float) (centerY - radius * Math.cos(angle * i));
            canvas.drawLine(centerX, centerY, x, y, linePaint);
        }
    }

    /**
     * 绘制文字说明
     */
    private void drawText(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            // Labels sit 12px beyond each spoke's tip.
            float x = (float) (centerX + (radius + 12f) * Math.sin(angle * i));
            float y = (float) (centerY - (radius + 12f) * Math.cos(angle * i));
            // This exact float match holds only for i = 0; the top label puts its title 32px above
            // its score.
            if (angle * i == 0) {//雷达网文字正上方
                txtPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(titles[i], x, y - 32f, txtPaint);
                scorePaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(scores[i], x, y, scorePaint);
            } else if (angle * i >= Math.PI / 2 && angle * i < Math.PI) {//雷达网文字右侧
                String text = titles[i];
                Rect bounds = new Rect();
                txtPaint.getTextBounds(text, 0, text.length(), bounds);
                float fontHeight = bounds.bottom - bounds.top;//文字高度
                float fontWidth = txtPaint.measureText(text);//文字宽度
                txtPaint.setTextAlign(Paint.Align.CENTER);
                // The text is centered at x plus half its width, so its left edge starts at the
                // spoke's tip. The title's baseline is one text height below the tip, and the
                // score is 32px lower.
                canvas.drawText(titles[i], x + fontWidth / 2f, y + fontHeight, txtPaint);
                scorePaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(scores[i], x + fontWidth / 2f, (y + fontHeight + 32f), scorePaint);
            } else if (angle * i >= Math.PI && angle * i < Math.PI * 3 / 2) {//雷达网文字左侧
                String text = titles[i];
                Rect bounds = new Rect();
                txtPaint.getTextBounds(text, 0, text.length(), bounds);
                float fontWidth = txtPaint.measureText(text);//文字宽度
                float fontHeight = bounds.bottom - bounds.top;//文字高度
                txtPaint.setTextAlign(Paint.Align.CENTER);
                // This mirrors the right side: the text ends at the tip, so it extends away from
                // the chart.
                canvas.drawText(titles[i], x - fontWidth / 2f, y + fontHeight, txtPaint);
                scorePaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(scores[i], x - fontWidth / 2f, (y + fontHeight + 32f), scorePaint);
            }
        }
    }

    /**
     * 绘制覆盖区域
     */
    private void drawRegion(Canvas canvas) {
        Path path = new Path();
        int zeroCount = 0;
        int lastIndex = 0;
        for (int i = 0; i < percents.length; i++) {
            // The Double is unboxed for the comparison, so a null entry would throw here.
            // lastIndex ends as the last nonzero axis.
            if (percents[i] != 0) {
                lastIndex = i;
            } else {
                zeroCount++;
            }
        }
        //有两项为0，特殊处理
        if (zeroCount == (percents.length - 1)) {
            if (lastIndex == 0) {
                // Axis 0 is straight up, so only y changes. This uses the fill paint, whose 6px
                // stroke width still sets the line's thickness.
                canvas.drawLine(centerX, centerY, centerX, (float) (centerY - radius * percents[lastIndex]), regionColorPaint);
            } else {
                float x = (float) (centerX + radius * percents[lastIndex] * Math.sin(angle * lastIndex));
                float y = (float) (centerY - radius * percents[lastIndex] * Math.cos(angle * lastIndex));
                canvas.drawLine(centerX, centerY, x, y, regionLineColorPaint);
            }
        } else {
            for (int i = 0; i < count; i++) {
                double percent = percents[i];//百分比
                if (0 == i) {
                    float x = (float) (centerX);
                    float y = (float) (centerY - radius * percent);
                    path.moveTo(x, y);
                } else {
                    // Radius 90 with 0.5 on axis 1 gives x = cx + 45·sin 120° ≈ cx + 38.97 and y =
                    // cy − 45·cos 120° = cy + 22.5.
                    float x = (float) (centerX + radius * percent * Math.sin(angle * i));
                    float y = (float) (centerY - radius * percent * Math.cos(angle * i));
                    path.lineTo(x, y);
                }
            }
            path.close();
            canvas.drawPath(path, regionColorPaint);
        }
    }

    public void setPercents(Double[] percents) {
        // Arrays of any other length are ignored without error. The array is stored as passed, so
        // later changes to it show up on the next redraw.
        if (percents.length != count) return;
        this.percents = percents;
        invalidate();
    }

    public void setScores(String[] scores) {
        // No length check is made here; drawText reads entries 0 to count - 1.
        this.scores = scores;
        invalidate();
    }

}
