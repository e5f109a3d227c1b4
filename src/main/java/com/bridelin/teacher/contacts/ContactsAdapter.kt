/*
 * A RecyclerView adapter with one row per Child, showing its number, avatar, name, and the
 * parent's role and phone. Tapping the phone action opens a confirm dialog, and confirming opens
 * the dialer with the number filled in. A long press on a row copies the phone to the clipboard
 * and shows a toast. The first row gets an 8dp top margin, and every other row gets none.
 */
package com.bridelin.teacher.contacts

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bridelin.teacher.App
import com.bridelin.teacher.R
import com.bridelin.teacher.compontents.data.Child
import com.bridelin.teacher.compontents.utils.DensityUtil
import com.bridelin.teacher.compontents.utils.loadUrl
import com.bridelin.teacher.compontents.utils.ToastUtils
import com.bridelin.teacher.compontents.widgets.dialogs.ConfirmDialog
import kotlinx.android.synthetic.main.item_contacts.view.*

class ContactsAdapter(val mContext: Context, val children: ArrayList<Child>) : RecyclerView.Adapter<ContactsAdapter.ViewHolder>() {

    // The inflater and the clipboard manager are fetched once per adapter, not once per row.
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)
    private val clipManager = mContext
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager //获得剪贴板管理器

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(mInflater.inflate(R.layout.item_contacts, parent, false))
    }

    override fun getItemCount(): Int {
        return children.size
    }

    // The row is bound by holder.adapterPosition, not by the position argument, and nothing is
    // bound when the holder is null.
    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        holder?.bindView(
                holder.adapterPosition,
                children[holder.adapterPosition]
        )
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(position: Int, item: Child) {

            itemView.child_num?.text = item.number
            itemView.child_avatar?.loadUrl(mContext, item.avatar, 0f, App.place_kid_circle, 0f, false, true)
            itemView.child_name?.text = item.name
            itemView.child_parent_role?.text = item.role
            itemView.child_parent_phone?.text = item.phone
            itemView.child_parent_phone_action?.setOnClickListener {
                readyCallPhone(item)
            }
            // Returning false tells the system the long click was not consumed.
            itemView.setOnLongClickListener {
                copyPhone(item.phone)
                false
            }

            // adjust first item margin top
            val lp: RecyclerView.LayoutParams = itemView.layoutParams as RecyclerView.LayoutParams
            // Holders are recycled, so the other rows must reset their margin; a holder that once
            // showed row 0 would otherwise keep the 8dp gap.
            if (position == 0) {
                lp.setMargins(0, DensityUtil.dip2px(8f), 0, 0)
            } else {
                lp.setMargins(0, 0, 0, 0)
            }
            itemView.layoutParams = lp
        }

        private fun copyPhone(phone: String) {
            val mClipData = ClipData.newPlainText("tel", phone)
            // 将ClipData内容放到系统剪贴板里。
            clipManager.primaryClip = mClipData
            ToastUtils.toast(mContext.getString(R.string.copy_phone_finish))
        }

        private fun readyCallPhone(item: Child) {

            // The name and the role are joined with no separator before going into dial_to, so
            // name "Amy" and role "Mother" give "AmyMother". The negative button only closes the
            // dialog.
            ConfirmDialog(mContext).builder
                    .setTitle(
                            mContext.getString(R.string.dial_to, item.name + item.role)
                    )
                    .setMessage(item.phone)
                    .setPositiveButton(R.string.call_action) { _, _ ->
                        callPhone(item.phone)
                    }
                    .setNegativeButton(R.string.cancel, null).setCancelable(true).show()
        }

        private fun callPhone(phone: String) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            mContext.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        }

    }

}
