/*
 * Binds rows of the class points ranking into a RecyclerView list and computes list differences
 * for updates. The view holder picks the layout by row position: the first three positions show
 * full details, and each row after them is masked. Within those first three, the rank value
 * chooses between a medal icon and a rank number. DiffCallback matches rows by class id and
 * compares the fields of each row, and it treats null entries as never having equal contents.
 */
package com.obviro.teacher.home.index.rank

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil

import com.obviro.library.api.PointRankListQuery
import com.obviro.library.business.UserManager
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter

import java.util.ArrayList

class RankingListAdapter(private val context: Context) :
    BaseRecyclerListAdapter<PointRankListQuery.Rank>(context) {

    private val currentClazzId = UserManager.clazzId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The false argument leaves attaching the row to the RecyclerView.
        val view = mInflater.inflate(R.layout.item_ranking_list, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) :
        BaseRecyclerListAdapter<PointRankListQuery.Rank>.ViewHolder(itemView) {
        /**
         * Each branch sets the visibility of iv_rank, tv_rank and shadow_view, because a recycled
         * holder may still show the state of a different row.
         */
        override fun bindItem(item: PointRankListQuery.Rank, position: Int) {
            // The split uses list position, not rank, so a row at position 3 is masked even if its
            // rank() is 3 because of a tie.
            if (position < 3) {
                // Inside the top positions the rank value picks the display: for example, a row at
                // position 1 whose rank() is 1 still gets the first-place icon, while a rank of 4
                // falls to the else branch and is shown as text.
                when (item.rank()) {
                    1 -> {
                        itemView.findViewById<ImageView>(R.id.iv_rank)
                            .setImageResource(R.drawable.ic_index_top_1)
                        itemView.findViewById<TextView>(R.id.tv_add_score).text =
                            item.pointTotal().toString()
                        itemView.findViewById<ImageView>(R.id.iv_rank).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tv_rank).visibility = View.GONE
                    }
                    2 -> {
                        itemView.findViewById<ImageView>(R.id.iv_rank)
                            .setImageResource(R.drawable.ic_index_top_2)
                        itemView.findViewById<TextView>(R.id.tv_add_score).text =
                            item.pointTotal().toString()
                        itemView.findViewById<ImageView>(R.id.iv_rank).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tv_rank).visibility = View.GONE
                    }
                    3 -> {
                        itemView.findViewById<ImageView>(R.id.iv_rank)
                            .setImageResource(R.drawable.ic_index_top_3)
                        itemView.findViewById<TextView>(R.id.tv_add_score).text =
                            item.pointTotal().toString()
                        itemView.findViewById<ImageView>(R.id.iv_rank).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tv_rank).visibility = View.GONE
                    }
                    else -> {
                        // For ranks outside 1 to 3, the number is written into tv_rank and the
                        // icon is hidden.
                        itemView.findViewById<TextView>(R.id.tv_add_score).text =
                            item.pointTotal().toString()
                        itemView.findViewById<TextView>(R.id.tv_rank).text =
                            item.rank().toString()
                        itemView.findViewById<ImageView>(R.id.iv_rank).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.tv_rank).visibility = View.VISIBLE
                    }
                }
                // A null clazz leaves the name text null.
                itemView.findViewById<TextView>(R.id.tv_clazz_name).text = item.clazz()?.name()
                // The shadow is cleared here so that a holder reused from a masked row shows the
                // top row unmasked.
                itemView.findViewById<View>(R.id.shadow_view).visibility = View.GONE
            } else {
                // Rows below the top three are shown masked
                itemView.findViewById<View>(R.id.shadow_view).visibility = View.VISIBLE
                // Masked rows still reveal their rank number, but the class name and score are
                // replaced with asterisks.
                itemView.findViewById<TextView>(R.id.tv_rank).text = item.rank().toString()
                itemView.findViewById<ImageView>(R.id.iv_rank).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_rank).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_clazz_name).text = "***"
                itemView.findViewById<TextView>(R.id.tv_add_score).text = "***"
            }

        }
    }

    /**
     * The lists may contain null entries, so every access goes through safe calls.
     */
    class DiffCallback(private val oldItems: List<PointRankListQuery.Rank?>, private val newItems: List<PointRankListQuery.Rank?>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Identity is the class id alone, so two entries with null or missing clazz are
            // treated as the same item.
            return oldItems[oldItemPosition]?.clazz()?.id() == newItems[newItemPosition]?.clazz()?.id()
        }

        /**
         * Returns true only when the id, the name and five scoring fields all match.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldRank = oldItems[oldItemPosition]
            val newRank = newItems[newItemPosition]

            // The id and name are compared first through safe calls, because either rank may still
            // be null at this point.
            if (oldRank?.clazz()?.id() != newRank?.clazz()?.id()) {
                return false
            }

            if (oldRank?.clazz()?.name() != newRank?.clazz()?.name()) {
                return false
            }

            // If the old entry is null, the result is false even when the new one is also null, so
            // that row is rebound.
            if (oldRank == null) {
                return false
            }

            // When the new entry is null, each of these comparisons sees a null value, and the
            // method returns false.
            if (oldRank.pointTotal() != newRank?.pointTotal()) {
                return false
            }

            if (oldRank.rank() != newRank?.rank()) {
                return false
            }

            // bonusCoins, timesOfTop3 and rankChange are not shown by bindItem, but a change in
            // any of them still marks the row for rebinding.
            if (oldRank.bonusCoins() != newRank?.bonusCoins()) {
                return false
            }

            if (oldRank.timesOfTop3() != newRank?.timesOfTop3()) {
                return false
            }

            if (oldRank.rankChange() != newRank?.rankChange()) {
                return false
            }

            return true
        }
    }
}
