/*
 * Sets up the ranking dialog once its root view exists: it clears UserConfig.checkRankDialog,
 * moves the window up, fills a RecyclerView with a copy of the ranks through RankDialogAdapter,
 * and wires three clicks. Both close paths, the next-alert button through
 * RankDialogNextClickListener and the view button, dismiss the dialog and set checkRankDialog back
 * to true only when the check image is selected, which RankDialogCheckClickListener toggles.
 */
package com.obviro.teacher.home

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.api.PointRankListQuery
import com.obviro.library.business.UserConfig
import com.obviro.teacher.R
import com.obviro.teacher.components.diffCallbacks.AnyDiffCallback
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.home.index.rank.RankDialogAdapter
import com.obviro.teacher.home.index.rank.RankingListActivity

class RankDialogListener(private val ranks: List<PointRankListQuery.Rank>, private val activity: HomeActivity) : CustomDialogFragment.OnRootViewReadyListener() {

    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
        // Reset first, so the flag stays false unless a close handler finds the check image
        // selected.
        UserConfig.checkRankDialog = false
        // 设置 window 属性
        val params: WindowManager.LayoutParams? = dialog.dialog?.window?.attributes
        // 设置Y方向实际位置
        params?.y = DensityUtil.dip2px(-38f)

        // The ?. calls skip list setup if the layout lacks this RecyclerView, but the adapter
        // still receives its items.
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_dialog_index_records)
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        val rankDialogAdapter = RankDialogAdapter(activity)
        recyclerView?.adapter = rankDialogAdapter
        // Both the items and the diff target are fresh copies of ranks, so later changes
        // to that list do not reach the adapter.
        rankDialogAdapter.setItems(ArrayList(ranks), AnyDiffCallback(rankDialogAdapter.currentItems, ArrayList(ranks)))

        view.findViewById<TextView>(R.id.tv_next_alert).setOnClickListener(RankDialogNextClickListener(dialog, view))
        // 查看排行榜
        view.findViewById<TextView>(R.id.tv_go_view).apply {
            setOnClickListener(View.OnClickListener {

                dialog.dismiss()
                // 勾上，再次登录不再弹框
                if (view.findViewById<ImageView>(R.id.iv_check).isSelected) {
                    UserConfig.checkRankDialog = true
                }
                // Opened after dismissing, marked as coming from the ranking popup.
                RankingListActivity.start(activity, fromRankingPopup = true)

            })
        }
        // 勾选弹框
        view.findViewById<ImageView>(R.id.iv_check).setOnClickListener(RankDialogCheckClickListener(view))

    }
}
