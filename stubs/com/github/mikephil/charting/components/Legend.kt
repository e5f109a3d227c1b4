// Stand-in for MPAndroidChart's Legend (not served): the chart's legend, on or off.
package com.github.mikephil.charting.components

class Legend {
    var isEnabled = true
}
