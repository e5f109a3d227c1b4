/*
 * Binds class ranking rows for a dialog list and supplies a DiffUtil callback for such lists. Each
 * row shows the class name and point total, and ranks 1 to 3 also get a medal image and a bonus
 * coin line that other ranks hide. DiffCallback treats rows with the same class id as the same
 * item and compares their scoring fields to decide whether a row must be rebound.
 */
package com.obviro.teacher.home.index.rank

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.obviro.library.api.PointRankListQuery
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter

class RankDialogAdapter(private val context: Context) : BaseRecyclerListAdapter<PointRankListQuery.Rank>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // mInflater comes from BaseRecyclerListAdapter.
        val view = mInflater.inflate(R.layout.item_rank_dialog, parent, false)
        return ViewHolder(view)
    }


    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<PointRankListQuery.Rank>.ViewHolder(itemView) {
        override fun bindItem(item: PointRankListQuery.Rank, position: Int) {
            // Both views are made visible first because a recycled holder may still be hidden from
            // a row ranked below third.
            val ivRank = itemView.findViewById<ImageView>(R.id.iv_rank)
            ivRank.visibility = View.VISIBLE
            val llScore = itemView.findViewById<LinearLayout>(R.id.ll_score)
            llScore.visibility = View.VISIBLE
            // For example, rank 2 with 15 bonus coins shows the second medal and the text +15,
            // while rank 4 hides the medal and score block but keeps their space, since INVISIBLE
            // is used rather than GONE.
            when (item.rank()) {
                1 -> {
                    ivRank.setImageResource(R.drawable.ic_index_top_1)
                    itemView.findViewById<TextView>(R.id.tv_add_score).text = "+${item.bonusCoins()}"
                    ivRank.visibility = View.VISIBLE
                }
                2 -> {
                    ivRank.setImageResource(R.drawable.ic_index_top_2)
                    itemView.findViewById<TextView>(R.id.tv_add_score).text = "+${item.bonusCoins()}"
                    ivRank.visibility = View.VISIBLE
                }
                3 -> {
                    ivRank.setImageResource(R.drawable.ic_index_top_3)
                    itemView.findViewById<TextView>(R.id.tv_add_score).text = "+${item.bonusCoins()}"
                    ivRank.visibility = View.VISIBLE
                }
                else -> {
                    ivRank.visibility = View.INVISIBLE
                    llScore.visibility = View.INVISIBLE
                }
            }
            // Set for every rank, so these fields never keep stale text from a recycled row.
            itemView.findViewById<TextView>(R.id.tv_total_score).text = item.pointTotal().toString()
            itemView.findViewById<TextView>(R.id.tv_clazz_name).text = item.clazz()?.name()
        }
    }

    /**
     * Both lists are read by position only, so oldItems must be the list currently shown for the
     * dispatched updates to line up.
     */
    class DiffCallback(private val oldItems: ArrayList<PointRankListQuery.Rank>,
                       private val newItems: ArrayList<PointRankListQuery.Rank>) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Identity is the class id, so a class moving from rank 3 to rank 1 counts as the same
            // item with changed contents, and two entries with no class or id compare as the same.
            return oldItems[oldItemPosition]?.clazz()?.id() == newItems[newItemPosition]?.clazz()?.id()
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            // Checks stop at the first differing field, and timesOfTop3 and rankChange are
            // compared even though these rows do not display them, so a change there also marks
            // the row changed.
            if (oldItem?.clazz()?.id() != newItem?.clazz()?.id()) {
                return false
            }
            if (oldItem?.clazz()?.name() != newItem?.clazz()?.name()) {
                return false
            }
            if (oldItem?.pointTotal() != newItem?.pointTotal()) {
                return false
            }
            if (oldItem?.rank() != newItem?.rank()) {
                return false
            }
            if (oldItem.bonusCoins() != newItem.bonusCoins()) {
                return false
            }
            if (oldItem.timesOfTop3() != newItem.timesOfTop3()) {
                return false
            }
            if (oldItem.rankChange() != newItem.rankChange()) {
                return false
            }

            // Reached only when all seven fields match, so DiffUtil leaves the row unbound.
            return true
        }
    }

}
