/*
 * Packs a pair of RxJava schedulers into one transformer that can be passed to compose() on
 * Completable, Flowable, Maybe, Observable and Single. Each apply sends upstream subscription to
 * subscribeOnScheduler and delivery to observeOnScheduler, and subclasses only choose the pair,
 * for example I/O work delivered on the Android main thread.
 */
package com.obviro.library.rx

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.MaybeTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import org.reactivestreams.Publisher

/*
 * 超类
 */
abstract class BaseScheduler<T> protected constructor(private val subscribeOnScheduler: Scheduler, private val observeOnScheduler: Scheduler) :
    ObservableTransformer<T, T>, SingleTransformer<T, T>,
    MaybeTransformer<T, T>, CompletableTransformer, FlowableTransformer<T, T> {

    /**
     * Completable carries no item type, so this override ignores T.
     */
    override fun apply(upstream: Completable): CompletableSource {
        // Operators the caller adds after compose() run on observeOnScheduler unless the chain
        // switches threads again.
        return upstream.subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler)
    }

    override fun apply(upstream: Flowable<T>): Publisher<T> {
        return upstream.subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler)
    }

    override fun apply(upstream: Maybe<T>): MaybeSource<T> {
        return upstream.subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler)
    }

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        return upstream.subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler)
    }

    override fun apply(upstream: Single<T>): SingleSource<T> {
        return upstream.subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler)
    }

}
