/*
 * Reads a video file's duration in milliseconds from its metadata. Returns null for a null path, a
 * missing file, or absent duration metadata.
 */
package com.obviro.teacher.components.utils

import android.media.MediaMetadataRetriever
import java.io.File

object VideoUtil{
    fun getVideoDuration(path: String?): Int? {
        var mData: Int? = null
        if (path != null) {
            val videoFileExists = File(path).exists()
            if (videoFileExists){
                val retriever = MediaMetadataRetriever()
                // finally releases the retriever even when setDataSource throws, and that
                // exception still reaches the caller.
                val time = try {
                    retriever.setDataSource(path)
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                } finally {
                    retriever.release()
                }

                mData = time?.toInt()
            }
        }
        return mData
    }

}
