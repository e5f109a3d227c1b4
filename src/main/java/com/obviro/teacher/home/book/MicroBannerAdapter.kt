/*
 * Feeds a banner carousel with two kinds of pages built from MicroBannerData: a micro-banner tip
 * card and an index entrance image. getItemViewType turns each item's type ordinal into the view
 * type, onCreateHolder inflates a layout for that view type, and onBindView fills the layout from
 * the matching nullable field of the data. The view type is the only link between these three
 * methods, so the casts in onBindView depend on the mapping in onCreateHolder.
 */
package com.obviro.teacher.home.book

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.obviro.library.business.UserConfig
import com.obviro.teacher.R
import com.obviro.teacher.components.data.MicroBannerData
import com.obviro.teacher.components.data.MicroBannerType
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.youth.banner.adapter.BannerAdapter

import java.util.ArrayList
import java.util.Locale

class MicroBannerAdapter(val context: Context, val mDataList: ArrayList<MicroBannerData>) : BannerAdapter<MicroBannerData, RecyclerView.ViewHolder>(mDataList) {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than MICRO_BANNER, INDEX included, gets the image layout; onBindView
        // fills only INDEX and MICRO_BANNER, so any other type stays as inflated.
        return if (viewType == MicroBannerType.MICRO_BANNER.ordinal) {
            MicroViewHolder(mInflater.inflate(R.layout.banner_micro_tips, parent, false))
        } else {
            ImageHolder(mInflater.inflate(R.layout.banner_home_index, parent, false))
        }
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, data: MicroBannerData, position: Int, size: Int) {
        if (holder.itemViewType == MicroBannerType.INDEX.ordinal) {
            // This cast holds because onCreateHolder gives INDEX the ImageHolder layout.
            val holderImage = holder as ImageHolder
            // A null indexData leaves the view as it was.
            data.indexData?.let { indexData ->
                Glide.with(context).load(indexData.cover()).into(holderImage.itemView.findViewById<ImageView>(R.id.index_entrance))
                // The title's left margin scales with screen width: if getScreenWidth returns 375,
                // (375 - 32) = 343 and 74 * 343 / 343 gives 74; if it returns 718, 74 * 686 / 343
                // gives 148.
                val indexTitle = holderImage.itemView.findViewById<TextView>(R.id.index_title)
                (holderImage.itemView.findViewById<TextView>(R.id.index_title).layoutParams as ConstraintLayout.LayoutParams).setMargins((74 * (DensityUtil.getScreenWidth(context) - 32) / 343).toInt(), 0, 0, 0)
                indexTitle.text = indexData.title()
            }
        } else if (holder.itemViewType == MicroBannerType.MICRO_BANNER.ordinal) {
            val microBannerInfo = data.microBannerInfo
            val holderMicro = holder as MicroViewHolder
            // When microBannerInfo is null, nothing in the holder is changed.
            if (microBannerInfo != null) {
                holderMicro.itemView.findViewById<ConstraintLayout>(R.id.micro_banner_layout)?.visibility = View.VISIBLE
                // Lowercasing first lets both ".GIF" and ".gif" take Glide's animated path; any
                // other URL goes through loadUrl.
                if (microBannerInfo.url().toLowerCase(Locale.CHINA).endsWith(".gif")) {
                    Glide.with(context).asGif().load(microBannerInfo.url()).into(holderMicro.itemView.findViewById<ImageView>(R.id.micro_banner_image))
                }else {
                    holderMicro.itemView.findViewById<ImageView>(R.id.micro_banner_image)?.loadUrl(ImageOptions(microBannerInfo.url()))
                }
                holderMicro.itemView.findViewById<TextView>(R.id.micro_banner_btn)?.text = microBannerInfo.buttonTitle()
                holderMicro.itemView.findViewById<EmojiAppCompatTextView>(R.id.micro_banner_title)?.text = microBannerInfo.title()
                // The unread marker is hidden once UserConfig reports a click on this banner id,
                // and shown otherwise.
                holderMicro.itemView.findViewById<TextView>(R.id.micro_banner_unread).visibility = if (UserConfig.hadClickMicroBanner(microBannerInfo.id())) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // getRealPosition maps the carousel's adapter position to an index into mDatas before the
        // type is read.
        return mDatas[getRealPosition(position)].type.ordinal
    }

    class MicroViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view)
}
