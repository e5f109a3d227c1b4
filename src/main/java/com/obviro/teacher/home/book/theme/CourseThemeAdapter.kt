/*
 * Shows a course's themes as three kinds of row: a header for the course at position 0,
 * placeholder rows for empty items, and ordinary theme rows. getItemViewType picks the kind,
 * onCreateViewHolder inflates the matching holder, and each holder's bindItem fills the row from a
 * CourseThemeModel and sends taps to one OnItemClickListener. The isAdmin flag, fixed at
 * construction, decides whether the select, use and create buttons are shown. DiffCallback lets
 * DiffUtil compare an old and a new list by textbookId and a fixed set of fields.
 */
package com.obviro.teacher.home.book.theme

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.CourseThemeModel
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick

/**
 * isAdmin is a private val, so showing the rows for another role needs a new adapter instance.
 */
class CourseThemeAdapter(val context: Context, private val isAdmin: Boolean) :
    BaseRecyclerListAdapter<CourseThemeModel>(context) {
    /**
     * Only one listener is held, and each call to setOnItemClickListener replaces it. Until one is
     * set, every tap does nothing because of the null-safe calls.
     */
    private var mListener: OnItemClickListener? = null

    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_ITEM = 2
        const val TYPE_DEFAULT = 3
    }

    interface OnItemClickListener {
        fun onThemeClick(courseName: String?, item: CourseThemeModel)
        fun onThemeSelect(item: CourseThemeModel)
        fun onCourseSelect(id: String, isSelect: Boolean)
        fun onCreateTheme()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mListener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerListAdapter<CourseThemeModel>.ViewHolder {
        // TYPE_ITEM and any unrecognised type both take the else branch and get a plain
        // ViewHolder.
        return when (viewType) {
            TYPE_HEADER -> {
                val view =
                    mInflater.inflate(R.layout.item_course_theme_header, parent, false)
                HeaderHolder(view)
            }

            TYPE_DEFAULT -> {
                val view =
                    mInflater.inflate(R.layout.item_course_theme_default, parent, false)
                DefaultHolder(view)
            }

            else -> {
                val view =
                    mInflater.inflate(R.layout.item_course_theme, parent, false)
                ViewHolder(view)
            }
        }
    }

    // The first row is the course header; empty items show the create-theme placeholder
    override fun getItemViewType(position: Int): Int {
        // Position 0 is checked first, so item 0 is always the header even if it is empty. For
        // example, a list of [course, empty] gives HEADER, then DEFAULT.
        return when {
            position == 0 -> TYPE_HEADER
            itemList[position].isEmpty -> TYPE_DEFAULT
            else -> TYPE_ITEM
        }
    }


    /**
     * This is an inner class, so it can read the adapter's context, isAdmin and mListener. Its
     * name shadows the base ViewHolder it extends.
     */
    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<CourseThemeModel>.ViewHolder(itemView) {
        override fun bindItem(item: CourseThemeModel, position: Int) {
            itemView.findViewById<EmojiAppCompatTextView>(R.id.tv_name).text = item.name

            // Both branches set the text, background, text colour and icon. This way a recycled
            // row never keeps the previous item's selected look.
            if (item.isSelected) {
                itemView.findViewById<TextView>(R.id.tv_select).text =
                    context.getString(R.string.select_remove)
                itemView.findViewById<TextView>(R.id.tv_select).background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_corner_14_ffffff_stroke_45c53e
                    )
                itemView.findViewById<TextView>(R.id.tv_select).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_45C53E
                    )
                )
                itemView.findViewById<ImageView>(R.id.iv_select)
                    .setImageResource(R.drawable.ic_folder_selected)
            } else {
                itemView.findViewById<TextView>(R.id.tv_select).text =
                    context.getString(R.string.select_into)
                itemView.findViewById<TextView>(R.id.tv_select).background =
                    ContextCompat.getDrawable(context, R.drawable.bg_corner_14_45c53e)

                itemView.findViewById<TextView>(R.id.tv_select)
                    .setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))

                itemView.findViewById<ImageView>(R.id.iv_select)
                    .setImageResource(R.drawable.ic_folder_unselected)
            }

            // The click handler below is still attached for non-admins. The button is GONE,
            // though, so it cannot be tapped.
            if (isAdmin)
                itemView.findViewById<TextView>(R.id.tv_select).visibility = View.VISIBLE
            else
                itemView.findViewById<TextView>(R.id.tv_select).visibility = View.GONE

            itemView.findViewById<TextView>(R.id.tv_select).setClick {
                mListener?.onThemeSelect(item)
            }

            itemView.setClick {
                // itemList[0].name is read when the tap happens, not at bind time. The course name
                // sent is therefore whatever header row is current then.
                mListener?.onThemeClick(itemList[0].name, item)
            }
        }

    }

    inner class HeaderHolder(itemView: View) : BaseRecyclerListAdapter<CourseThemeModel>.ViewHolder(itemView) {
        override fun bindItem(item: CourseThemeModel, position: Int) {
            itemView.findViewById<ImageView>(R.id.iv_cover)
                .loadUrl(ImageOptions(item.url))

            itemView.findViewById<TextView>(R.id.tv_title).text = item.name


            // Mirrors the theme row: both branches restyle tv_use fully so recycled headers stay
            // consistent.
            if (item.isSelected) {
                itemView.findViewById<TextView>(R.id.tv_use).text =
                    context.getString(R.string.cancel)
                itemView.findViewById<TextView>(R.id.tv_use).background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_corner_14_ffffff_stroke_45c53e
                    )
                itemView.findViewById<TextView>(R.id.tv_use).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_45C53E
                    )
                )

                // The status joins the grade-term name and the selected label with a middle dot,
                // for example "Term A·" followed by the has_selected string.
                itemView.findViewById<TextView>(R.id.tv_status).text =
                    item.gradeTermName + "·" + context.getString(R.string.has_selected)
            } else {
                itemView.findViewById<TextView>(R.id.tv_use).text =
                    context.getString(R.string.select_all)
                itemView.findViewById<TextView>(R.id.tv_use).background =
                    ContextCompat.getDrawable(context, R.drawable.bg_corner_14_45c53e)
                itemView.findViewById<TextView>(R.id.tv_use)
                    .setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))

                // Cleared so a recycled header does not keep the status of an earlier selected
                // course.
                itemView.findViewById<TextView>(R.id.tv_status).text = ""
            }

            if (isAdmin)
                itemView.findViewById<TextView>(R.id.tv_use).visibility = View.VISIBLE
            else
                itemView.findViewById<TextView>(R.id.tv_use).visibility = View.GONE

            itemView.findViewById<TextView>(R.id.tv_use).setClick {
                // If textbookId is null the tap is ignored. The flag sent is the requested new
                // state: a selected header sends false and an unselected one sends true. The
                // adapter does not flip isSelected itself. The listener must update the data and
                // rebind.
                item.textbookId?.let {
                    mListener?.onCourseSelect(
                        it, !item.isSelected
                    )
                }
            }
        }

    }

    inner class DefaultHolder(itemView: View) : BaseRecyclerListAdapter<CourseThemeModel>.ViewHolder(itemView) {
        override fun bindItem(item: CourseThemeModel, position: Int) {
            // The click handler is set for every role, but only admins see tv_create, so only they
            // can trigger onCreateTheme.
            itemView.findViewById<TextView>(R.id.tv_create)
                .setClick {
                    mListener?.onCreateTheme()
                }

            if (isAdmin) {
                itemView.findViewById<TextView>(R.id.tv_create).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_tips).text =
                    context.getString(R.string.default_custom_theme_tips_admin)
            } else {
                itemView.findViewById<TextView>(R.id.tv_create).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_tips).text =
                    context.getString(R.string.default_custom_theme_tips_member)
            }
        }

    }

    /**
     * oldItems and newItems must be separate snapshots. If both hold the same model objects that
     * were changed in place, every content check returns true and no row is rebound.
     */
    class DiffCallback(
        private val oldItems: ArrayList<CourseThemeModel>,
        private val newItems: ArrayList<CourseThemeModel>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            // Identity rests only on textbookId. Because null equals null in Kotlin, all items
            // whose textbookId is null count as the same item.
            return oldItems[oldItemPosition].textbookId == newItems[newItemPosition].textbookId
        }

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            // Any one differing field returns false. Properties not listed here, such as isEmpty,
            // do not cause a rebind when only they change.
            return when {
                oldItem.textbookId != newItem.textbookId -> false
                oldItem.name != newItem.name -> false
                oldItem.isSelected != newItem.isSelected -> false
                oldItem.url != newItem.url -> false
                oldItem.gradeTermName != newItem.gradeTermName -> false
                oldItem.editable != newItem.editable -> false
                oldItem.topicId != newItem.topicId -> false
                else -> true
            }
        }

    }

}
