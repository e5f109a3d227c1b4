/*
 * execute replaces the use case's callback with a wrapper and then runs the use case on a shared
 * cached thread pool. The wrapper reposts onSuccess and onError through a main-looper Handler. A
 * single instance is shared through getInstance.
 */
package com.obviro.teacher.components.domain

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs use cases off the main thread and hands their results to the callback on the main thread.
 */
class UseCaseHandler private constructor() {

    private val executor: ExecutorService = Executors.newCachedThreadPool()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun <Q : UseCase.RequestValues, P : UseCase.ResponseValues> execute(
        useCase: UseCase<Q, P>,
        callback: UseCase.UseCaseCallback<P>
    ) {
        // This is set before run is queued, so the use case already has its callback when it
        // reports; any callback set earlier is overwritten.
        useCase.useCaseCallback = object : UseCase.UseCaseCallback<P> {
            override fun onSuccess(response: P) {
                mainHandler.post { callback.onSuccess(response) }
            }

            override fun onError() {
                mainHandler.post { callback.onError() }
            }
        }
        executor.execute { useCase.run() }
    }

    companion object {
        private var instance: UseCaseHandler? = null

        fun getInstance(): UseCaseHandler {
            return instance ?: UseCaseHandler().also { instance = it }
        }
    }
}
