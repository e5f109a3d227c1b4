/*
 * Shows a list of Comment rows in a RecyclerView, either as one coloured line of text or as a
 * detailed row with avatar, author and date, picked once by isSimple. Data arrives through
 * setItems with a DiffUtil callback such as SimpleCommentDiffCallback, and each row is bound by
 * its holder's bindItem. Both holder kinds fill their own views first, then call up to the shared
 * ViewHolder, which wires click and long-press to the listener from setCommentClickListener.
 */
package com.obviro.teacher.interactive.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.Comment
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.toFlowDateTime
import com.obviro.teacher.interactive.widget.CommentClickListener

// 输出评论消息的Adapter
class CommentAdapter(val mContext: Context, private val isSimple: Boolean) : BaseRecyclerListAdapter<Comment>(mContext) {

    /**
     * Stays null until setCommentClickListener is called; taps before that do nothing because both
     * handlers call it through ?.
     */
    private var mItemClickListener: CommentClickListener? = null

    fun setCommentClickListener(listener: CommentClickListener) {
        mItemClickListener = listener
    }

    // 更新列表项的List
    override fun setItems(items: ArrayList<Comment>, diffCallback: DiffUtil.Callback) {
        // Wrapping the items in a new ArrayList keeps later adds or removes on the caller's list
        // from changing the list the adapter diffs and shows; the Comment objects themselves are
        // still shared.
        super.setItems(ArrayList(items), diffCallback)
    }

    /**
     * viewType is not consulted: isSimple is fixed at construction, so every row of one adapter
     * uses the same layout and holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var holder: ViewHolder?
        if (isSimple) {
            val itemView = mInflater.inflate(R.layout.item_comment_simple, parent, false)
            holder = SimpleViewHolder(itemView)
        } else {
            val itemView = mInflater.inflate(R.layout.item_comment_detail, parent, false)
            holder = DetailViewHolder(itemView)
        }
        return holder
    }

    // 单元格对应的ViewHolder初始绑定
    open inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<Comment>.ViewHolder(itemView) {
        /**
         * Runs on every bind, so a recycled row gets fresh listeners that replace the ones set for
         * its previous item.
         */
        override fun bindItem(item: Comment, position: Int) {
            // 点击和长按回调
            with(itemView) {
                setOnClickListener {
                    // The position is read at click time, so inserts or removals above the row
                    // are taken into account.
                    val currentPosition = adapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        mItemClickListener?.onCommentClick(itemView, 0, currentPosition)
                    }
                }
                setOnLongClickListener {
                    val currentPosition = adapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        mItemClickListener?.onCommentLongClick(itemView, 0, currentPosition)
                    }
                    // Returning true consumes the long press, so no click follows on release.
                    return@setOnLongClickListener true
                }
            }
        }
    }

    inner class SimpleViewHolder(itemView: View) : ViewHolder(itemView) {
        /**
         * The root view of item_comment_simple must itself be a TextView, or this cast throws when
         * the holder is built.
         */
        private val textView: TextView = itemView as TextView

        override fun bindItem(item: Comment, position: Int) {
            val targetName = item.targetName
            val creatorName = item.creatorName
            val rawText: String
            // A null or an empty targetName both fall to the plain "creator：content" form.
            if (targetName?.isNotEmpty() == true) {
                rawText = creatorName + "回复" + targetName + "：" + item.content
            } else {
                rawText = creatorName + "：" + item.content
            }
            // 让评论人和回复对象的姓名颜色不同
            val spanText = SpannableStringBuilder(rawText)
            spanText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_378a3d)),
                rawText.indexOf(creatorName), rawText.indexOf(creatorName) + creatorName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The target name follows the creator name and "回复", so for "A回复B：hi" the span is [3,4).
            if (targetName?.isNotEmpty() == true) {
                // The start comes from lengths rather than indexOf, because indexOf returns the
                // first match; with creator "AB" and target "B" it would give 1 and colour part of
                // the creator name instead.
                val targetStart = creatorName.length + "回复".length
                spanText.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_378a3d)),
                    targetStart, targetStart + targetName.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // 字段数据赋值
            textView.text = spanText
            // Called last, after the text is set, so the shared click wiring is applied to the
            // finished row.
            super.bindItem(item, position)
        }
    }

    inner class DetailViewHolder(itemView: View) : ViewHolder(itemView) {
        private val itemAvatar: ImageView = itemView.findViewById(R.id.avatar)
        private val itemCreator: TextView = itemView.findViewById(R.id.creator)
        private val itemDate: TextView = itemView.findViewById(R.id.datetime)
        private val itemContent: EmojiAppCompatTextView = itemView.findViewById(R.id.content)

        override fun bindItem(item: Comment, position: Int) {
            val creatorName = item.creatorName
            val targetName = item.targetName
            val rawText: String
            if (targetName?.isNotEmpty() == true) {
                // The author name is left out of this text because it has its own view, so the
                // reply prefix opens the content.
                rawText = "回复" + targetName + "：" + item.content
            } else {
                rawText = item.content
            }
            // 让回复对象的姓名颜色不同
            val spanText = SpannableStringBuilder(rawText)
            if (targetName?.isNotEmpty() == true) {
                spanText.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_378a3d)),
                    rawText.indexOf(targetName), rawText.indexOf(targetName) + targetName.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // 字段数据赋值
            itemContent.text = spanText

            val itemImage = ImageOptions(
                url = item.creatorAvatar, placeholder = App.place_kid_circle,
                circleCrop = true
            )
            itemAvatar.loadUrl(itemImage)
            itemCreator.text = creatorName
            // creatorAt is not compared by SimpleCommentDiffCallback, so a change to it alone does
            // not cause this row to be rebound.
            itemDate.text = item.creatorAt.toFlowDateTime()
            super.bindItem(item, position)
        }
    }

}
