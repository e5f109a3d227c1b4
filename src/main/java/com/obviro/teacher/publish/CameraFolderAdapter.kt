/*
 * Shows camera folders as rows with an icon and a name, and passes a tap on a row to a listener
 * set through setOnItemClickListener. Rows are inflated from item_camera_folder, and the base
 * adapter's ViewHolder fills each one through bindItem.
 */
package com.obviro.teacher.publish

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.camera.CameraFolder
import com.obviro.teacher.components.utils.setClick

class CameraFolderAdapter(private val context: Context) : BaseRecyclerListAdapter<CameraFolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_camera_folder, parent, false)
        return ViewHolder(view)
    }

    /**
     * The listener is read only when a row is tapped, so one set after binding still gets later
     * taps; while it is null, taps do nothing.
     */
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onClick(item: CameraFolder)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<CameraFolder>.ViewHolder(itemView) {
        override fun bindItem(item: CameraFolder, position: Int) {
            // A folder with id -1 gets the local album icon; every other id gets the camera folder
            // icon.
            if (item.id == -1) {
                itemView.findViewById<ImageView>(R.id.iv_folder).setImageResource(R.drawable.ic_local_album)
            } else {
                itemView.findViewById<ImageView>(R.id.iv_folder).setImageResource(R.drawable.ic_camera_folder)
            }
            itemView.findViewById<TextView>(R.id.tv_name).text = item.name
            // The click handler is set again on each bind, so a recycled row always reports the
            // item it currently shows.
            itemView.findViewById<LinearLayout>(R.id.ll_folder).setClick {
                listener?.onClick(item)
            }
        }
    }
}
