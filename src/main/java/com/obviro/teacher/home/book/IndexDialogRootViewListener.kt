/*
 * Fills in a points dialog once its root view is ready. It sets up a wrapping flex list of point
 * items, wires the close and action buttons, and shows a random encouragement line chosen by the
 * point type. After a one-second delay it animates the progress bar and score text through the
 * fragment, marks completed items one by one, and loads a GIF. All the delayed work is posted on
 * the recycler view, so none of it runs when that view is missing.
 */
package com.obviro.teacher.home.book

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.obviro.library.utils.DensityUtil
import com.obviro.teacher.R
import com.obviro.teacher.components.data.IndexPointEnum
import com.obviro.teacher.components.data.IndexPointsData
import com.obviro.teacher.components.data.PointsDetailData
import com.obviro.teacher.components.diffCallbacks.AnyDiffCallback
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.home.index.HomeIndexActivity

import kotlin.random.Random

class IndexDialogRootViewListener(
    private val dataList: ArrayList<PointsDetailData>,
    private val progressValue: Double,
    private val duration: Long,
    private val completeScore: Int,
    private val details: ArrayList<*>,
    private val fragment: BookFragment,
    private val data: IndexPointsData
) :
    CustomDialogFragment.OnRootViewReadyListener() {
    override fun rootView(
        view: View,
        savedInstanceState: Bundle?,
        dialog: DialogFragment
    ) {
        val context = fragment.context ?: return
        // A negative y offset moves the dialog window up by 30 dp, converted to pixels.
        dialog.dialog?.window?.attributes?.y =
            DensityUtil.dip2px(-30F)
        val recyclerView: RecyclerView? = view.findViewById(R.id.index_recyclerview)
        val tvAction: TextView = view.findViewById(com.bridelin.teacher.R.id.tv_action)
        val barProgress: ProgressBar = view.findViewById(com.bridelin.teacher.R.id.progress_bar)
        val tvProgress: TextView = view.findViewById(com.bridelin.teacher.R.id.tv_progress)
        val tvTips: TextView = view.findViewById(com.bridelin.teacher.R.id.tv_tips)
        val imgGif: ImageView? = view.findViewById(R.id.thumb_gif)
        val iv_close: ImageView = view.findViewById(com.bridelin.teacher.R.id.iv_close)

        // A ROW direction with WRAP makes items flow left to right and start a new line when a row
        // is full.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP

        recyclerView?.layoutManager = layoutManager
        val adapter = IndexFlexAdapter(context)
        recyclerView?.adapter = adapter

        // The diff callback compares the adapter's current items against dataList, so the adapter
        // updates only the rows that changed.
        adapter.setItems(
            dataList,
            AnyDiffCallback(adapter.currentItems, dataList)
        )

        iv_close.setClick { dialog.dismiss() }

        // Opens the index screen flagged as coming from this popup, then closes the dialog.
        tvAction.setClick {
            HomeIndexActivity.start(
                context,
                fromPopup = true
            )
            dialog.dismiss()
        }

        // The when must cover every point type, so adding a type also needs its own encouragement
        // array here.
        val tips = when (data.type) {
            IndexPointEnum.ACTIVITY -> fragment.resources.getStringArray(R.array.activity_points_encouragement)
            IndexPointEnum.TASK -> fragment.resources.getStringArray(R.array.task_points_encouragement)
            IndexPointEnum.NOTICE -> fragment.resources.getStringArray(R.array.notice_points_encouragement)
            IndexPointEnum.SHARE -> fragment.resources.getStringArray(R.array.share_points_encouragement)
        }

        // The guard is needed because nextInt(0, 0) throws when the array is empty.
        if (tips.isNotEmpty()) {
            val rand = Random(System.currentTimeMillis())
            val positon = rand.nextInt(0, tips.size)
            tvTips.text = tips[positon]
        }
        // The animations wait 1000 ms, presumably so they play after the dialog appears.
        recyclerView?.postDelayed({
            fragment.setAnimation(barProgress, progressValue.toInt(), duration)
            fragment.setTvAnimation(tvProgress, completeScore, duration)
            // Mark completed items one after another, 500 ms apart
            details.forEachIndexed { index, any ->
                if ((any as PointsDetailData).isComplete) {
                    // The flag is set at once, and only the redraw is staggered: index 0 refreshes
                    // immediately, and index 2 refreshes 1000 ms later.
                    adapter.currentItems[index].isComplete = true
                    recyclerView?.postDelayed(
                        { adapter.notifyItemChanged(index) },
                        index * 500L
                    )
                }
            }
            // The GIF view is optional in the layout, so the image loads only when it exists.
            imgGif?.let {
                Glide.with(context)
                    .asGif()
                    .load(R.drawable.thumb)
                    .into(it)
            }
        }, 1000)
    }
}
