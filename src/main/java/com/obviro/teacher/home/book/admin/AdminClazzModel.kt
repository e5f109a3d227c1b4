/*
 * Fetches one kindergarten's classes with thread switching from ioToMain, then flattens its grades
 * into a single class list in grade order.
 */
package com.obviro.teacher.home.book.admin

import com.obviro.library.api.fragment.ClazzFragmentSimple
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API

import io.reactivex.Observable

/**
 * Desc: 获得班级列表
 */
object AdminClazzModel : AdminClazzContract.Model {

    override fun queryKindClazz(kindId: String): Observable<ArrayList<ClazzFragmentSimple>> {
        return API.getKindClazzList(kindId, true).compose(SchedulerUtils.ioToMain()).map {
            val clazzList = ArrayList<ClazzFragmentSimple>()
            // A null kindergarten, grade list or class list adds nothing, so the result can be
            // empty without an error.
            it.kindergarten()?.grades()?.forEach {
                it.clazzs()?.forEach {
                    clazzList.add(it.fragments().clazzFragmentSimple())
                }
            }
            clazzList
        }
    }
}
