/*
 * A do-nothing callback that onMediaItemClick passes to CollectCenter as its refresh.
 */
package com.obviro.teacher.home.book.education.homework

internal object OnMediaItemClickAction : () -> Unit {

    override fun invoke() {
    }

}
