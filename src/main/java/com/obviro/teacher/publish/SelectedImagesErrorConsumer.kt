/*
 * An RxJava error handler that reports the throwable to Sentry, then prints its stack trace if it
 * is non-null.
 */
package com.obviro.teacher.publish

import io.reactivex.functions.Consumer
import io.sentry.Sentry

object SelectedImagesErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
        Sentry.capture(e)
        e?.printStackTrace()
    }
}
