/*
 * Requests a page of weekly inspirations for a class from the repository and reports it as a
 * success holding the list and a more-pages flag, or as an error when the repository says no data
 * is available.
 */
package com.obviro.teacher.home.inspiration.domain.usecase

import com.obviro.teacher.components.data.source.InspirationRepository
import com.obviro.teacher.components.data.source.InspirationSource
import com.obviro.teacher.components.domain.UseCase
import com.obviro.teacher.home.inspiration.domain.model.WeekInspiration

class GetInspirations(requestValues: GetInspirations.RequestValues,private val mRepository :InspirationRepository)
    :UseCase<GetInspirations.RequestValues,GetInspirations.ResponseValues>(requestValues) {
    override fun executeUseCase(requestValues: RequestValues) {
        mRepository.getInspirations(requestValues, object : InspirationSource.GetInspirationsCallback {
            override fun onInspirationsLoaded(hasMore: Boolean, weekInspirations: ArrayList<WeekInspiration>) {
                useCaseCallback?.onSuccess(ResponseValues(hasMore, weekInspirations))
            }

            override fun onDataNotAvailable() {
                useCaseCallback?.onError()
            }
        })
    }
    /**
     * firstCount and the nullable after value are forwarded untouched, so the caller picks page
     * size and position and the repository applies them.
     */
    class RequestValues(val firstCount:Int,val after:String?,val clazzId:String):UseCase.RequestValues
    class ResponseValues(val hasMore:Boolean,
                         val inspirations:ArrayList<WeekInspiration> ):UseCase.ResponseValues

}
