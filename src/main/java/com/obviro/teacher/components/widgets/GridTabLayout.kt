/*
 * Lays out a list of string tabs as a grid of fixed-width rows and draws dividers, an underline
 * and a selection indicator over them. setTabs stores the titles, and notifyDataSetChanged
 * rebuilds one horizontal LinearLayout per row, inflating one tagged tab view per title; a tab's
 * row is getLinePosFromPosition(position) and its column is position modulo the span count. A
 * click calls setCurrentTab, which recolors titles and then either redraws or animates: calcOffset
 * fills mLastP and mCurrentP, the ValueAnimator blends them through PointEvaluator, and
 * onAnimationUpdate copies each frame into mIndicatorRect, which onDraw paints. Selection lookups
 * index mTabsContainers, so tabs must be set before a tab is selected.
 */
package com.obviro.teacher.components.widgets

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.DensityUtil

class GridTabLayout : LinearLayout, ValueAnimator.AnimatorUpdateListener {

    /**
     * Receives select and reselect callbacks from tab clicks; stays null until
     * setTabSelectedListener, and clicks still switch tabs without it.
     */
    private var mListener: OnTabSelectListener? = null
    /**
     * Titles that drive every loop in this class; the tab at index i sits in row
     * getLinePosFromPosition(i), column i % mSpanCount.
     */
    private var mTabs = ArrayList<String>()
    /**
     * One horizontal row container per grid line, kept in row order so that a row index can index
     * this list directly.
     */
    private var mTabsContainers = ArrayList<LinearLayout>()
    /**
     * mCurrentTab survives notifyDataSetChanged, so a rebuilt list keeps the same selected index;
     * if the new list is shorter, no title gets the selected color.
     */
    private var mCurrentTab = 0
    /**
     * Set to the old mCurrentTab before each change so calcOffset knows where the indicator
     * animation starts.
     */
    private var mLastTab = 0
    private var mIndicatorBounceEnable = false

    private var mTabPadding = 0f
    private var mTextSelectColor = 0
    private var mTextUnSelectColor = 0
    /**
     * Row height in pixels; it also serves as the vertical offset of each row, because row n
     * starts at n * mLineHeight.
     */
    private var mLineHeight = 0

    /**
     * One of the TEXT_BOLD_* values; BOTH bolds every title, SELECT bolds only the selected one,
     * NONE bolds none.
     */
    private var mTextBold = TEXT_BOLD_NONE
    private var mIndicatorAnimEnable = false
    /**
     * Zero means the indicator spans the whole tab width; a positive value centers an indicator of
     * that width inside the tab.
     */
    private var mIndicatorWidth = 0f
    /**
     * In block style a negative value is replaced on draw by the row height minus the top and
     * bottom margins.
     */
    private var mIndicatorHeight = 0f
    private var mIndicatorCornerRadius = 0f
    private var mIndicatorMarginLeft = 0f
    private var mIndicatorMarginTop = 0f
    private var mIndicatorMarginRight = 0f
    private var mIndicatorMarginBottom = 0f
    /**
     * Only Gravity.BOTTOM is checked; any other value places the normal indicator at the top of
     * the selected row.
     */
    private var mIndicatorGravity = 0
    private var mIndicatorStyle = STYLE_NORMAL
    private var mIndicatorColor = 0
    private var mDividerColor = 0

    /**
     * A width of zero turns the vertical dividers off.
     */
    private var mDividerWidth = 0f

    private var mDividerPadding = 0f

    private var mUnderlineColor = 0
    private var mUnderlineHeight = 0f
    private var mUnderlineGravity = 0

    /**
     * indicator Rect,附带偏移量
     */
    private val mIndicatorRect = Rect()
    /**
     * A single drawable is reused for every indicator draw; its bounds, color and radius are reset
     * on each onDraw.
     */
    private val mIndicatorDrawable = GradientDrawable()
    private val mRectPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mDividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Replaced in the constructor by the attribute value, which defaults to
     * DEFAULT_ANIMATION_DURATION.
     */
    private var mIndicatorAnimDuration = 300L
    /**
     * End point of the indicator animation; the animator holds this object and calcOffset mutates
     * it in place.
     */
    private val mCurrentP = IndicatorPoint()
    /**
     * Start point of the indicator animation, mutated in place like mCurrentP.
     */
    private val mLastP = IndicatorPoint()
    /**
     * With animation on, the indicator rect is computed from the layout only on the first draw;
     * after that only animation frames move it.
     */
    private var mIsFirstDraw = true
    private var mHeight = 0
    /**
     * Tabs per row; it divides mScreenWidth for tab width and drives every row/column calculation.
     */
    private var mSpanCount = SPAN_COUNT

    /**
     * 利用ValueAnimator提供的百分比进行对indicator位置的矫正
     */
    private var mValueAnimator: ValueAnimator? = null

    /**
     * Tab width is derived from the display width rather than this view's measured width, e.g.
     * 1080 px / 4 = 270 px per tab.
     */
    private var mScreenWidth = 0

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        // Without attributes, the styled defaults below apply and no layout height is read.
        // A ViewGroup skips onDraw unless this flag is cleared, and the dividers, underline and
        // indicator are all drawn in onDraw.
        setWillNotDraw(false)
        // Child views are not clipped to their bounds and drawing is not clipped to this view's
        // padding.
        setClipChildren(false)
        setClipToPadding(false)

        // The styled array must be recycled before any early exit; recycle is called once all
        // attributes are read.
        val ta =
            context.obtainStyledAttributes(attrs, R.styleable.GridTabLayout)

        mSpanCount = ta.getInt(R.styleable.GridTabLayout_m_span_count, SPAN_COUNT)
        mTabPadding = ta.getDimension(R.styleable.GridTabLayout_m_tab_padding, 0f)
        mTextSelectColor =
            ta.getColor(R.styleable.GridTabLayout_m_text_select_color, Color.parseColor("#FFFFFF"))
        mTextUnSelectColor =
            ta.getColor(
                R.styleable.GridTabLayout_m_text_unselect_color,
                Color.parseColor("#AAFFFFFF")
            )
        // Default row height is 40 dp converted to pixels, then truncated to an Int.
        mLineHeight = ta.getDimension(
            R.styleable.GridTabLayout_m_line_height, DensityUtil.dip2px(
                40f
            ).toFloat()
        ).toInt()

        mTextBold = ta.getInt(R.styleable.GridTabLayout_m_text_bold, TEXT_BOLD_NONE)
        // Animation defaults to on when the attribute is absent.
        mIndicatorAnimEnable = ta.getBoolean(R.styleable.GridTabLayout_m_indicator_anim_enable, true)

        mIndicatorWidth = ta.getDimension(R.styleable.GridTabLayout_m_indicator_width, 0f)
        mIndicatorHeight = ta.getDimension(R.styleable.GridTabLayout_m_indicator_height, 0f)
        mIndicatorCornerRadius =
            ta.getDimension(R.styleable.GridTabLayout_m_indicator_corner_radius, 0f)
        mIndicatorMarginLeft = ta.getDimension(R.styleable.GridTabLayout_m_indicator_margin_left, 0f)
        mIndicatorMarginRight = ta.getDimension(R.styleable.GridTabLayout_m_indicator_margin_right, 0f)
        mIndicatorMarginTop = ta.getDimension(R.styleable.GridTabLayout_m_indicator_margin_top, 0f)
        mIndicatorMarginBottom = ta.getDimension(R.styleable.GridTabLayout_m_indicator_margin_bottom, 0f)
        mIndicatorGravity = ta.getInt(R.styleable.GridTabLayout_m_indicator_gravity, Gravity.BOTTOM)
        mIndicatorStyle = ta.getInt(R.styleable.GridTabLayout_m_indicator_style, STYLE_NORMAL)
        mIndicatorColor =
            ta.getColor(R.styleable.GridTabLayout_m_indicator_color, Color.parseColor("#DADADA"))

        mDividerColor =
            ta.getColor(R.styleable.GridTabLayout_m_divider_color, Color.parseColor("#DADADA"))
        mDividerWidth = ta.getDimension(R.styleable.GridTabLayout_m_divider_width, 0f)
        mDividerPadding = ta.getDimension(R.styleable.GridTabLayout_m_divider_padding, 0f)

        mUnderlineColor =
            ta.getColor(R.styleable.GridTabLayout_m_underline_color, Color.parseColor("#FFFFFF"))
        mUnderlineHeight =
            ta.getDimension(
                R.styleable.GridTabLayout_m_underline_height,
                DensityUtil.dip2px(2f).toFloat()
            )
        mUnderlineGravity = ta.getInt(R.styleable.GridTabLayout_m_underline_gravity, Gravity.BOTTOM)

        mIndicatorAnimDuration =
            ta.getInt(R.styleable.GridTabLayout_m_indicator_anim_duration, DEFAULT_ANIMATION_DURATION)
                .toLong()

        ta.recycle()

        // The raw layout_height string from the android namespace, read directly from the
        // attribute set.
        val heightAttr: String? =
            attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "layout_height")
        // 非 match_parent(-1) / wrap_content(-2) 时读取具体高度
        if (null != attrs && heightAttr != "-1"
            && heightAttr != "-2"
        ) {
            val systemAttrs = context.obtainStyledAttributes(
                attrs,
                intArrayOf(android.R.attr.layout_height)
            )
            // For a concrete height such as a dp value this yields pixels; when the attribute is
            // missing, WRAP_CONTENT is the fallback.
            mHeight = systemAttrs.getDimensionPixelSize(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            systemAttrs.recycle()
        }

        mScreenWidth = context.resources.displayMetrics.widthPixels

        // The animator is built with the two point objects; calcOffset later re-sets them as
        // object values before each start.
        mValueAnimator = ValueAnimator.ofObject(PointEvaluator(), mLastP, mCurrentP)

        mValueAnimator?.apply {
            // Each animation frame calls back into onAnimationUpdate on this view.
            addUpdateListener(this@GridTabLayout)
        }

    }

    /**
     * An empty list is rejected with IllegalArgumentException before any state changes, so the
     * previous tabs stay intact.
     */
    @Throws(Throwable::class)
    fun setTabs(tabs: ArrayList<String>) {
        if (tabs.isEmpty()) {
            throw IllegalArgumentException("Tabs can not be empty !")
        }

        mTabs.clear()
        mTabs.addAll(tabs)
        notifyDataSetChanged()
    }

    /**
     * Removes every row, rebuilds them from mTabs in index order, then applies padding and bold
     * style before coloring the selection; addTab depends on that ascending order to know when to
     * start a new row.
     */
    fun notifyDataSetChanged() {
        //清空远view
        for (i in mTabsContainers.indices) {
            mTabsContainers[i].removeAllViews()
            removeView(mTabsContainers[i])
        }
        mTabsContainers.clear()

        for ((index, _) in mTabs.withIndex()) {
            // Each tab is inflated without a parent and tagged with its index, which the click
            // listener reads back as its position.
            val tabView = View.inflate(context, R.layout.layout_tab_grid, null)
            tabView.tag = index
            addTab(index, tabView)
        }
        updateTabStyle()
        updateTabSelection(mCurrentTab)
    }

    private fun addTab(position: Int, tabView: View) {
        val title: TextView = tabView.findViewById(R.id.tv_tab_title)
        title.text = mTabs[position]

        // The position is taken from the clicked view's tag rather than the captured parameter, so
        // it matches the view itself.
        tabView.setOnClickListener { v ->
            val position = v.tag as Int
            // A click on a different tab moves the selection first and then notifies; a click on
            // the selected tab only reports a reselect.
            if (mCurrentTab != position) {
                setCurrentTab(position)
                mListener?.onTabSelect(position)
            } else {
                mListener?.onTabReselect(position)
            }
        }

        // Each tab gets a fixed width and fills the row height; for example, with span 4 on a 1080
        // px display every tab is 270 px wide.
        val itemWidth = mScreenWidth / mSpanCount
        val lp = LayoutParams(itemWidth, LayoutParams.MATCH_PARENT)
        val linePos: Int = getLinePosFromPosition(position)

        //当前位置有横向容器项
        if (mTabsContainers.size == linePos + 1) {
            mTabsContainers[linePos].addView(tabView, position % mSpanCount, lp)
        } else {
            //新的横向容器项
            val container = LinearLayout(context)
            container.orientation = HORIZONTAL
            container.addView(tabView, position % mSpanCount, lp)
            mTabsContainers.add(container)

            // This overload takes width and height: -1 is MATCH_PARENT width and the height is the
            // fixed row height.
            addView(container, -1, mLineHeight)
        }

    }

    /**
     * Gives the zero-based row of a tab and always equals position / mSpanCount; with span 4,
     * position 3 gives 4 / 4 - 1 = 0, and position 4 gives 5 / 4 = 1.
     */
    private fun getLinePosFromPosition(position: Int): Int {
        return if ((position + 1) % mSpanCount == 0) {
            (position + 1) / mSpanCount - 1
        } else {
            (position + 1) / mSpanCount
        }
    }

    /**
     * Records the previous tab, recolors titles, then either animates the indicator or simply
     * redraws so that onDraw recomputes the rect.
     */
    fun setCurrentTab(position: Int) {
        mLastTab = mCurrentTab
        mCurrentTab = position
        updateTabSelection(position)
        if (mIndicatorAnimEnable) {
            calcOffset()
        } else {
            invalidate()
        }
    }

    fun getCurrentTab(): Int {
        return mCurrentTab
    }

    /**
     * Builds both endpoints in this view's coordinates: tab left and right come from the row, and
     * top and bottom are shifted down by the row index times mLineHeight. Padding is added later
     * in onDraw.
     */
    private fun calcOffset() {

        /**
         * 对当前位置设置当前位置Rect
         */
        var currentTabView =
            mTabsContainers[getLinePosFromPosition(mCurrentTab)].getChildAt(mCurrentTab % mSpanCount)
        val l: Float = currentTabView.left.toFloat()
        val r: Float = currentTabView.right.toFloat()
        val linePos: Int = getLinePosFromPosition(mCurrentTab)
        val t: Float = currentTabView.top + (linePos * mLineHeight).toFloat()
        val b: Float = currentTabView.bottom + (linePos * mLineHeight).toFloat()
        mCurrentP.left = l
        mCurrentP.right = r
        mCurrentP.top = t
        mCurrentP.bottom = b

        /**
         * 对为上一位置设置当前位置Rect
         */
        currentTabView =
            mTabsContainers[getLinePosFromPosition(mLastTab)].getChildAt(mLastTab % mSpanCount)
        val lLast: Float = currentTabView.left.toFloat()
        val rLast: Float = currentTabView.right.toFloat()

        val linePosLast: Int = getLinePosFromPosition(mLastTab)
        val tLast: Float = currentTabView.top + (linePosLast * mLineHeight).toFloat()
        val bLast: Float = currentTabView.bottom + (linePosLast * mLineHeight).toFloat()
        mLastP.left = lLast
        mLastP.right = rLast
        mLastP.top = tLast
        mLastP.bottom = bLast

        // Identical endpoints, as when reselecting through setCurrentTab, need no animation, so
        // only a redraw is requested.
        if (mLastP.left == mCurrentP.left
            && mLastP.right == mCurrentP.right
            && mLastP.top == mCurrentP.top
            && mLastP.bottom == mCurrentP.bottom
        ) {
            invalidate()
        } else {
            // Both point objects were mutated in place, so they are re-set as the animator's
            // values before it restarts.
            mValueAnimator?.setObjectValues(mLastP, mCurrentP)
            if (mIndicatorAnimEnable) {
                mValueAnimator?.interpolator = LinearInterpolator()
            }
            mValueAnimator?.duration = mIndicatorAnimDuration
            mValueAnimator?.start()
        }
    }


    /**
     * Copies the interpolated point into mIndicatorRect, truncating to ints, and requests a draw;
     * onDraw does not recompute the rect while animation is enabled.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val offset = animation.animatedValue

        val currentTabView =
            mTabsContainers[getLinePosFromPosition(mCurrentTab)].getChildAt(mCurrentTab % mSpanCount)

        if (offset is IndicatorPoint) {
            mIndicatorRect.left = offset.left.toInt()
            mIndicatorRect.right = offset.right.toInt()
            mIndicatorRect.top = offset.top.toInt()
            mIndicatorRect.bottom = offset.bottom.toInt()

            // 指定了指示器宽度时在tab内居中
            if (mIndicatorWidth > 0) {
                val offsetDiff: Float = (currentTabView.width - mIndicatorWidth) / 2
                mIndicatorRect.left = (offset.left + offsetDiff).toInt()
                mIndicatorRect.right = (mIndicatorRect.left + mIndicatorWidth).toInt()
            }
        }
        invalidate()
    }

    /**
     * Only colors and, in TEXT_BOLD_SELECT mode, bold are toggled here; padding and the other bold
     * modes are set in updateTabStyle.
     */
    private fun updateTabSelection(position: Int) {
        for (i in 0 until mTabs.size) {
            val linePos: Int = getLinePosFromPosition(i)
            val tabView: View = mTabsContainers[linePos].getChildAt(i % mSpanCount)
            val isSelect: Boolean = i == position

            val tabTextView = tabView.findViewById<TextView>(R.id.tv_tab_title)
            tabTextView.setTextColor(if (isSelect) mTextSelectColor else mTextUnSelectColor)
            if (mTextBold == TEXT_BOLD_SELECT) {
                tabTextView.paint.isFakeBoldText = isSelect
            }

        }
    }

    /**
     * Applies horizontal padding to every tab, colors the current one and sets bold for every
     * title to true only in TEXT_BOLD_BOTH mode.
     */
    private fun updateTabStyle() {

        for (i in 0 until mTabs.size) {
            val linePos: Int = getLinePosFromPosition(i)
            val tabView: View = mTabsContainers[linePos].getChildAt(i % mSpanCount)
            tabView.setPadding(mTabPadding.toInt(), 0, mTabPadding.toInt(), 0)
            val tabTextView =
                tabView.findViewById<TextView>(R.id.tv_tab_title)
            tabTextView.setTextColor(if (i == mCurrentTab) mTextSelectColor else mTextUnSelectColor)
            tabTextView.paint.isFakeBoldText = mTextBold == TEXT_BOLD_BOTH
        }
    }

    /**
     * Sets mIndicatorRect straight from the current tab's layout with no animation, using the same
     * row offset and centering rules as calcOffset and onAnimationUpdate.
     */
    private fun calcIndicatorRect() {
        val currentTabView =
            mTabsContainers[getLinePosFromPosition(mCurrentTab)].getChildAt(mCurrentTab % mSpanCount)
        val linePos: Int = getLinePosFromPosition(mCurrentTab)
        val l: Float = currentTabView.left.toFloat()
        val r: Float = currentTabView.right.toFloat()
        val t: Float = currentTabView.top + (linePos * mLineHeight).toFloat()
        val b: Float = currentTabView.bottom + (linePos * mLineHeight).toFloat()
        mIndicatorRect.left = l.toInt()
        mIndicatorRect.right = r.toInt()
        mIndicatorRect.top = t.toInt()
        mIndicatorRect.bottom = b.toInt()

        if (mIndicatorWidth > 0) {
            //Left
            mIndicatorRect.left = (l + (currentTabView.width - mIndicatorWidth) / 2).toInt()
            //Right
            mIndicatorRect.right = (mIndicatorRect.left + mIndicatorWidth).toInt()
        }
    }

    /**
     * Draws in this order: dividers, underline, then the indicator. Nothing is drawn in the layout
     * editor or when there are no tabs.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isInEditMode || mTabs.size <= 0) {
            return
        }

        val paddingLeft: Int = paddingLeft

        // draw divider
        if (mDividerWidth > 0) {
            mDividerPaint.strokeWidth = mDividerWidth
            mDividerPaint.color = mDividerColor
            // A divider is drawn at the right edge of every tab except the last, spanning its row
            // height minus mDividerPadding at top and bottom.
            for (i in 0 until mTabs.size - 1) {
                val tabView =
                    mTabsContainers[getLinePosFromPosition(i)].getChildAt(i % mSpanCount)
                val linePos = getLinePosFromPosition(i)
                canvas.drawLine(
                    (paddingLeft + tabView.right).toFloat(), mLineHeight * linePos + mDividerPadding,
                    (paddingLeft + tabView.right).toFloat(),
                    mLineHeight * (linePos + 1) - mDividerPadding,
                    mDividerPaint
                )
            }
        }

        // draw underline
        if (mUnderlineHeight > 0) {
            mRectPaint.color = mUnderlineColor
            // The underline spans the full view width at the bottom of the whole view, or at its
            // top for any other gravity.
            if (mUnderlineGravity == Gravity.BOTTOM) {
                canvas.drawRect(
                    paddingLeft.toFloat(), height - mUnderlineHeight, (width + paddingLeft).toFloat(),
                    height.toFloat(), mRectPaint
                )
            } else {
                canvas.drawRect(
                    paddingLeft.toFloat(), 0f, (width + paddingLeft).toFloat(), mUnderlineHeight,
                    mRectPaint
                )
            }
        }

        // With animation on, only the first draw seeds the rect; afterwards onAnimationUpdate owns
        // it. With animation off, every draw recomputes it from the current tab.
        if (mIndicatorAnimEnable) {
            if (mIsFirstDraw) {
                mIsFirstDraw = false
                //初始Indicator位置
                calcIndicatorRect()
            }
        } else {
            calcIndicatorRect()
        }

        val linePos = getLinePosFromPosition(mCurrentTab)
        // draw indicator line
        when (mIndicatorStyle) {
            // The triangle style draws no indicator.
            STYLE_TRIANGLE -> {}
            STYLE_BLOCK -> {
                if (mIndicatorHeight < 0) {
                    // The derived height is stored, so it is computed once; e.g. a 40 px row with
                    // 4 px top and bottom margins gives 32.
                    mIndicatorHeight = mLineHeight - mIndicatorMarginTop - mIndicatorMarginBottom
                }
                if (mIndicatorHeight > 0) {
                    // The radius is clamped to half the height, so a 32 px block has at most a 16
                    // px radius, giving fully rounded ends.
                    if (mIndicatorCornerRadius < 0 || mIndicatorCornerRadius > mIndicatorHeight / 2) {
                        mIndicatorCornerRadius = mIndicatorHeight / 2
                    }

                    mIndicatorDrawable.setColor(mIndicatorColor)
                    mIndicatorDrawable.setBounds(
                        paddingLeft + mIndicatorMarginLeft.toInt() + mIndicatorRect.left,
                        mIndicatorRect.top + mIndicatorMarginTop.toInt(),
                        (paddingLeft + mIndicatorRect.right - mIndicatorMarginRight).toInt(),
                        mIndicatorRect.top + (mIndicatorMarginTop + mIndicatorHeight).toInt()
                    )
                    mIndicatorDrawable.cornerRadius = mIndicatorCornerRadius
                    mIndicatorDrawable.draw(canvas)
                }
            }
            else -> {
                if (mIndicatorHeight > 0) {
                    mIndicatorDrawable.setColor(mIndicatorColor)
                    // Bottom gravity measures from the height of the whole view, not the selected
                    // row; the other branch uses the row top, mLineHeight * linePos.
                    if (mIndicatorGravity == Gravity.BOTTOM) {
                        mIndicatorDrawable.setBounds(
                            paddingLeft + mIndicatorMarginLeft.toInt() + mIndicatorRect.left,
                            height - mIndicatorHeight.toInt() - mIndicatorMarginBottom.toInt(),
                            paddingLeft + mIndicatorRect.right - mIndicatorMarginRight.toInt(),
                            height - mIndicatorMarginBottom.toInt()
                        )
                    } else {
                        mIndicatorDrawable.setBounds(
                            paddingLeft + mIndicatorMarginLeft.toInt() + mIndicatorRect.left,
                            mLineHeight * linePos + mIndicatorMarginTop.toInt(),
                            paddingLeft + mIndicatorRect.right - mIndicatorMarginRight.toInt(),
                            mLineHeight * linePos + mIndicatorHeight.toInt() + mIndicatorMarginTop.toInt()
                        )
                    }
                    mIndicatorDrawable.cornerRadius = mIndicatorCornerRadius
                    mIndicatorDrawable.draw(canvas)
                }
            }
        }

    }

    fun setTabSelectedListener(listener: OnTabSelectListener) {
        mListener = listener
    }

    interface OnTabSelectListener {
        fun onTabSelect(position: Int)
        fun onTabReselect(position: Int)
    }

    /**
     * Linear blend of each edge: for fraction 0.25 moving left from 0 to 270, the left edge is 0 +
     * 0.25 * 270 = 67.5. A new point is returned for every frame.
     */
    inner class PointEvaluator : TypeEvaluator<IndicatorPoint> {
        override fun evaluate(
            fraction: Float,
            startValue: IndicatorPoint,
            endValue: IndicatorPoint
        ): IndicatorPoint {
            val l = startValue.left + fraction * (endValue.left - startValue.left)
            val r = startValue.right + fraction * (endValue.right - startValue.right)
            val t = startValue.top + fraction * (endValue.top - startValue.top)
            val b = startValue.bottom + fraction * (endValue.bottom - startValue.bottom)

            val point = IndicatorPoint()
            with(point) {
                left = l
                right = r
                top = t
                bottom = b
            }

            return point

        }
    }

    /**
     * 自定义一个简单指示器数据存储类
     * 方便动画估值器改变值以及最后onAnimationUpdate获取最终属性值
     */
    inner class IndicatorPoint {
        var left = 0f
        var right = 0f
        var top = 0f
        var bottom = 0f

    }

    /**
     * Default span count for the m_span_count attribute and the starting value of mSpanCount.
     */
    companion object {
        /***
         *
         * **********************TabLayout属性***********************
         */
        const val SPAN_COUNT = 4
        /**
         * Milliseconds; used as the indicator animation duration when the attribute is absent.
         */
        private const val DEFAULT_ANIMATION_DURATION = 200

        /**
         * **********************UI风格******************************
         */
        private const val STYLE_NORMAL = 0
        /**
         * Style values read from m_indicator_style; the triangle style draws nothing, block draws
         * a rounded box inside the row, and any other value draws the normal bar.
         */
        private const val STYLE_TRIANGLE = 1
        private const val STYLE_BLOCK = 2

        /**
         * **********************字体全局加粗显示******************************
         */
        private const val TEXT_BOLD_BOTH = 0
        /**
         * The default bold mode, under which updateTabStyle clears bold on every title and
         * updateTabSelection never sets it.
         */
        private const val TEXT_BOLD_NONE = 1
        private const val TEXT_BOLD_SELECT = 2

    }
}
