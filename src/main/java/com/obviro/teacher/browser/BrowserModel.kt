/*
 * Builds the mutations for rotating an image, deleting an image, adding collections and deleting
 * media, sends each through the matching API call, and reduces the response to one Boolean success
 * flag. Every method follows the same path: fill a builder from the arguments, call API, map the
 * response to whether the expected nested result came back, then apply SchedulerUtils.ioToMain().
 * The class holds no state, so its calls are independent and can run in any order.
 */
package com.obviro.teacher.browser

import com.obviro.library.api.CreateMultiCollectionsMutation
import com.obviro.library.api.DeleteImageMutation
import com.obviro.library.api.DeleteMediaMutation
import com.obviro.library.api.UpdateImageMutation
import com.obviro.library.api.type.CreateMultiCollectionsInput
import com.obviro.library.api.type.DeleteBySingleInput
import com.obviro.library.api.type.DeleteImageInput
import com.obviro.library.api.type.MediaEnum
import com.obviro.library.api.type.UpdateImageInput
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API

import io.reactivex.Observable

class BrowserModel : BrowserContract.Model {

    override fun rotateImage(
        imageId: String,
        rotation: Float
    ): Observable<Boolean> {
        val map = UpdateImageMutation.builder()
            .input(
                UpdateImageInput.builder()
                    .id(imageId)
                    .rotation(rotation.toInt()).build()
            )
            .build()

        return API.rotateImage(map)
            .map { it.data()?.updateImage()?.updatedImage()?.id() != null }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun deleteImage(imageId: String): Observable<Boolean> {
        val map = DeleteImageMutation.builder()
            .input(DeleteImageInput.builder().id(imageId).build())
            .build()

        return API.deleteImage(map)
            .map { it.data()?.deleteImage()?.deletedImage()?.id() != null }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun addCollections(
        feedId: String,
        imageId: String?,
        videoId: String?,
        teacherId: String,
        studentIds: ArrayList<String>
    ): Observable<Boolean> {
        val input = CreateMultiCollectionsInput
            .builder()
            .activityId(feedId)
            .teacherId(teacherId)
            .studentIds(studentIds)
        // Each media id is set only when it is given. Both may be set, or neither, and then the
        // input carries only activity, teacher and students.
        if(imageId != null) {
            input.imageId(imageId)
        }
        if(videoId != null) {
            input.videoId(videoId)
        }
        val mutation = CreateMultiCollectionsMutation.builder()
            .input(input.build())
            .build()

        return API.addImageCollections(mutation)
            .map {
                // Either an image collection or a video collection with an id counts as success,
                // so one created kind is enough for true.
                it.data()?.createMultiCollections()?.createdCollectionsImage()?.id() != null ||
                        it.data()?.createMultiCollections()?.createdCollectionsVideo()?.id() != null
            }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun deleteMedia(
        mediaId: String,
        feedId: String,
        type: MediaEnum
    ): Observable<Boolean> {
        val map = DeleteMediaMutation.builder()
            .input(DeleteBySingleInput.builder().mediaId(mediaId).activityId(feedId).type(type).build())
            .build()

        return API.deleteMedia(map)
            .map { it.data()?.deleteBySingle()?.deletedMedia()?.fragments()?.mediaFragment()?.fragments() != null }
            .compose(SchedulerUtils.ioToMain())
    }
}
