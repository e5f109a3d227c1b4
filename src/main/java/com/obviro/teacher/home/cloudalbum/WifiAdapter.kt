/*
 * Shows a list of WifiAccount entries, each row displaying the account name and passing taps on
 * the row to one registered listener. The base adapter supplies the inflater and the binding flow,
 * so this class only inflates the row layout and wires the click.
 */
package com.obviro.teacher.home.cloudalbum

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.camera.WifiAccount
import com.obviro.teacher.components.utils.setClick

import kotlinx.android.synthetic.main.item_wifi_dialog.view.*

/**
 * wifi列表的adapter
 */

class WifiAdapter(private val context: Context) : BaseRecyclerListAdapter<WifiAccount>(context) {
    // Stays null until setOnItemClickListener is called, and taps before then do nothing because
    // of the safe call below.
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<WifiAccount>.ViewHolder(itemView) {
        override fun bindItem(item: WifiAccount, position: Int) {
            itemView.tv_name.text = item.account
            // The handler is set again on every bind, so a recycled row reports the item it shows
            // now.
            itemView.ll_wifi.setClick {
                listener?.onClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = mInflater.inflate(R.layout.item_wifi_dialog, parent, false)
        return ViewHolder(itemView)
    }

    interface OnItemClickListener {
        fun onClick(item: WifiAccount)
    }
}
