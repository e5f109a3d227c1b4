/*
 * Keeps one shared, mutable list of Event objects for the whole process.
 */
package com.obviro.teacher.home.book.evaluation.evaluatePreview

import com.obviro.teacher.components.data.Event

/**
 *  暂存测评内容
 *  单例
 */
object EvaluationsCenter {

    /**
     * Reassignable: holders of the old list won't see a replacement.
     */
    var evaluationEvents = arrayListOf<Event>()
}
