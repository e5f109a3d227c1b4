/*
 * Lists kindergarten administrators, showing each name with a call button that opens the phone
 * dialer for that administrator's number. The list is capped in length.
 */
package com.obviro.teacher.home.book

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.net.toUri

import com.obviro.library.ToastUtils
import com.obviro.library.api.KindAdminQuery.Administrator
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.utils.setClick

import kotlin.math.min

class AdminAdapter(val mContext:Context) :BaseRecyclerListAdapter<Administrator>(mContext){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_admin, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<Administrator>.ViewHolder(itemView) {
        override fun bindItem(item: Administrator, position: Int) {
            itemView.findViewById<TextView>(R.id.admin_name)?.apply {
                text =item.name()
            }
            itemView.findViewById<TextView>(R.id.admin_call)?.apply {
                setClick {
                    // The phone value goes into a tel: URI with no checks, so a null or empty
                    // phone still produces a URI.
                    val uri = "tel://${item.phone()}".toUri()
                    callPhone(uri)
                }
            }
        }
        /**
         * ACTION_DIAL only fills in the number in the dialer and leaves placing the call to the
         * user.
         */
        fun callPhone(uri: Uri){
            val intent = Intent(Intent.ACTION_DIAL, uri)
            // If no app can handle the intent, startActivity would throw
            // ActivityNotFoundException, so a toast is shown instead.
            if (intent.resolveActivity(mContext.packageManager) != null) {
                mContext.startActivity(intent)
            } else {
                ToastUtils.toast(mContext.getString(R.string.device_not_supported_functions))
            }
        }

    }

    // Only the first three administrators are shown
    override fun getItemCount(): Int{
        // With 5 administrators this returns 3, and with 2 it returns 2.
        return min(super.getItemCount(),3)
    }
}
