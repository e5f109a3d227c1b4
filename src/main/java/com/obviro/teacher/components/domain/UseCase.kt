package com.obviro.teacher.components.domain

/**
 * One job of the domain layer: it runs with its request values and reports to its callback.
 */
abstract class UseCase<Q : UseCase.RequestValues, P : UseCase.ResponseValues>(var requestValues: Q) {

    var useCaseCallback: UseCaseCallback<P>? = null

    fun run() {
        executeUseCase(requestValues)
    }

    protected abstract fun executeUseCase(requestValues: Q)

    interface RequestValues

    interface ResponseValues

    interface UseCaseCallback<R> {
        fun onSuccess(response: R)

        fun onError()
    }
}
