/*
 * Binds sensitive feed records to RecyclerView rows. Each row shows an avatar, the creator, the
 * date, a coloured type badge, a line naming the first flagged word, and the post text with every
 * flagged word in red. bindItem runs the binding, calling initContent and then initContainText.
 * Clicks go to the listener registered through setOnItemClickListener, and DiffCallback compares
 * two list snapshots for DiffUtil, first by feedId and then field by field.
 */
package com.obviro.teacher.home.sensitive.list

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.TaskTypeEnum
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.toFlowDateTime
import kotlinx.android.synthetic.main.item_sensitive_moment.view.*
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * @Description 敏感动态列表数据适配器
 */
class SensitiveMomentAdapter(private val context: Context, val newCount: Int) :
    BaseRecyclerListAdapter<SensitiveMomentBean>(context) {
    /**
     * Inflates the row layout without attaching it to the parent, because RecyclerView attaches
     * item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_sensitive_moment, parent, false)
        return SensitiveMomentViewHolder(view as View)
    }

    inner class SensitiveMomentViewHolder(itemView: View) :
        ViewHolder(itemView) {
        private val itemAvatar = itemView.findViewById<ImageView>(com.bridelin.teacher.R.id.iv_avatar)

        /**
         * Every visibility is set in both branches of each check because recycled holders keep the
         * state of the row they showed before.
         */
        override fun bindItem(item: SensitiveMomentBean, position: Int) {
            itemAvatar.loadUrl(
                imageOptions = ImageOptions(
                    url = item.avatar,
                    placeholder = App.place_kid_circle,
                    circleCrop = true
                )
            )
            initContent(item)
            initContainText(item)
            itemView?.tv_date?.text = item.happnedAt?.toFlowDateTime()
            itemView?.tv_creator?.text = item.creator
            // Only rows with a non-null feedId notify the listener, passing the position captured
            // when the row was bound. Clicks are dropped while no listener is registered.
            itemView.setOnClickListener {
                if (item.feedId != null) {
                    listener?.onClick(item.feedId?:"",position)
                }
            }

            // The divider label appears only on the row whose index equals newCount. For example,
            // newCount 3 shows it on the fourth row, and newCount 0 never shows it because row 0
            // is excluded.
            if (position == newCount && position != 0) {
                itemView?.divider_text?.visibility = View.VISIBLE
            } else {
                itemView?.divider_text?.visibility = View.GONE
            }

            // The badge text and colours follow the feed type. Task feeds are split again by
            // taskType, and any unmatched type hides the badge.
            when(item.type){
                FeedTypeEnum.COMPANION_FEED->{//陪伴动态
                    itemView?.tv_type?.text = context.getString(R.string.high_level_companion)
                    itemView?.tv_type?.visibility = View.VISIBLE
                    itemView?.tv_type?.backgroundTintList = ContextCompat.getColorStateList(context, R.color.color_DDEFFA)
                    itemView?.tv_type?.setTextColor(ContextCompat.getColor(context, R.color.color_47AAE6))
                }
                FeedTypeEnum.GUARDIAN_HABIT_CLOCK->{//习惯打卡动态
                    itemView?.tv_type?.text = context.getString(R.string.habit_clock)
                    itemView?.tv_type?.visibility = View.VISIBLE
                    itemView?.tv_type?.backgroundTintList = ContextCompat.getColorStateList(context, R.color.color_E0F9F0)
                    itemView?.tv_type?.setTextColor(ContextCompat.getColor(context, R.color.color_16A776))
                }
                FeedTypeEnum.GUARDIAN_TASK->{//任务动态
                    when(item.taskType){
                        TaskTypeEnum.GUARDIAN_TASK->{//家长布置任务
                            itemView?.tv_type?.text = context.getString(R.string.home_work)
                            itemView?.tv_type?.visibility = View.VISIBLE
                            itemView?.tv_type?.backgroundTintList = ContextCompat.getColorStateList(context, R.color.color_ffeff1)
                            itemView?.tv_type?.setTextColor(ContextCompat.getColor(context, R.color.color_FD645E))
                        }
                        TaskTypeEnum.GROWTH_PLAN_TASK->{//成长计划任务
                            itemView?.tv_type?.text = context.getString(R.string.growth_plan)
                            itemView?.tv_type?.visibility = View.VISIBLE
                            itemView?.tv_type?.backgroundTintList = ContextCompat.getColorStateList(context, R.color.color_E2F7E2)
                            itemView?.tv_type?.setTextColor(ContextCompat.getColor(context, R.color.color_089106))
                        }
                        else->{
                            itemView?.tv_type?.visibility = View.GONE
                        }
                    }
                }
                FeedTypeEnum.GUARDIAN_ACTIVITY->{//亲子时光动态
                    itemView?.tv_type?.text = context.getString(R.string.family_time)
                    itemView?.tv_type?.visibility = View.VISIBLE
                    itemView?.tv_type?.backgroundTintList = ContextCompat.getColorStateList(context, R.color.color_fff6cd)
                    itemView?.tv_type?.setTextColor(ContextCompat.getColor(context, R.color.color_D38426))
                }
                else->{
                    itemView?.tv_type?.visibility = View.GONE
                }
            }
        }

        /**
         * Only the first sensitive word is used. An empty first word shows the fixed
         * empty-sensitive title instead. A null or empty list gives a null keyword, so the
         * formatted text gets no red span. Nothing is set when item is null.
         */
        private fun initContainText(item: SensitiveMomentBean?){
            val spannableString = SpannableStringBuilder()
            if (item != null) {
                val keyWord = item.sensitiveWords?.firstOrNull()
                if (keyWord == "") {//文字敏感,空
                    spannableString.append(context.getString(R.string.empty_sensitive_feed_title))
                } else {
                    val containText = context.getString(R.string.contain_sensitive_word, keyWord)
                    spannableString.append(containText)
                    val redSpan = ForegroundColorSpan(Color.parseColor("#fa364e"))
                    if (keyWord != null) {
                        // The span covers the first occurrence of the keyword in the formatted
                        // sentence. For example, a two-character word at index 4 is painted over
                        // 4..6.
                        spannableString.setSpan(
                            redSpan, containText.indexOf(keyWord.toString()),
                            containText.indexOf(keyWord.toString()) + keyWord.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                itemView?.findViewById<TextView>(R.id.tv_contain_words)?.text = spannableString
            }
        }

        /**
         * Builds the row text as the title (bold) plus a newline plus the content. It paints every
         * sensitive-word match red, then trims the text so that display starts close to the
         * earliest match.
         */
        private fun initContent(item: SensitiveMomentBean?) {
            if (item == null) return
            val builderContent = SpannableStringBuilder()
            var contentText  = ""
            // With a blank title, only the content is shown. The string template turns a null
            // content into the literal text "null".
            if (item.title.isNullOrBlank()) {
                contentText="${item.content}"
                builderContent.append(contentText)
            } else {
                contentText="${item.title}\n${item.content}"
                builderContent.append(contentText)
                // The title begins the text, so its first index is 0 and the bold span covers
                // exactly the title's characters.
                builderContent.setSpan(
                    StyleSpan(Typeface.BOLD), contentText.indexOf(item.title?.toString().toString()),
                    contentText.indexOf(item.title?.toString().toString()) + item.title?.length!!,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // A null word list returns before tv_content is assigned, so there is no red
            // highlighting and no trimming.
            val sensitiveWords = item.sensitiveWords ?: return
            var pattern = ""
            // Builds an alternation of quoted words so that regex metacharacters match literally,
            // then strips the leading "|". For example, ["ab","c"] becomes "\Qab\E|\Qc\E". An
            // empty list leaves the pattern empty, which matches at every index and makes
            // keywordStart 0.
            sensitiveWords.forEach {
                pattern=pattern+"|"+Pattern.quote(it)
            }
            if (pattern.length>1){
                pattern = pattern.substring(1,pattern.length)
            }
            val p: Pattern = Pattern.compile(pattern)
            val m: Matcher = p.matcher(contentText)
            var keywordStart = -1
            // Every match is painted red. Matches arrive in increasing order, so keywordStart ends
            // up as the first match's start.
            while (m.find()) {
                val start = m.start()
                val end = m.end()
                builderContent.setSpan(
                    ForegroundColorSpan(Color.parseColor("#fa364e")),start,end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (keywordStart == -1 || start < keywordStart) {
                    keywordStart = start
                }
            }
            // contentStart is 0 without a title. With a title it is normally the title length plus
            // 1, for example 3 for the title "Hi". indexOf returns the first occurrence, so this
            // can be earlier if the content text also appears inside the title.
            val contentStart = contentText.indexOf("${item.content}")
            if (contentStart != -1 && keywordStart != -1) {
                // Keeps at most five characters before the earliest match. For example,
                // contentStart 3 and keywordStart 12 delete indices 3..7, leaving 7..11 before the
                // match. SpannableStringBuilder moves the existing spans along with the deletion.
                if ((keywordStart - contentStart) >= 5) { //关键字前只保留5个字
                    builderContent.delete(contentStart, keywordStart - 5)
                }

                //标题超过关键字前置的显示去掉标题
                if (!item.title.isNullOrBlank() && keywordStart >= item.title!!.length +1) {
                    // Removes the title and its newline once the first match lies in the content.
                    // The title's indices come before the trimmed range and are unchanged by it,
                    // so this range stays valid after the earlier delete.
                    builderContent.delete(0, item.title!!.length +1)
                }
                itemView?.findViewById<TextView>(R.id.tv_content)?.text = builderContent
            }else{
                itemView?.findViewById<TextView>(R.id.tv_content)?.text = builderContent
            }
        }

    }

    //region listener
    interface OnItemClickListener {
        /**
         * Receives the row's feedId and the position captured at bind time.
         */
        fun onClick(id: String, position: Int)
    }

    private var listener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }
    //endregion

    //region diffUtil
    class DiffCallback(
        private val oldItems: ArrayList<SensitiveMomentBean>,
        private val newItems: ArrayList<SensitiveMomentBean>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        /**
         * Two rows are treated as the same item when their feedIds are equal, and two null feedIds
         * also count as equal.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition]?.feedId == newItems[newItemPosition]?.feedId
        }

        /**
         * Reports unchanged only when every field the row displays matches. Any difference makes
         * DiffUtil rebind that row.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            if (oldItem?.feedId != newItem?.feedId) return false
            if (oldItem?.title != newItem?.title) return false
            if (oldItem?.avatar != newItem?.avatar) return false
            if (oldItem?.content != newItem?.content) return false
            if (oldItem?.creator != newItem?.creator) return false
            if (oldItem?.happnedAt != newItem?.happnedAt) return false
            if (oldItem?.sensitiveWords != newItem?.sensitiveWords) return false
            if (oldItem?.type != newItem?.type) return false
            if (oldItem?.taskType != newItem?.taskType) return false
            return true
        }
    }
    //endregion
}
