/*
 * Loads the inspiration board as a list of documents by handing an empty request to the repository
 * and turning its two callback outcomes into the base use case's success or error report.
 */
package com.obviro.teacher.home.inspiration.domain.usecase

import com.obviro.library.api.DocumentsQuery
import com.obviro.teacher.components.data.source.InspirationRepository
import com.obviro.teacher.components.data.source.InspirationSource
import com.obviro.teacher.components.domain.UseCase

class GetInspirationBoard(requestValues:RequestValues, private val mRepository:InspirationRepository)
    :UseCase<GetInspirationBoard.RequestValues,
        GetInspirationBoard.ResponseValues>(requestValues) {
    override fun executeUseCase(requestValues: RequestValues) {
        // The anonymous callback wraps the repository's list in a ResponseValues; when no callback
        // is registered, the safe call drops the result silently.
        mRepository.getInspirationBoard(requestValues,object :InspirationSource.GetInspirationBoardCallback{
            override fun onInspirationBoardLoad(boards: ArrayList<DocumentsQuery.Document>) {
                val response=ResponseValues(boards)
                useCaseCallback?.onSuccess(response)
            }

            override fun onDataNotAvailable() {
                useCaseCallback?.onError()
            }

        })
    }
    class RequestValues:UseCase.RequestValues
    class ResponseValues(val boards:ArrayList<DocumentsQuery.Document>):UseCase.ResponseValues

}
