/*
 * Binds search hits to list rows and colours each occurrence of the search key in the title and
 * content. The key comes from `setSearchKey` and is read at bind time. Until it is set,
 * `setSearchText` returns an empty builder, so titles and contents show no text. Each row also
 * gets a type badge whose colours depend on the type name, a tip line and a click callback with
 * the bound edge. `DiffCallback` matches rows by node id.
 */
package com.obviro.teacher.home.book.search

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.DiffUtil

import com.obviro.library.api.InspirationSearchQuery
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.netease.nim.uikit.common.util.string.StringUtil

class SearchResultAdapter(
    val context: Context,
    val isAIWriting: Boolean = false,
    val onExampleSelected: (example: InspirationSearchQuery.Edge) -> Unit
) : BaseRecyclerListAdapter<InspirationSearchQuery.Edge>(context) {
    private var searchKey: String? = null

    /**
     * Rows match when their node ids are equal, and two null ids also count as equal.
     * `areContentsTheSame` always returns false, so every matched row is rebound and picks up a
     * changed search key.
     */
    class DiffCallback(val old: ArrayList<InspirationSearchQuery.Edge>, val new: ArrayList<InspirationSearchQuery.Edge>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = old.size
        override fun getNewListSize(): Int = new.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val older = old[oldItemPosition]
            val newer = new[newItemPosition]
            return older.node()?.id() == newer.node()?.id()
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_search, parent, false)
        return ViewHolder(view)
    }

    fun setSearchKey(searchKey: String) {
        this.searchKey = searchKey
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<InspirationSearchQuery.Edge>.ViewHolder(itemView) {
        override fun bindItem(item: InspirationSearchQuery.Edge, position: Int) {
            val node = item.node()

            val title = node?.title()
            itemView.findViewById<EmojiAppCompatTextView>(R.id.title).text = setSearchText(title, false)
            // The title view is hidden when the title is null or blank, but its text is still set
            // first.
            itemView.findViewById<EmojiAppCompatTextView>(R.id.title).visibility = if (title.isNullOrBlank()) View.GONE else View.VISIBLE

            // Content and extra are joined before blanks are removed. When content is null, extra
            // is not added and the whole value is null.
            val content = StringUtil.removeBlanks(node?.content()?.plus(node.extra()))
            itemView.findViewById<EmojiAppCompatTextView>(R.id.content).text = setSearchText(content, true)
            itemView.findViewById<TextView>(R.id.type).text = node?.typeName()
            itemView.findViewById<TextView>(R.id.tip).text = context.getString(R.string.search_tips, node?.selectionCounts(), node?.tag(), node?.agePeriod())
            // The badge colours come from comparing the type name against localized strings. Any
            // other name, null included, gets the `else` colours.
            when (node?.typeName()) {
                context.getString(R.string.home_work) -> {
                    itemView.findViewById<TextView>(R.id.type).backgroundTintList = ContextCompat.getColorStateList(context, R.color.color_ffeff1)
                    itemView.findViewById<TextView>(R.id.type).setTextColor(ContextCompat.getColor(context, R.color.color_FD645E))
                }
                context.getString(R.string.notice) -> {
                    itemView.findViewById<TextView>(R.id.type).backgroundTintList = ContextCompat.getColorStateList(context, R.color.color_E2F7E2)
                    itemView.findViewById<TextView>(R.id.type).setTextColor(ContextCompat.getColor(context, R.color.color_089106))
                }
                context.getString(R.string.share) -> {
                    itemView.findViewById<TextView>(R.id.type).backgroundTintList = ContextCompat.getColorStateList(context, R.color.color_fff6cd)
                    itemView.findViewById<TextView>(R.id.type).setTextColor(ContextCompat.getColor(context, R.color.color_D38426))
                }
                else -> {
                    itemView.findViewById<TextView>(R.id.type).backgroundTintList = ContextCompat.getColorStateList(context, R.color.color_DDEFFA)
                    itemView.findViewById<TextView>(R.id.type).setTextColor(ContextCompat.getColor(context, R.color.color_359EDD))
                }
            }

            // In AI writing mode the badge is hidden and the row's start and end padding are set
            // to zero.
            if(isAIWriting){
                itemView.findViewById<TextView>(R.id.type).visibility = View.GONE
                itemView.setPaddingRelative(0, itemView.paddingTop, 0, itemView.paddingBottom)
            }
            itemView.setOnClickListener {
                onExampleSelected(item)
            }
        }

        /**
         * Splits the text on the key and rebuilds it, coloring each key put back between pieces.
         * For example, "abXYcdXY" with key "XY" splits into "ab", "cd" and "", so it is rebuilt as
         * "abXYcdXY" with spans at 2..4 and 6..8.
         */
        private fun setSearchText(text: String?, isIntercept: Boolean): SpannableStringBuilder {
            var result = SpannableStringBuilder()
            var i = 0
            searchKey?.let { splitKey ->
                text?.split(splitKey)?.forEachIndexed { _, s ->
                    result.append(s)
                    val start = result.length
                    // There is one piece more than there are matches, so the key is re-added after
                    // every piece but the last.
                    if(i < text.split(splitKey).size - 1) {
                        result.append(splitKey)
                        val end = result.length
                        if(start >= 0 && end >= 0) {
                            result.setSpan(
                                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_ff8f02)),
                                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    i++
                }
                // Trimming example: with the first match at index 12, characters 0..7 are deleted,
                // which leaves 5 before the match. A match before index 5, or no match at all
                // (-1), leaves the text whole.
                if(isIntercept) {
                    // Trim the leading text so only a few characters remain before the first match
                    val frontLength: Int = 5
                    val startIndex = result.indexOf(splitKey)
                    if (startIndex >= frontLength) {
                        result = result.delete(0, startIndex - frontLength)
                    }
                }
            }
            return result
        }
    }
}
