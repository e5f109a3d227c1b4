/*
 * Sends a tapped album folder to the matching pick flow, then closes the folder dialog.
 */
package com.obviro.teacher.publish

import androidx.fragment.app.DialogFragment
import com.obviro.library.business.UserManager
import com.obviro.teacher.components.data.camera.CameraFolder

class FolderClickListener(private val listener: PickMediaRootViewListener,
                          private val dialog: DialogFragment) : CameraFolderAdapter.OnItemClickListener {
    override fun onClick(item: CameraFolder) {
        // The ids -1 and -2 are reserved. Any other id is passed as a cloud folder id.
        when (item.id) {
            //local album
            -1 -> listener.publishActivity.pickLocalAlbum()
            //class album
            -2 -> listener.publishActivity.goPickCloudMediaActivity(UserManager.clazzId?.toInt()
                    ?: return, "clazz")
            //other folders
            else -> listener.publishActivity.goPickCloudMediaActivity(item.id, "folder")
        }
        // This line is skipped when clazzId is null, because the elvis return exits onClick first
        // and leaves the dialog open.
        dialog.dismiss()
    }
}
