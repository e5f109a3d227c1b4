/*
 * Once the folder dialog's root view is ready, binds the activity's cameraFolderAdapter to the
 * dialog's folder list. It loads albumList through a diff against the adapter's current items,
 * then installs a FolderClickListener that dismisses this dialog after a pick.
 */
package com.obviro.teacher.publish

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obviro.teacher.R
import com.obviro.teacher.components.diffCallbacks.AnyDiffCallback
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment

class PickMediaRootViewListener(val publishActivity: PublishActivity) : CustomDialogFragment.OnRootViewReadyListener() {
    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
        view.findViewById<RecyclerView>(R.id.rv_folder)?.adapter = publishActivity.cameraFolderAdapter
        view.findViewById<RecyclerView>(R.id.rv_folder)?.layoutManager = LinearLayoutManager(publishActivity)
        // cameraFolderAdapter must be set before the dialog shows. A null adapter throws here,
        // while the earlier safe calls only skip a missing RecyclerView.
        publishActivity.cameraFolderAdapter!!.setItems(publishActivity.albumList, AnyDiffCallback(
                publishActivity.cameraFolderAdapter!!.currentItems, publishActivity.albumList))
        publishActivity.cameraFolderAdapter!!.setOnItemClickListener(FolderClickListener(this, dialog))
    }
}
