// Stand-in for NewbieGuide's entry point (not served): NewbieGuide.with(activity or fragment)
// starts the Builder of a guide shown over that screen.
package com.app.hubert.guide

import android.app.Activity
import androidx.fragment.app.Fragment
import com.app.hubert.guide.core.Builder

object NewbieGuide {
    @JvmStatic
    fun with(activity: Activity): Builder = Builder(activity)

    @JvmStatic
    fun with(fragment: Fragment): Builder = Builder(fragment.requireActivity())
}
