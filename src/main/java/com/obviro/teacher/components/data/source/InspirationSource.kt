/*
 * Declares the callback-style contract for fetching inspiration data. Each fetch method takes a
 * use case's RequestValues plus a matching callback interface and returns nothing, so results
 * arrive only when the implementation calls that callback. Every callback pairs a success method
 * with onDataNotAvailable for the failure path. InspirationRepository implements this interface by
 * delegating to another implementation passed to it.
 */
package com.obviro.teacher.components.data.source

import com.obviro.library.api.DocumentsQuery
import com.obviro.teacher.home.inspiration.domain.model.Inspiration
import com.obviro.teacher.home.inspiration.domain.model.WeekInspiration
import com.obviro.teacher.home.inspiration.domain.usecase.GetInspirationBoard
import com.obviro.teacher.home.inspiration.domain.usecase.GetInspirationDetail
import com.obviro.teacher.home.inspiration.domain.usecase.GetInspirations
import com.obviro.teacher.home.inspiration.domain.usecase.GetPickedTextbook
import com.obviro.teacher.home.inspiration.domain.usecase.GetPublishedTaskCount
import java.util.ArrayList

/**
 * 灵感数据拉取接口
 */
interface InspirationSource{

    /**
     * 灵感任务拉取成功失败回调
     */
    interface GetInspirationsCallback{
        fun onInspirationsLoaded(hasMore: Boolean, weekInspirations: ArrayList<WeekInspiration>)
        fun onDataNotAvailable()
    }

    fun getInspirations(requestValues: GetInspirations.RequestValues, callback: GetInspirationsCallback)


    /**
     * 获得灵感墙
     */
    interface GetInspirationBoardCallback {
        // Boards arrive as DocumentsQuery.Document items, so callers work with that query type
        // directly rather than with a domain model like the other callbacks use.
        fun onInspirationBoardLoad(boards:ArrayList<DocumentsQuery.Document>)
        fun onDataNotAvailable()
    }

    /**
     * 获得灵感墙
     */
    fun getInspirationBoard(requestValues: GetInspirationBoard.RequestValues,
                            callback: GetInspirationBoardCallback)


    /**
     * 获得灵感墙集合
     */
    interface GetInspirationDetailCallback{
        fun onInspirationDetailLoaded(inspirations:ArrayList<Inspiration>)
        fun onDataNotAvailable()
    }

    /**
     * 获得灵感墙集合
     */
    fun getInspirationDetail(requestValues: GetInspirationDetail.RequestValues,
                             callback: GetInspirationDetailCallback)


    /**
     * 获取发布任务个数
     */
    interface GetPublishedTaskCountCallback{
        // This onResult(Int) has the same signature as the one in GetPickedTextbookCallback, so an
        // object implementing both interfaces would have a single onResult body serving both
        // calls.
        fun onResult(publishedTaskCount:Int)
        fun onDataNotAvailable()
    }

    /**
     * 获取发布任务个数
     */
    fun getPublishedTaskCount(requestValues: GetPublishedTaskCount.RequestValues,
                              callback: GetPublishedTaskCountCallback)

    /**
     * 获取精选教材个数
     */
    interface GetPickedTextbookCallback{
        fun onResult(bookCount:Int)
        fun onDataNotAvailable()
    }

    /**
     * 获取精选教材个数
     */
    fun getPickedTextbook(requestValues: GetPickedTextbook.RequestValues,
                              callback: GetPickedTextbookCallback)
}
