/*
 * Minimal presenter contract; start is its single entry point.
 */
package com.bridelin.teacher.compontents.mvp

interface BasePresenter {
    fun start()
}
