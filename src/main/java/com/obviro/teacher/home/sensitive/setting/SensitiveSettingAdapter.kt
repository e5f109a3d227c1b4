/*
 * Renders each sensitive-word category as one list row. The row's comma-separated content becomes
 * one chip per word inside flexLayout, and the category picks the icon and title. Row views are
 * inflated through mInflater, which the base adapter supplies.
 */
package com.obviro.teacher.home.sensitive.setting

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obviro.library.api.SensitiveWordsQuery
import com.obviro.library.api.type.SensitiveWordCategoryEnum
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import kotlinx.android.synthetic.main.item_sensitive_setting.view.*

class SensitiveSettingAdapter(private val context:Context) : BaseRecyclerListAdapter<SensitiveWordsQuery.SensitiveWord> (context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_sensitive_setting, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<SensitiveWordsQuery.SensitiveWord>.ViewHolder(itemView) {
        override fun bindItem(item: SensitiveWordsQuery.SensitiveWord, position: Int) {
            // Rows are recycled, so chips from the previous binding are cleared first; without
            // this, words from earlier rows would pile up.
            itemView.flexLayout?.removeAllViews()
            // A null content leaves the row with no chips, while content such as "a,b" yields two
            // chips.
            item.content()?.split(",")?.forEach {
                // The chip is inflated with no parent, so layout params in its root XML are not
                // resolved against flexLayout.
                val view=View.inflate(context, R.layout.item_sensitive_word,null)
                view.findViewById<TextView>(R.id.tv_sensitive_word).text=it
                itemView.flexLayout?.addView(view)
            }
            val category = item.category()
            // Any category outside the five listed, including null, falls into else and keeps
            // whatever icon and title the recycled view last showed.
            when(category){
                SensitiveWordCategoryEnum.SECURITY -> {
                    itemView.iv_group?.setImageResource(R.drawable.ic_safe)
                    itemView.tv_group_name?.text = context.getString(R.string.sensitive_word_category_security)
                }
                SensitiveWordCategoryEnum.HYGIENE -> {
                    itemView.iv_group?.setImageResource(R.drawable.ic_food)
                    itemView.tv_group_name?.text = context.getString(R.string.sensitive_word_category_hygiene)
                }
                SensitiveWordCategoryEnum.CHARGE -> {
                    itemView.iv_group?.setImageResource(R.drawable.ic_cost)
                    itemView.tv_group_name?.text = context.getString(R.string.sensitive_word_category_charge)
                }
                SensitiveWordCategoryEnum.CRITICISM -> {
                    itemView.iv_group?.setImageResource(R.drawable.ic_blamer)
                    itemView.tv_group_name?.text = context.getString(R.string.sensitive_word_category_criticism)
                }
                SensitiveWordCategoryEnum.OTHERS -> {
                    itemView.iv_group?.setImageResource(R.drawable.ic_others)
                    itemView.tv_group_name?.text = context.getString(R.string.sensitive_word_category_others)
                }
                else -> {}
            }
            // Only the first row shows the tv_sensitive_words heading; it is set both ways because
            // a recycled view may carry the previous visibility.
            if(position==0) itemView.tv_sensitive_words?.visibility = View.VISIBLE else itemView.tv_sensitive_words?.visibility = View.GONE
        }
    }
}
