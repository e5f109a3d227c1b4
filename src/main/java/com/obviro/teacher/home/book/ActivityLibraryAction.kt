/*
 * Click action that marks the home tracker's exit as the activity library, then opens the example
 * screen for the activity category.
 */
package com.obviro.teacher.home.book

import android.content.Context
import com.obviro.library.api.type.InspirationCategoryTypeEnum
import com.obviro.teacher.example.ExampleActivity

internal class ActivityLibraryAction(private val context: Context,
                                     private val fragment: BookFragment) : () -> Unit {
    override fun invoke() {
        fragment.mHomeTrack?.exitType = "activityLibrary"
        ExampleActivity.start(context, InspirationCategoryTypeEnum.ACTIVITY)
    }
}
