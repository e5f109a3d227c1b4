package com.obviro.teacher.home.book

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.obviro.library.api.ClazzDataReportsQuery
import com.obviro.library.business.UserManager
import com.obviro.library.utils.DensityUtil
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.utils.formatDate
import com.youth.banner.indicator.RectangleIndicator
import kotlinx.android.synthetic.main.fragment_book.*

class BookFragment : BaseFragment(), BookContract.IView {

    private var mIntimacyBannerAdapter: IntimacyBannerAdapter? = null
    private val intimacyRangeList = arrayListOf(
        "100%",
        "90%~99%",
        "60%~89%",
        "<60%"
    )

    override fun onClazzDataReports(data: ClazzDataReportsQuery.Data?) {

        val dataReports = data?.clazzDataReports()
        // With no data or no report list, the whole section is hidden.
        if (data == null || dataReports == null) {
            intimacy_layout.visibility = View.GONE
            return
        }

        tv_intimacy_data_time.text =
            getString(
                R.string.intimacy_data_report_time,
                UserManager.getCurrentKind()?.startDate()?.formatDate("yyyy.M.d")
            )
        val entries: ArrayList<PieEntry> = arrayListOf()
        val dataList: ArrayList<List<ClazzDataReportsQuery.ClazzDataReport>> =
            arrayListOf()
        val rangeList: ArrayList<String> = arrayListOf()
        // A null rate counts as 0.0 and lands in the "<60%" bucket. Only a rate of exactly 1.0
        // counts as 100%, and a rate above 1.0 matches no bucket and is left out.
        dataReports.filter {
            (it.clazzAchievedTargetStudentsRate() ?: 0.0) == 1.0
        }.apply {
            if (isNotEmpty()) {
                dataList.add(ArrayList(this))
                rangeList.add(intimacyRangeList[0])
            }
        }
        // The buckets do not overlap and are added in range order, so dataList[i] always pairs
        // with rangeList[i].
        dataReports.filter {
            (it.clazzAchievedTargetStudentsRate() ?: 0.0) >= 0.9 &&
                    (it.clazzAchievedTargetStudentsRate() ?: 0.0) < 1.0
        }.apply {
            if (isNotEmpty()) {
                dataList.add(ArrayList(this))
                rangeList.add(intimacyRangeList[1])
            }
        }
        dataReports.filter {
            (it.clazzAchievedTargetStudentsRate() ?: 0.0) >= 0.6 &&
                    (it.clazzAchievedTargetStudentsRate() ?: 0.0) < 0.9
        }.apply {
            if (isNotEmpty()) {
                dataList.add(ArrayList(this))
                rangeList.add(intimacyRangeList[2])
            }
        }
        dataReports.filter {
            (it.clazzAchievedTargetStudentsRate() ?: 0.0) < 0.6
        }.apply {
            if (isNotEmpty()) {
                dataList.add(ArrayList(this))
                rangeList.add(intimacyRangeList[3])
            }
        }
        // If every bucket is empty, the method returns without touching the layout's visibility,
        // so the section keeps whatever state it had before.
        if (dataList.size <= 0) {
            return
        }
        intimacy_layout.visibility = View.VISIBLE
        dataList.forEach {
            // Each slice's value is the number of classes in its bucket. With setUsePercentValues,
            // the chart treats it as a share of all classes.
            entries.add(PieEntry(it.size.toFloat(), ""))
        }
        val pieDataSet = PieDataSet(entries, "")
        // Use the last colors of the palettes, one per slice
        val usePieColors = arrayListOf<Int>()
        if (entries.size > pieColors.size) return
        // Takes the last entries.size colors of the palette. With 4 colors and 2 slices, indices 2
        // and 3 are used, so slice i and legend row i share usePieColors[i].
        for (i in (pieColors.size - entries.size) until pieColors.size) {
            usePieColors.add(pieColors[i])
        }
        val usePieTextColors = arrayListOf<Int>()
        if (entries.size > pieTextColors.size) return
        for (i in (pieTextColors.size - entries.size) until pieTextColors.size) {
            usePieTextColors.add(pieTextColors[i])
        }
        pieDataSet.colors = usePieColors
        pieDataSet.setDrawValues(false)
        // A selected slice is not pushed outward. Tap highlighting is also turned off below.
        pieDataSet.selectionShift = 0f
        pieDataSet.sliceSpace = 1f
        val pieData = PieData(pieDataSet)
        pie_chart.data = pieData
        pie_chart.setHoleColor(Color.WHITE)
        pie_chart.setUsePercentValues(true)
        pie_chart.transparentCircleRadius = 0f
        pie_chart.description.isEnabled = false
        pie_chart.isRotationEnabled = false
        pie_chart.setHighlightPerTapEnabled(false)
        pie_chart.legend.isEnabled = false
        pie_chart.holeRadius = 60f
        pie_chart.invalidate()

        legend_view.removeAllViews()
        val bannerList: ArrayList<SpannableStringBuilder> = arrayListOf()
        for (i in dataList.indices) {
            val legendItemLayout = LinearLayout(context)
            legendItemLayout.orientation = LinearLayout.HORIZONTAL
            legendItemLayout.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dip2px(25f)
                )
            legendItemLayout.gravity = Gravity.CENTER_VERTICAL
            val dot = ImageView(context)
            dot.background =
                ContextCompat.getDrawable(dot.context, R.drawable.bg_circle)
            dot.layoutParams = LinearLayout.LayoutParams(
                DensityUtil.dip2px(8f),
                DensityUtil.dip2px(8f)
            ).apply {
                topMargin = DensityUtil.dip2px(1f)
            }
            dot.backgroundTintList =
                ColorStateList.valueOf(usePieColors[i])
            val nameTv = TextView(context)
            nameTv.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1f
                marginStart = DensityUtil.dip2px(8f)
                marginEnd = DensityUtil.dip2px(4f)
            }
            nameTv.setTextColor(ContextCompat.getColor(nameTv.context, R.color.color_3C3E46))
            nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            nameTv.text = rangeList[i]
            val countTv = TextView(context)
            countTv.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            countTv.setTextColor(ContextCompat.getColor(countTv.context, R.color.color_3C3E46))
            countTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            countTv.text = "${dataList[i].size} 个班"

            legendItemLayout.addView(dot)
            legendItemLayout.addView(nameTv)
            legendItemLayout.addView(countTv)
            legend_view.addView(legendItemLayout)

            val spannableStringBuilder = SpannableStringBuilder()
            var nameString = ""
            for (data1 in dataList[i]) {
                nameString += "${data1.clazzName()}、"
            }
            // Drops the trailing "、" separator. Each bucket holds at least one class, so there is
            // always one to drop.
            nameString = nameString.dropLast(1) + " 查看详情>>"
            // Matches by string equality with the range labels. rangeList only ever holds those
            // labels, so one branch always runs and the builder is never empty when the span is
            // set.
            when (rangeList[i]) {
                intimacyRangeList[0] -> spannableStringBuilder.append("有 ${dataList[i].size} 个班达到100%：$nameString")
                intimacyRangeList[1] -> spannableStringBuilder.append("有 ${dataList[i].size} 个班在90%~99%：$nameString")
                intimacyRangeList[2] -> spannableStringBuilder.append("有 ${dataList[i].size} 个班在60%~89%：$nameString")
                intimacyRangeList[3] -> spannableStringBuilder.append("有 ${dataList[i].size} 个班没达到60%：$nameString")
            }
            // Color the class count that follows "有 "
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(usePieTextColors[i]),
                2,
                2 + dataList[i].size.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Inserting at index 0 reverses the order, so the banner runs from the lowest range up
            // to 100%, while the legend and pie slices run from 100% down.
            bannerList.add(0, spannableStringBuilder)
        }

        // With no context (fragment detached), no adapter is built and the section is hidden
        // instead.
        context?.let {
            mIntimacyBannerAdapter = IntimacyBannerAdapter(it, bannerList)
            intimacy_banner.setAdapter(mIntimacyBannerAdapter)
            intimacy_banner.indicator = RectangleIndicator(it)
            mIntimacyBannerAdapter?.setOnBannerListener(
                IntimacyBannerListener(
                    it, bannerList, this
                )
            )
        } ?: run {
            intimacy_layout.visibility = View.GONE
        }

    }
}
