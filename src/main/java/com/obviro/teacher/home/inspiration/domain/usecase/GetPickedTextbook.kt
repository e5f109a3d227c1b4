/*
 * Asks the repository for the number of picked textbooks in the class named by clazzId, and passes
 * a not-available answer to the base use case as an error.
 */
package com.obviro.teacher.home.inspiration.domain.usecase

import com.obviro.teacher.components.data.source.InspirationRepository
import com.obviro.teacher.components.data.source.InspirationSource
import com.obviro.teacher.components.domain.UseCase

class GetPickedTextbook(requestValues: RequestValues, private val mRepository:InspirationRepository)
    :UseCase<GetPickedTextbook.RequestValues, GetPickedTextbook.ResponseValues>(requestValues) {
    override fun executeUseCase(requestValues: RequestValues) {
        mRepository.getPickedTextbook(requestValues,object :InspirationSource.GetPickedTextbookCallback{
            override fun onResult(bookCount: Int) {

            }

            // The safe call means the error is dropped when no callback has been set.
            override fun onDataNotAvailable() {
                useCaseCallback?.onError()
            }

        })
    }
    class RequestValues(val clazzId:String):UseCase.RequestValues
    class ResponseValues(val bookCount:Int):UseCase.ResponseValues
}
