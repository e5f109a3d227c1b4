/*
 * Lays out up to maxCount image views from a NineGridAdapter in a grid of square cells.
 * setNineGridAdapter creates, binds and adds one view per shown image and sets the container
 * height. onLayout then recomputes the cell size from the laid-out width and places the children.
 * In ADAPT mode, a single image is sized from the configured single width and height with its
 * height capped, and four images are placed two per row; NORMAL mode always uses columnsCount.
 */
package com.obviro.teacher.components.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.obviro.teacher.R
import com.obviro.teacher.components.utils.DensityUtil

import kotlin.math.min

class NineGridLayout : ViewGroup {
    private var mItemsCount = 0 // 所有格子的数量
    /**
     * This is the width from the last onLayout, and it stays 0 until then.
     */
    private var maxWidth = 0

    private var maxCount = 9 //显示图片的最大张数
    /**
     * Adjacent cells are 2 * cellMargin apart, both across and down.
     */
    private var cellMargin = 4 //上下格子一半的距离
    private var columnsCount = 3 // 列数

    private var mMode = DisplayMode.ADAPT
    private var maxSingleHeight: Int = DensityUtil.dip2px(300F)
    private var mSingleWidth: Int = DensityUtil.dip2px(300F)
    private var mSingleHeight: Int = DensityUtil.dip2px(560F)

    private var mGridAdapter: NineGridAdapter? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.NineGridLayout)
        // The attributes are read by raw index into R.styleable.NineGridLayout, so these indices
        // must follow that styleable's attribute order.
        maxCount = typedArray.getInt(2, maxCount)  // 获取最大图片数
        columnsCount = typedArray.getInt(1, columnsCount)  // 获取列数
        cellMargin = typedArray.getDimension(0, 4f).toInt()

        //获取带有最大高度的尺寸
        maxSingleHeight = typedArray.getDimension(3, 360f).toInt()
        typedArray.recycle()
    }

    /**
     * 设置单个图片显示的宽高。
     *
     * @param singleWidth
     * @param singleHeight
     */
    fun setSingleSize(singleWidth: Int, singleHeight: Int) {
        // These values are only stored. setHeight and layoutSingle read them at the next
        // setNineGridAdapter or layout pass.
        mSingleWidth = singleWidth
        mSingleHeight = singleHeight
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The cell size depends on this width, so it is taken before the children are placed.
        maxWidth = right - left
        if (mGridAdapter != null) {
            layoutChildrenView()
        }
    }

    private fun layoutChildrenView() {
        mItemsCount = mGridAdapter?.getCount() ?: 0
        val showCount = min(mItemsCount, maxCount)
        // 宫格的宽度 = (父容器的宽度 - 格子间的距离) / 列数
        val cellWidth = (maxWidth - cellMargin * 2 * (columnsCount - 1)) / columnsCount
        // For example, width 1000, cellMargin 4 and 3 columns give (1000 - 16) / 3 = 328 px cells.
        // For 5 images that is 2 rows and a height of 2 * 328 + 8 = 664.
        setHeight(calculateRows(showCount), cellWidth)
        if (showCount == 1 && mMode == DisplayMode.ADAPT) {
            layoutSingle()
        } else {
            layoutNormal(showCount, cellWidth)
        }
    }

    private fun layoutSingle() {
        // The height is capped at maxSingleHeight and the width follows the single image's aspect
        // ratio. For example, 300x600 with a 360 cap gives 180x360.
        var imageHeight = mSingleHeight
        imageHeight = min(imageHeight, maxSingleHeight)
        var imageWidth = (imageHeight * (mSingleWidth.toFloat() / mSingleHeight)).toInt()

        var startX = 0
        var startY = 0
        var endX = imageWidth + startX
        var endY = imageHeight + startY
        // If that width still exceeds the container, the width is clamped to maxWidth and the
        // height is recomputed from the ratio. For example, 600x300 with maxWidth 400 gives
        // 400x200.
        if (imageWidth > maxWidth) {
            imageWidth = min(maxWidth, imageWidth)
            endX = imageWidth + startX
            imageHeight = (imageWidth * (mSingleHeight.toFloat() / mSingleWidth)).toInt()
            endY = imageHeight + startY

        }
        // This replaces the height written by setHeight, so the container matches the scaled
        // image.
        layoutParams.height = imageHeight
        val childView = getChildAt(0)
        childView?.layout(startX, startY, endX, endY)
    }

    private fun layoutNormal(mItemsCount: Int, cellWidth: Int) {
        for (i in 0 until mItemsCount) {
            val positionPoint = getPositionPoint(
                i,
                if (mItemsCount == 4 && mMode == DisplayMode.ADAPT) 2 else columnsCount
            )
            // The column picks x and the row picks y, each step being one cell plus the 2 *
            // cellMargin gap. For example, image 4 with 3 columns is row 1, column 1, at (336,
            // 336) for 328 px cells and margin 4.
            val left: Int = positionPoint[1] * cellWidth + positionPoint[1] * 2 * cellMargin
            val top: Int = positionPoint[0] * cellWidth + positionPoint[0] * 2 * cellMargin
            val right = left + cellWidth
            val bottom = top + cellWidth
            val childView = getChildAt(i)
            childView?.layout(left, top, right, bottom)
        }
    }

    /**
     * 获取第几张图处于第几行第几列
     *
     * @param cloumnCount 每行的列数
     * @param postion 第几张图
     * @return 处于第几行第几列
     */
    private fun getPositionPoint(postion: Int, cloumnCount: Int): IntArray {
        val result = IntArray(2)
        result[0] = postion / cloumnCount //行
        result[1] = postion % cloumnCount //列
        return result
    }

    /**
     * 1.设置父容器的高度。
     * 2.默认是横排显示，所以高度 = 横行 * 格子宽度 + (横行 - 1) * 格子竖向间距
     *
     * @param totalCount
     * @param cellWidth
     */
    private fun setHeight(totalCount: Int, cellWidth: Int) {
        // For a single image in ADAPT mode the height is the configured single height capped at
        // maxSingleHeight; layoutSingle may lower it further.
        if (mItemsCount == 1 && mMode == DisplayMode.ADAPT) layoutParams.height = min(mSingleHeight, maxSingleHeight)
        else layoutParams.height = totalCount * cellWidth + cellMargin * 2 * (totalCount - 1)
    }

    /**
     * 判断一共有多少行，不能整除列数时多出一行。
     *
     * @param childCount 一共有多少图
     * @return
     */
    private fun calculateRows(childCount: Int): Int {
        val rows: Int
        // This is ceiling division: 7 images in 3 columns give 2 + 1 = 3 rows.
        rows = if (childCount == 0) 0 else if (childCount % columnsCount == 0) childCount / columnsCount
        else childCount / columnsCount + 1
        return rows
    }

    /**
     * 设置显示模式，默认是智能模式。
     *
     * @param mode
     */
    fun setDisplayMode(mode: DisplayMode) {
        // The new mode takes effect at the next setNineGridAdapter and layout, since both read
        // mMode.
        mMode = mode
    }

    /**
     * 设置图片适配器
     *
     * @param adapter 适配器
     */
    fun setNineGridAdapter(adapter: NineGridAdapter) {
        // The old child views are cleared first, also when the same adapter is set again, since
        // the loop below adds a new view for every image.
        removeAllViews()
        mGridAdapter = adapter
        mItemsCount = adapter.getCount()
        val showCount = min(mItemsCount, maxCount)
        // 格子的宽度 = (父容器的宽度 - 格子间的距离) / 列数
        val cellWidth = (maxWidth - cellMargin * 2 * (columnsCount - 1)) / columnsCount
        setHeight(calculateRows(showCount), cellWidth)
        // Views are created only for the shown count, so images past maxCount get no view.
        for (i in 0 until showCount) {
            val imageView = mGridAdapter?.onCreateView()
            val lp =
                if (i == 0 && mMode == DisplayMode.ADAPT) ViewGroup.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT
                )
                else ViewGroup.LayoutParams(cellWidth, cellWidth)

            addView(imageView, lp)
            // Binding happens after addView, with the same index that onItemClick later receives.
            mGridAdapter?.onBindView(imageView, i)

            if (imageView != null) {
                // The listener captures this view's index i, so a click reports that image's
                // adapter position.
                imageView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        mGridAdapter?.onItemClick(imageView, i)
                    }
                })
            }
        }
    }

    /**
     * 图片展示模式
     */
    enum class DisplayMode {
        /** 正常的模式，按列数排列，有多少图显示多少张图。 */
        NORMAL,

        /** 智能模式，针对单独图片和四张图的时候处理。其他还是正常模式。*/
        ADAPT
    }

    /**
     * The adapter supplies the image count, creates one ImageView per shown image, binds it by
     * index and receives clicks with that same index.
     */
    interface NineGridAdapter {
        fun getCount(): Int

        fun onCreateView(): ImageView

        fun onBindView(view: ImageView?, index: Int)

        fun onItemClick(view: View, index: Int)
    }

}
