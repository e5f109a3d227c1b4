/*
 * Lists point records in a dialog, one item_dialog_point_record row per
 * ClazzPointPopupQuery.Record. Row creation uses the inflater from BaseRecyclerListAdapter, and
 * the inner ViewHolder overrides bindItem to write the record's description and its bonus points
 * into the row.
 */
package com.obviro.teacher.home.index

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.obviro.library.api.ClazzPointPopupQuery
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter

class PointRecordDialogAdapter(
    private val context: Context,
    ) : BaseRecyclerListAdapter<ClazzPointPopupQuery.Record>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_dialog_point_record, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<ClazzPointPopupQuery.Record>.ViewHolder(itemView) {

        @SuppressLint("SetTextI18n")
        override fun bindItem(item: ClazzPointPopupQuery.Record, position: Int) {
            // The safe call skips the assignment if the row layout has no view with this id.
            itemView.findViewById<TextView>(R.id.tv_name)?.text = item.description()
            // Bonus points get a leading plus sign, so 5 shows as "+5".
            itemView.findViewById<TextView>(R.id.tv_score)?.text = "+${item.bonusPoints()}"
        }
    }

}
