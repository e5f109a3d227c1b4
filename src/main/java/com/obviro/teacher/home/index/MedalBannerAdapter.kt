/*
 * Shows medal entries as pages of a banner carousel, inflating one banner_medal layout per page
 * and filling it from a MedalBannerData item. The list given to the constructor is also passed to
 * the BannerAdapter base, which supplies the item and position for each bind. Each bound page
 * shows the medal image plus either a row of three stars lit up to the item's level, or a lock row
 * when the level is not 1, 2 or 3.
 */
package com.obviro.teacher.home.index

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.obviro.teacher.R
import com.obviro.teacher.components.data.MedalBannerData
import com.youth.banner.adapter.BannerAdapter

class MedalBannerAdapter(
    val context: Context,
    val mDataList: ArrayList<MedalBannerData>
) : BannerAdapter<MedalBannerData, MedalBannerAdapter.MedalViewHolder>(mDataList) {

    /**
     * Created once from the constructor's context and reused for every page this adapter creates.
     */
    private val mInflater = LayoutInflater.from(context)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): MedalViewHolder {
        val view = mInflater.inflate(R.layout.banner_medal, parent, false)
        return MedalViewHolder(view)
    }

    /**
     * Holders are reused across pages, so visibility is reset to stars shown and lock hidden
     * before the level branch runs; otherwise a page that once showed the lock could keep it for
     * an unlocked medal.
     */
    override fun onBindView(holder: MedalViewHolder, data: MedalBannerData, position: Int, size: Int) {
        val viewItem = holder.itemView
        val ivMedal = viewItem.findViewById<ImageView>(R.id.image)
        ivMedal.setImageResource(data.image)
        val llLevel = viewItem.findViewById<LinearLayout>(R.id.ll_level_star)
        llLevel.visibility = View.VISIBLE
        val llLock = viewItem.findViewById<LinearLayout>(R.id.ll_lock)
        llLock.visibility = View.GONE
        // Each of the three stars is set on every branch, so no lit star survives reuse; for
        // example level 2 lights stars 1 and 2 and dims star 3.
        when (data.level) {
            1 -> {
                viewItem.findViewById<ImageView>(R.id.iv_star1).setImageResource(R.drawable.ic_lit_star)
                viewItem.findViewById<ImageView>(R.id.iv_star2).setImageResource(R.drawable.ic_not_lit_star)
                viewItem.findViewById<ImageView>(R.id.iv_star3).setImageResource(R.drawable.ic_not_lit_star)
            }
            2 -> {
                viewItem.findViewById<ImageView>(R.id.iv_star1).setImageResource(R.drawable.ic_lit_star)
                viewItem.findViewById<ImageView>(R.id.iv_star2).setImageResource(R.drawable.ic_lit_star)
                viewItem.findViewById<ImageView>(R.id.iv_star3).setImageResource(R.drawable.ic_not_lit_star)
            }
            3 -> {
                viewItem.findViewById<ImageView>(R.id.iv_star1).setImageResource(R.drawable.ic_lit_star)
                viewItem.findViewById<ImageView>(R.id.iv_star2).setImageResource(R.drawable.ic_lit_star)
                viewItem.findViewById<ImageView>(R.id.iv_star3).setImageResource(R.drawable.ic_lit_star)
            }
            else -> {
                // These two lines undo the defaults set just before the branch.
                viewItem.findViewById<LinearLayout>(R.id.ll_level_star).visibility = View.GONE
                viewItem.findViewById<LinearLayout>(R.id.ll_lock).visibility = View.VISIBLE
            }
        }
    }

    class MedalViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
