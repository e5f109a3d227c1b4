/*
 * Shows example-library edges as list rows with a title and guide text, and passes taps to one
 * registered listener. bindItem digs each edge's node down to its base example fragment. Taps made
 * before setOnItemClickListener is called are dropped.
 */
package com.obviro.teacher.publish

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obviro.library.api.ExamplesQuery
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.utils.setClick

class ExampleLibraryAdapter(private val context: Context): BaseRecyclerListAdapter<ExamplesQuery.Edge>(context) {

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = mInflater.inflate(R.layout.item_example_lib, parent, false)
        return ViewHolder(itemView)
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<ExamplesQuery.Edge>.ViewHolder(itemView) {

        override fun bindItem(item: ExamplesQuery.Edge, position: Int) {
            val example = item.node()
            val baseExample = example?.fragments()?.unionExampleFragment()?.fragments()?.baseExampleFragment()

            itemView.findViewById<TextView>(R.id.tv_title).text = baseExample?.title()
            // Removes every newline and space, so "Read a\nbook" shows as "Readabook".
            itemView.findViewById<TextView>(R.id.tv_content).text = baseExample?.guideContent()?.replace("\n", "")?.replace(" ", "")

            // The select button reports onItemSelect, while the rest of the row reports
            // onItemClick. Both handlers are reset on every bind, so a recycled row reports its
            // current item.
            itemView.findViewById<TextView>(R.id.tv_select).setClick {
                listener?.onItemSelect(item)
            }
            itemView.setClick { listener?.onItemClick(item) }
        }

    }

    //定义的一个将子项点击事件暴露出去的接口
    interface OnItemClickListener {

        //暴露得子项点击的方法
        fun onItemClick(item: ExamplesQuery.Edge)

        fun onItemSelect(item: ExamplesQuery.Edge)
    }
}
