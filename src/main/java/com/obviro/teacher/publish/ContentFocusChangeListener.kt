/*
 * When a view gains focus while the title sits at or below the top of the images list on screen,
 * scrolls the list down by the content view's extra height over its minimum. It then posts
 * ContentFocusRunnable so the cursor moves only after that layout pass.
 */
package com.obviro.teacher.publish

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obviro.teacher.R

class ContentFocusChangeListener(val activity: PublishActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // The y coordinate is index 1. If the list is missing, imagesLocation stays at zero.
        val imagesLocation = IntArray(2)
        val imagesLayout = activity.findViewById<RecyclerView>(R.id.images_list)
        imagesLayout?.getLocationOnScreen(imagesLocation)

        val titleLocation = IntArray(2)
        activity.titleView.getLocationOnScreen(titleLocation)

        if (hasFocus && titleLocation[1] >= imagesLocation[1]) {
            activity.findViewById<RecyclerView>(R.id.images_list)?.smoothScrollBy(0, activity.contentView.height - activity.contentView.minHeight)
            activity.contentView.post(ContentFocusRunnable(this))
        }
    }
}
