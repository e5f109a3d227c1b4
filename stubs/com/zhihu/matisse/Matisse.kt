// Stand-in for Matisse's entry point (the app's Matisse fork, not served): Matisse.from(activity)
// .choose(types)…forResult(code) opens the picker screen (ui.MatisseActivity); obtainResult reads
// the picked content URIs back from its result.
package com.zhihu.matisse

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.zhihu.matisse.internal.entity.SelectionSpec

class Matisse private constructor(internal val activity: Activity) {

    fun choose(mimeTypes: Set<MimeType>): SelectionCreator {
        SelectionSpec.reset(mimeTypes)
        return SelectionCreator(this)
    }

    companion object {
        const val EXTRA_RESULT_SELECTION = "extra_result_selection"

        @JvmStatic
        fun from(activity: Activity): Matisse = Matisse(activity)

        /** The URIs picked, in the order they were ticked (an ArrayList). */
        @JvmStatic
        fun obtainResult(data: Intent?): List<Uri> =
            data?.getParcelableArrayListExtra<Uri>(EXTRA_RESULT_SELECTION) ?: ArrayList()
    }
}
