/*
 * Fetches the inspiration items for one inspiration id, optionally narrowed by class, kindergarten
 * and collection, by passing the request straight to the repository and turning its loaded or
 * not-available callback into a success holding the list or a bare error.
 */
package com.obviro.teacher.home.inspiration.domain.usecase

import com.obviro.teacher.components.data.source.InspirationRepository
import com.obviro.teacher.components.data.source.InspirationSource
import com.obviro.teacher.components.domain.UseCase
import com.obviro.teacher.home.inspiration.domain.model.Inspiration

class GetInspirationDetail(requestValues: RequestValues,private val mRepository :InspirationRepository)
    :UseCase<GetInspirationDetail.RequestValues,GetInspirationDetail.ResponseValues>(requestValues) {
    override fun executeUseCase(requestValues: RequestValues) {
        mRepository.getInspirationDetail(requestValues,object :InspirationSource.GetInspirationDetailCallback{
            override fun onInspirationDetailLoaded(inspirations: ArrayList<Inspiration>) {
                val inspiration=ResponseValues(inspirations)
                useCaseCallback?.onSuccess(inspiration)
            }

            override fun onDataNotAvailable() {
                useCaseCallback?.onError()
            }

        })
    }
    /**
     * Only inspirationId is required; the three nullable ids may be null and are forwarded as
     * given for the repository to interpret.
     */
    class RequestValues(val inspirationId:String,val clazzId:String?,
                        val kindergartenId:String?,val collectionId:String?):UseCase.RequestValues
    class ResponseValues(val inspirations:ArrayList<Inspiration>):UseCase.ResponseValues
}
