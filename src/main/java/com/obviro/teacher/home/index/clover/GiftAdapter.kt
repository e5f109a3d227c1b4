/*
 * Binds gift edges from the point-gifts query into item_gift rows. Each row shows the gift image,
 * name, struck-through original price and coin price, and its action view hands the whole edge to
 * an optional OnItemClickListener. The cover height is recomputed from the screen width on every
 * bind.
 */
package com.obviro.teacher.home.index.clover

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.obviro.library.api.PointGiftsQuery
import com.obviro.library.utils.DensityUtil
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick

/**
 * 三叶草奖品适配器
 */
class GiftAdapter(context: Context) : BaseRecyclerListAdapter<PointGiftsQuery.Edge>(context) {

    /**
     * Kept so that ViewHolder can read the screen width in bindItem.
     */
    private val context: Context

    init {
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(mInflater.inflate(R.layout.item_gift, parent, false))
        return holder
    }

    /**
     * The listener is read at tap time, so it may be set after rows are bound; while it is null,
     * taps on the action view do nothing.
     */
    internal var listener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onExchange(item: PointGiftsQuery.Edge)
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<PointGiftsQuery.Edge>.ViewHolder(itemView) {

        override fun bindItem(item: PointGiftsQuery.Edge, position: Int) {
            val params = itemView.findViewById<ImageView>(R.id.iv_gift_cover).layoutParams
            // The height is half the screen width minus dip2px(44f); on a 1080-pixel-wide screen
            // that is 540 pixels minus dip2px(44f).
            params.height = DensityUtil.getScreenWidth(context) / 2 - DensityUtil.dip2px(44f)

            itemView.findViewById<ImageView>(R.id.iv_gift_cover).layoutParams = params

            // node may be null. The name then shows null, and both prices show the text "null",
            // because toString is called on the null result of the safe call.
            val temp = item.node()

            itemView.findViewById<ImageView>(R.id.iv_gift_cover).loadUrl(
                    ImageOptions(
                            temp?.imageUrl(),
                            corner = 4F
                    )
            )

            itemView.findViewById<TextView>(R.id.tv_gift_name).text = temp?.name()
            itemView.findViewById<TextView>(R.id.iv_gift_origin_price).text = temp?.originalPrice().toString()
            itemView.findViewById<TextView>(R.id.tv_gift_price).text = temp?.requiredCoins().toString()

            itemView.findViewById<TextView>(R.id.iv_gift_origin_price).paint.flags =
                    Paint.STRIKE_THRU_TEXT_FLAG

            // onExchange receives the whole edge, not its node.
            itemView.findViewById<TextView>(R.id.iv_gift_action).setClick {
                listener?.onExchange(item)
            }
        }

    }
}
