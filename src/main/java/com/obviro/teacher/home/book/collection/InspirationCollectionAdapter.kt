/*
 * Shows inspiration records from the collection query as cards in a RecyclerView. Each row's view
 * holder takes the title, text and optional link image from the union member that matches the
 * inspiration's type. It then picks a cover from the video image, the first photo or that link
 * image, in that order. Row taps and the select button go to the listener registered through
 * setOnItemClickListener. DiffCallback matches old and new rows by inspiration id.
 */
package com.obviro.teacher.home.book.collection

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.joooonho.SelectableRoundedImageView
import com.obviro.library.api.InspirationCollectionQuery
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.StringUtil
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.data.source.remote.InspirationRemoteSource
import com.obviro.teacher.home.inspiration.domain.model.Inspiration

class InspirationCollectionAdapter(val context: Context)
  :
  BaseRecyclerListAdapter<InspirationCollectionQuery.Inspiration>(context) {
  /**
   * Stays null until setOnItemClickListener is called; until then row taps and select taps do
   * nothing, since both calls go through a safe call.
   */
  private var listener: OnItemClickListener? = null

  fun setOnItemClickListener(listener: OnItemClickListener) {
    this.listener = listener
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val view = mInflater.inflate(R.layout.item_inspiration_collection, parent, false)
    return ViewHolder(view)
  }

  inner class ViewHolder(itemView: View)
    :

    BaseRecyclerListAdapter<InspirationCollectionQuery.Inspiration>.ViewHolder(itemView) {
    /**
     * Every visibility and margin below is set on both branches because RecyclerView reuses
     * holders; a view left GONE by a previous item would otherwise stay hidden.
     */
    override fun bindItem(item: InspirationCollectionQuery.Inspiration, position: Int) {
      val inspiration = item.fragments().inspirationFragment()
      val union = inspiration.metadata()?.fragments()?.inspirationUnionFragment()?.fragments()
      var title: String? = ""
      var content: String? = ""
      var imgUrl: String? = ""
      // selection count at which the recommend badge is shown
      val addNum : Int
      // Any type other than these four throws, so an unexpected type stops binding with an
      // exception.
      when (inspiration.type()) {
        InspirationTypeEnum.ACTIVITY -> {
          title = union?.inspirationActivity()?.title()
          content = union?.inspirationActivity()?.content()
          addNum = 2560
        }
        InspirationTypeEnum.TEACHER_TASK -> {
          title = union?.inspirationTask()?.title()
          content = union?.inspirationTask()?.content()
          addNum = 3200
        }
        InspirationTypeEnum.NOTICE -> {
          title = union?.inspirationNotice()?.title()
          content = union?.inspirationNotice()?.content()
          imgUrl = union?.inspirationNotice()?.linkImgUrl()
          addNum = 3840
        }
        InspirationTypeEnum.SHARE -> {
          title = union?.inspirationShare()?.title()
          content = union?.inspirationShare()?.content()
          imgUrl = union?.inspirationShare()?.linkImgUrl()
          addNum = 7680
        }
        else -> throw IllegalArgumentException("error type of inspiration!!!")
      }
      // hasImg drives the corner type icon and its background; it is set for a video cover or a
      // link cover but not for a plain photo, so photo covers show no icon.
      var hasImg = false
      var imageUrl = ""
      if (inspiration.video()?.image()?.url() != null) {
        imageUrl = inspiration.video()?.image()?.url()!!
        itemView.findViewById<SelectableRoundedImageView>(R.id.iv_cover)
          .loadUrl(ImageOptions(imageUrl))
        itemView.findViewById<ImageView>(R.id.iv_type).setImageResource(R.drawable.ic_video_white)
        hasImg = true
      }
      // Runs only when no video image was found, so a video cover takes precedence over photos.
      if (imageUrl.isBlank()) {
        inspiration.images()?.firstOrNull()?.url()?.let {
          itemView.findViewById<SelectableRoundedImageView>(R.id.iv_cover)
            .loadUrl(ImageOptions(it))
          imageUrl = it
        }
      }
      // The type-specific link image is the last resort: a NOTICE with no video and no photos but
      // a linkImgUrl gets that image as cover plus the link icon.
      if (imageUrl.isBlank()){
        if (!imgUrl.isNullOrBlank()){
          itemView.findViewById<SelectableRoundedImageView>(R.id.iv_cover)
            .loadUrl(ImageOptions(imgUrl))
          itemView.findViewById<ImageView>(R.id.iv_type).setImageResource(R.drawable.ic_link_white)
          hasImg = true
        }
      }
      // The cover area is hidden only when there is neither a video or photo URL nor a link URL.
      if (imageUrl.isNullOrBlank() && imgUrl.isNullOrBlank()) {
        itemView.findViewById<RelativeLayout>(R.id.cover_layout).visibility = View.GONE
      } else {
        itemView.findViewById<RelativeLayout>(R.id.cover_layout).visibility = View.VISIBLE
      }
      if (hasImg) {
        itemView.findViewById<ImageView>(R.id.iv_type).visibility = View.VISIBLE
        itemView.findViewById<View>(R.id.bg_view).visibility = View.VISIBLE
      } else {
        itemView.findViewById<ImageView>(R.id.iv_type).visibility = View.GONE
        itemView.findViewById<View>(R.id.bg_view).visibility = View.GONE
      }
      itemView.findViewById<EmojiAppCompatTextView>(R.id.title).text = title
      itemView.findViewById<EmojiAppCompatTextView>(R.id.content).text =
        StringUtil.replaceBlank(content)
      itemView.findViewById<TextView>(R.id.type).text = item.category()
      if (item.hasSelect()) {
        itemView.findViewById<ImageView>(R.id.iv_selected).visibility = View.VISIBLE
      } else {
        itemView.findViewById<ImageView>(R.id.iv_selected).visibility = View.GONE
      }
      if (item.kindergartenSelect()) {
        itemView.findViewById<LinearLayout>(R.id.ll_selected).visibility = View.VISIBLE
      } else {
        itemView.findViewById<LinearLayout>(R.id.ll_selected).visibility = View.GONE
      }
      // Example: a SHARE item needs at least 7680 selections before the badge shows, while an
      // ACTIVITY item shows it from 2560.
      if (inspiration.selectedCount() >= addNum) {
        itemView.findViewById<LinearLayout>(R.id.ll_recommend).visibility = View.VISIBLE
      } else {
        itemView.findViewById<LinearLayout>(R.id.ll_recommend).visibility = View.GONE
      }
      // Listeners are reassigned on each bind so a recycled row reports its current item rather
      // than the one it showed before.
      itemView.setOnClickListener {
        listener?.onClick(inspiration.id())
      }
      itemView.findViewById<TextView>(R.id.tv_select_use).setClick {
        listener?.onSelect(InspirationRemoteSource.transformInspiration(inspiration, false), position)
      }
      // Only the first row gets a 14dp top margin; the others are reset to 0 so a recycled
      // first-row view does not carry the gap elsewhere.
      val params = itemView.layoutParams as RecyclerView.LayoutParams
      if (position == 0) {
        params.topMargin = DensityUtil.dip2px(14f)
      } else {
        params.topMargin = DensityUtil.dip2px(0f)
      }
      itemView.layoutParams = params
    }

  }


  /**
   * Receives the inspiration id for a row tap, and for the select button a converted Inspiration
   * model with the position it was bound at.
   */
  interface OnItemClickListener {
    fun onClick(id: String)

    fun onSelect(inspiration: Inspiration, position: Int)
  }

  /**
   * Compares two snapshots by the inspiration id inside each row's fragment, indexing both lists
   * directly with the positions DiffUtil supplies.
   */
  class DiffCallback(
    val old: ArrayList<InspirationCollectionQuery.Inspiration>,
    val new: ArrayList<InspirationCollectionQuery.Inspiration>,
  ) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
      return old.size
    }

    override fun getNewListSize(): Int {
      return new.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      return old[oldItemPosition].fragments().inspirationFragment().id() == new[newItemPosition].fragments().inspirationFragment().id()
    }

    /**
     * Always false, so DiffUtil reports every matched row as changed and the adapter rebinds it
     * even when nothing differs.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      return false
    }
  }
}
