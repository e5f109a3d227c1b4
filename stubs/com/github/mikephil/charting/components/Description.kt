// Stand-in for MPAndroidChart's Description (not served): the chart's caption, on or off.
package com.github.mikephil.charting.components

class Description {
    var isEnabled = true
}
