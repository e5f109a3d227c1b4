/*
 * Passes each inspiration request straight through to one InspirationSource held in a process-wide
 * singleton, except getPickedTextbook, which neither forwards the request nor calls its callback.
 * The init block stores the source from the first getInstance call in a companion field. Later
 * getInstance calls return that same repository and ignore their argument until destoryInstance
 * clears it. Results reach callers only through the callbacks the wrapped source invokes.
 */
package com.obviro.teacher.components.data.source

import com.obviro.teacher.home.inspiration.domain.usecase.GetInspirationBoard
import com.obviro.teacher.home.inspiration.domain.usecase.GetInspirationDetail
import com.obviro.teacher.home.inspiration.domain.usecase.GetInspirations
import com.obviro.teacher.home.inspiration.domain.usecase.GetPickedTextbook
import com.obviro.teacher.home.inspiration.domain.usecase.GetPublishedTaskCount

/**
 * 灵感任务
 */
class InspirationRepository private constructor(inspirationSource: InspirationSource): InspirationSource{

    companion object {
        private var instance: InspirationRepository? = null
        /**
         * Kept in the companion, so it belongs to the class rather than to a repository object,
         * and it is assigned only when a repository is constructed.
         */
        private lateinit var mRemoteSource: InspirationSource

        fun getInstance(inspirationSource: InspirationSource): InspirationRepository {
            // Builds a new repository whenever instance is null and stores it in
            // instance.
            return instance ?: InspirationRepository(inspirationSource).also { instance = it }
        }

        /**
         * Clears only the cached repository; mRemoteSource keeps the old source until the next
         * getInstance call constructs a new repository with a new source.
         */
        fun destoryInstance() {
            instance = null
        }

    }

    init {
        mRemoteSource = inspirationSource
    }

    override fun getInspirations(
        requestValues: GetInspirations.RequestValues,
        callback: InspirationSource.GetInspirationsCallback
    ) {
        // This class adds no error handling, so whether onInspirationsLoaded or onDataNotAvailable
        // fires is decided by the wrapped source.
        mRemoteSource.getInspirations(requestValues, callback)
    }

    /**
     * GetInspirationBoard
     */
    override fun getInspirationBoard(
        requestValues: GetInspirationBoard.RequestValues,
        callback: InspirationSource.GetInspirationBoardCallback
    ) {
        mRemoteSource.getInspirationBoard(requestValues, callback)
    }

    /**
     * GetInspirationDetail
     */
    override fun getInspirationDetail(
        requestValues: GetInspirationDetail.RequestValues,
        callback: InspirationSource.GetInspirationDetailCallback
    ) {
        mRemoteSource.getInspirationDetail(requestValues, callback)
    }

    /**
     * GetPublishedTaskCount
     */
    override fun getPublishedTaskCount(
        requestValues: GetPublishedTaskCount.RequestValues,
        callback: InspirationSource.GetPublishedTaskCountCallback
    ) {
        mRemoteSource.getPublishedTaskCount(requestValues, callback)
    }

    /**
     * 不做任何处理，也不回调
     */
    override fun getPickedTextbook(
        requestValues: GetPickedTextbook.RequestValues,
        callback: InspirationSource.GetPickedTextbookCallback
    ) {
    }


}
