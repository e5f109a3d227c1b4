/*
 * Looks up how many tasks have been published for a class and returns that count together with the
 * Inspiration the request carried, or an error when the repository has no data.
 */
package com.obviro.teacher.home.inspiration.domain.usecase

import com.obviro.teacher.components.data.source.InspirationRepository
import com.obviro.teacher.components.data.source.InspirationSource
import com.obviro.teacher.components.domain.UseCase
import com.obviro.teacher.home.inspiration.domain.model.Inspiration

class GetPublishedTaskCount(requestValues: GetPublishedTaskCount.RequestValues,private val mReponsitry:InspirationRepository)
    :UseCase<GetPublishedTaskCount.RequestValues,GetPublishedTaskCount.ResponseValues>(requestValues) {
    override fun executeUseCase(requestValues: GetPublishedTaskCount.RequestValues) {
        mReponsitry.getPublishedTaskCount(requestValues,object :InspirationSource.GetPublishedTaskCountCallback{
            override fun onResult(publishedTaskCount: Int) {
                // The Inspiration is passed from the request into the response, so whoever
                // receives the count also gets the item it was asked about without tracking it
                // separately.
                val response=ResponseValues(publishedTaskCount,requestValues.currentInspiraiton)
                useCaseCallback?.onSuccess(response)
            }

            override fun onDataNotAvailable() {
                useCaseCallback?.onError()
            }

        })
    }
    class RequestValues(val clazzId:String,val currentInspiraiton:Inspiration):UseCase.RequestValues
    class ResponseValues(val publishedTaskCount:Int,val currentInspiraiton:Inspiration):UseCase.ResponseValues
}
