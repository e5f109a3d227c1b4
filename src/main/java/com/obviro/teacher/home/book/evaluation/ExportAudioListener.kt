/*
 * Fills a download dialog once its view is ready: it downloads the audio URL under the given name,
 * shows progress on a circular bar, and when done closes the dialog and shares the file. A cancel
 * icon stops the download and closes the dialog. The manager is local to each rootView call, so
 * only the cancel button of that view can reach it.
 */
package com.obviro.teacher.home.book.evaluation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.DownloadManagerWithCancel
import com.obviro.teacher.components.utils.FileShareUtil
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.CircleProgressBar
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment

class ExportAudioListener(
    private val jsInterface: ThirdPartyInternalWebActivity.JSToAndroidInterface,
    private val url: String,
    private val name: String
) : CustomDialogFragment.OnRootViewReadyListener() {
    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
        val manager = DownloadManagerWithCancel()
        manager.downloadFileWithProgress(this.jsInterface.activity as Context,this@ExportAudioListener.url,this@ExportAudioListener.name,{
                progress ->
            (view.findViewById<CircleProgressBar>(R.id.progress_bar)).setProgress(progress)
        },{
                // A null file closes the dialog without sharing anything.
                file->
            dialog.dismiss()
            file?.let {
                FileShareUtil.shareFile(this@ExportAudioListener.jsInterface.activity as Context, it)
            }
        })

        view.findViewById<ImageView>(R.id.iv_cancel_download).setClick{
            manager.cancelDownload()
            dialog.dismiss()
        }
    }
}
