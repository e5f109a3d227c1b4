/*
 * Keeps a working copy of which children are marked on which images, separate from the committed
 * image list. getCleanInstance stores the committed list and fills the cache with per-image copies
 * of child_ids. Toggles, counts and selection checks read and write only the cache. save commits
 * one image's marks back and rebuilds the cache, and resetCache throws away uncommitted toggles.
 * mRefresh runs after each toggle.
 */
package com.bridelin.teacher.browser

import com.bridelin.teacher.compontents.data.Child
import com.bridelin.teacher.compontents.data.Image

/**
 * 图片收藏中心
 */
object CollectCenter {
    /**
     * No-op until getCleanInstance supplies the caller's callback.
     */
    private var mRefresh:() -> Unit ={}
    /**
     * Holds the caller's list object itself, so save writes into the caller's images.
     */
    private var imageList=ArrayList<Image>()
    private  var children:ArrayList<Child> = ArrayList()
    /**
     * Each entry owns its own child_ids copy, so toggles leave imageList unchanged until save.
     */
    private val imagesListCache=ArrayList<Image>()
    /**
     * 获取当前已经收藏了的孩子
     */
    fun getHasCollectedKid():ArrayList<Child>{
        // The set drops a child that is marked on several images, going by Child's equals and
        // hashCode; the result follows set order, not children order.
        val kidSet=HashSet<Child>()
        imagesListCache
                .map { it.child_ids }
                .forEach {
                    it.forEach { id->
                        children.forEach {
                            if (it.id==id){
                                kidSet.add(it)
                            }
                        }
                    }
                }
        val list=ArrayList<Child>()
        if (kidSet.size>0) {
            list.addAll(kidSet)
        }
        return list
    }

    /**
     * Matches images by path and flips kid.id in every cached image with that path; refresh still
     * runs when no path matches.
     */
    fun onCollectChanged(image: Image,kid: Child){
        imagesListCache.forEach {
            if (it.path==image.path) {
                if (it.child_ids.contains(kid.id)) {
                    it.child_ids.remove(kid.id)
                } else {
                    it.child_ids.add(kid.id)
                }
            }
        }
        mRefresh()
    }

    fun getCollectCountByImage(image: Image):Int{
        // Returns 0 when no cached image has the path.
        return imagesListCache.find { it.path==image.path }?.child_ids?.size?:0
    }
    /**
     * 获取孩子收藏图片的数量
     */
    fun getCollectCountByKid(kid: Child):Int{
        // Counts images, not ids: a kid marked on 3 cached images gives 3.
        return imagesListCache.count { it.child_ids.contains(kid.id) }
    }

    fun isSelectedByKidAndImage(kid:Child,img:Image):Boolean{
        return imagesListCache.find { it.path==img.path }?.child_ids?.contains(kid.id)?:false
    }

    /**
     * 保存
     */
    fun save(position:Int){
        // Expects position to index the same image in imageList and imagesListCache; only this
        // image's marks are committed.
        imageList[position].child_ids.clear()
        imageList[position].child_ids.addAll(imagesListCache[position].child_ids)
        // Rebuilding from imageList drops uncommitted toggles on every other image.
        imagesListCache.clear()
        imageList.forEach {imagesListCache.add(Image(it.id,it.path,it.rotation,it.is_del,ArrayList(it.child_ids)))}
    }

    fun resetCache(){
            imagesListCache.clear()
            imageList.forEach {imagesListCache.add(Image(it.id,it.path,it.rotation,it.is_del,ArrayList(it.child_ids)))}

    }

    /**
     * Replaces all state and returns the same singleton, so every holder sees the new data.
     */
    fun getCleanInstance(children: ArrayList<Child>,images:ArrayList<Image>,refresh:() -> Unit):CollectCenter{
        imageList=images
        imagesListCache.clear()
        imageList.forEach {imagesListCache.add(Image(it.id,it.path,it.rotation,it.is_del,ArrayList(it.child_ids)))}
        this.children=children
        this.mRefresh=refresh
        return this
    }

    fun getChildren(image: Image?=null) = children
}
