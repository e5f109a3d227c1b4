/*
 * Keeps, in one shared object, which children are tagged on each image or video of a list, with
 * edits made on a working copy and written back one position at a time. getCleanInstance must run
 * first: it stores the caller's image list, the children and a refresh callback, and builds
 * imagesListCache as copies whose child_ids lists are fresh. The toggle and select methods change
 * only that copy and then call the callback, while the count and query methods read it. save
 * copies one position's ids into the stored list and rebuilds the copy; resetCache rebuilds it
 * without saving, dropping pending edits.
 */
package com.obviro.teacher.browser

import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.Video

object CollectCenter {
    /**
     * Called after each edit of the working copy; getCleanInstance sets it and clearRefresh swaps
     * in a no-op.
     */
    private var mRefresh: () -> Unit = {}
    /**
     * Same list object the caller passed to getCleanInstance, so save changes the caller's own
     * Image objects.
     */
    private var imageList: ArrayList<Image> = ArrayList<Image>()
    private var children: ArrayList<Child> = ArrayList<Child>()
    /**
     * Working copy in the same order as imageList; save relies on one position meaning the same
     * item in both lists.
     */
    private var imagesListCache: ArrayList<Image> = ArrayList<Image>()

    /**
     * Returns each child named in any cached entry, matched by id; a child tagged on several
     * images appears once, and the order comes from the hash set, not from children.
     */
    fun getHasCollectedKid(): ArrayList<Child> {
        val hashKidSet = hashSetOf<Child>()

        imagesListCache.forEach { img ->
            // 注意: 优先判断视频, 视频封面的 child_ids 跟着视频走
            val childIds = if (img.isVideoCover) {
                img.video?.child_ids
            } else {
                img.child_ids
            }

            // Ids with no matching child are skipped.
            childIds?.forEach { id ->
                children.forEach { kid ->
                    if (kid.id == id) {
                        hashKidSet.add(kid)
                    }
                }
            }
        }

        val returnKid = arrayListOf<Child>()
        if (hashKidSet.size > 0) {
            hashKidSet.forEach { returnKid.add(it) }
        }
        return returnKid
    }

    /**
     * Toggles kid's id in every cached entry that matches image, so entries sharing a path all
     * toggle. For example, ids [1, 2] become [1] for kid 2 and [1, 2, 3] for kid 3.
     */
    fun onCollectChanged(image: Image, kid: Child) {
        imagesListCache.forEach { img ->

            val childIds = if (image.video != null && img.video?.path == image.video?.path && img.video?.path?.isNotBlank() == true ) {
                img.video?.child_ids
            } else if( !img.path.isNullOrBlank() && img.path == image.path ) {
                img.child_ids
            } else {
                null
            }

            if (childIds != null && childIds.contains(kid.id)) {
                childIds.remove(kid.id)
            } else {
                childIds?.add(kid.id)
            }
        }

        mRefresh()
    }

    /**
     * Adds each child's id to the entries matching image, skipping ids already present so no
     * duplicates appear; covers match by video id, other entries by path.
     */
    fun selectAll(image: Image) {
        children.forEach { kid ->
            imagesListCache.forEach { img ->
                if (img.isVideoCover) {
                    img.video?.takeIf { it.id == image.video?.id }?.child_ids?.let { childId ->
                        if (!childId.contains(kid.id)) { childId.add(kid.id) }
                    }
                } else {
                    if (img.path == image.path) {
                        if (!img.child_ids!!.contains(kid.id)) {
                            img.child_ids!!.add(kid.id)
                        }
                    }
                }
            }
        }
        mRefresh()
    }

    /**
     * Mirror of selectAll: removes each known child's id from the matching entries; ids of unknown
     * children stay.
     */
    fun deselectAll(image: Image) {
        children.forEach { kid ->
            imagesListCache.forEach { img ->
                if (img.isVideoCover) {
                    if (img.video?.id == image.video?.id && img.video?.child_ids?.contains(kid.id) == true) {
                        img.video?.child_ids!!.remove(kid.id)
                    }
                } else {
                    if (img.path == image.path && img.child_ids!!.contains(kid.id)) {
                        img.child_ids!!.remove(kid.id)
                    }
                }
            }
        }
        mRefresh()
    }

    /**
     * Counts tagged children for image from the first cached match, by video id when image has a
     * video and by path otherwise; no match gives 0.
     */
    fun getCollectCountByImage(image: Image): Int {
        val cacheImage = if (image.video != null) {
            imagesListCache.firstOrNull { it.video?.id == image.video?.id }
        } else {
            imagesListCache.firstOrNull { it.path == image.path }
        }

        return if (image.video == null) {
            cacheImage?.child_ids?.size ?: 0
        } else {
            cacheImage?.video?.child_ids?.size
        } ?: 0
    }

    /**
     * Counts cached entries where kid is in the image list or the video list; an entry holding kid
     * in both still counts once.
     */
    fun getCollectCountByKid(kid: Child): Int {
        return imagesListCache.filter { img ->
            img.child_ids!!.contains(kid.id) || (img.video?.child_ids?.contains(kid.id) == true)
        }.size
    }

    /**
     * The video branch ignores img and needs a nonblank video id, so a blank id never matches;
     * without a video, the lookup is by path.
     */
    fun isSelectedByKidAndImage(kid: Child, img: Image, video: Video?): Boolean {
        return if(video != null) {
            val cacheImg = imagesListCache.firstOrNull { it.video?.id?.isNotBlank() == true && it.video?.id == video.id }
            cacheImg?.video?.child_ids?.contains(kid.id) ?: false
        }   else {
            val cacheImg = imagesListCache.firstOrNull { it.path == img.path }
            cacheImg?.child_ids?.contains(kid.id) ?: false
        }
    }

    /**
     * Commits the working copy's ids at position into imageList, then rebuilds the whole copy from
     * imageList, so pending edits at other positions are lost. position must be valid in both
     * lists.
     */
    fun save(position: Int) {
        // 注意, 此处实际是队列覆盖
        if(imageList[position].isVideoCover && imagesListCache[position].isVideoCover) {
            imageList[position].video?.let { imgItemVideo ->
                imgItemVideo.child_ids?.clear()
                imagesListCache[position].video?.child_ids?.let { cacheVideoChildIds ->
                    imgItemVideo.child_ids?.addAll(cacheVideoChildIds)
                }
            }

            imagesListCache.clear()
            imageList.forEach { image ->
                val itemVideo =  if (image.video != null) {
                    Video(
                        id = image.video!!.id,
                        path = image.video!!.path,
                        rotation = image.video!!.rotation,
                        child_ids = ArrayList(image.video!!.child_ids!!)
                    )
                } else {
                    null
                }
                imagesListCache.add(
                    Image(
                        id = image.id,
                        path = image.path,
                        rotation = image.rotation,
                        is_del = image.is_del,
                        child_ids = ArrayList(image.child_ids!!),
                        isVideoCover = image.isVideoCover,
                        video = itemVideo,
                    )
                )
            }
        }   else {
            imageList[position].child_ids!!.clear()
            imageList[position].child_ids!!.addAll(imagesListCache[position].child_ids!!)

            // 非视频封面时, 缓存同样完整重建
            imagesListCache.clear()
            // Entries here also copy isVideoCover and video, with fresh child_ids lists.
            imageList.forEach { image ->
                imagesListCache.add(
                    Image(
                        id = image.id,
                        path = image.path,
                        rotation = image.rotation,
                        is_del = image.is_del,
                        child_ids = ArrayList(image.child_ids!!),
                        isVideoCover = image.isVideoCover,
                        video = image.video?.let {
                            Video(
                                id = it.id,
                                path = it.path,
                                rotation = it.rotation,
                                child_ids = ArrayList(it.child_ids!!)
                            )
                        },
                    )
                )
            }
        }
    }

    /**
     * Drops every pending edit by rebuilding the copy from imageList; the callback is not called.
     */
    fun resetCache() {
        imagesListCache.clear()
        imageList.forEach { image ->
            val itemVideo =  if (image.video != null) {
                Video(
                    id = image.video!!.id,
                    path = image.video!!.path,
                    rotation = image.video!!.rotation,
                    child_ids = ArrayList(image.video!!.child_ids!!)
                )
            } else {
                null
            }

            imagesListCache.add(
                Image(
                    id = image.id,
                    path = image.path,
                    rotation = image.rotation,
                    is_del = image.is_del,
                    child_ids = ArrayList(image.child_ids!!),
                    isVideoCover = image.isVideoCover,
                    video = itemVideo,
                )
            )
        }
    }

    /**
     * Replaces all earlier state rather than merging with it, and returns the same object so
     * callers can chain on the result.
     */
    fun getCleanInstance(
        children: ArrayList<Child>,
        images: ArrayList<Image>,
        video: Video? = null,
        refresh: () -> Unit ): CollectCenter {

        // Stored by reference; the cache below is built from copies so edits stay pending until
        // save.
        imageList = images

        imagesListCache.clear()
        images.forEach{ image ->
           val itemVideo =  if (image.video != null) {
                Video(
                    id = image.video!!.id,
                    path = image.video!!.path,
                    rotation = image.video!!.rotation,
                    child_ids = ArrayList(image.video!!.child_ids!!)
                )
            } else {
               null
            }
            imagesListCache.add(
                Image(
                id = image.id,
                path = image.path,
                rotation = image.rotation,
                is_del = image.is_del,
                child_ids = ArrayList(image.child_ids!!),
                isVideoCover = image.isVideoCover,
                video = itemVideo,
            ))
        }

        this.children = children
        mRefresh = refresh

        return this
    }

    /**
     * Lets a caller detach its callback so later edits trigger no refresh.
     */
    fun clearRefresh() {
        this.mRefresh = {}
    }

    /**
     * New list holding the same Child objects; changing the returned list leaves the stored one as
     * it was.
     */
    fun getChildren(): ArrayList<Child> {
        return ArrayList(this.children)
    }

    /**
     * New list holding the same Image objects, so changing an element's child_ids still reaches
     * imageList.
     */
    fun getImages(): ArrayList<Image> {
        return ArrayList(this.imageList)
    }

    fun getRefresh(): () -> Unit {
        return this.mRefresh
    }
}
