// Stand-in for MPAndroidChart's PieDataSet (not served): the slices of a pie with their colours
// (one a slice, repeated when fewer), the gap between slices and whether values are drawn.
package com.github.mikephil.charting.data

class PieDataSet(val entries: List<PieEntry>, val label: String) {
    var colors: List<Int> = listOf(0xFF8CEAFF.toInt())
    var selectionShift = 0f
    var sliceSpace = 0f
    var isDrawValuesEnabled = true
        private set

    fun setDrawValues(enabled: Boolean) {
        isDrawValuesEnabled = enabled
    }
}
