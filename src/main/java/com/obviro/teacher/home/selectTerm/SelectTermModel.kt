/*
 * Supplies term-selection data as RxJava observables. The grade query passes straight through, a
 * class's history grades become TermData, and the kindergarten call unwraps the response's data
 * field. Each stream is composed with SchedulerUtils.ioToMain() before it is returned, so callers
 * only subscribe.
 */
package com.obviro.teacher.home.selectTerm

import com.obviro.library.api.LibraryGradesQuery
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API
import com.obviro.teacher.components.api.RestApi
import com.obviro.teacher.components.data.TermData
import io.reactivex.Observable

object SelectTermModel : SelectTermContract.Model{

    override fun loadLibraryGradeList(kindergartenId: String, viewAll: Boolean): Observable<List<LibraryGradesQuery.LibraryGrade>> {
        return  API.getLibraryGradeList(kindergartenId,viewAll)
            .compose(SchedulerUtils.ioToMain())
    }

    override fun loadTermList(clazzId: String): Observable<ArrayList<TermData>> {
        // The map comes after ioToMain, so the conversion runs on the thread that transformer
        // delivers on.
        return API.getTerms(clazzId).compose(SchedulerUtils.ioToMain()).map {
           // Each history grade becomes one TermData in source order, and an empty history gives
           // an empty list.
           val list = ArrayList<TermData>()
            // No class or no history grades maps to null, which the stream reports as an error
            it.clazz()?.historyGrades()?.forEach { grade ->
                list.add(TermData(grade.termId(),grade.isCurrentTerm(),grade.name(),false))

            } ?: return@map null
            return@map list
        }
    }

    override fun loadKindergartenTermList(kindergartenId: Int): Observable<ArrayList<TermData>> {
        return RestApi.getKindergartenTermList(kindergartenId).compose(SchedulerUtils.ioToMain()).map {
            return@map it.data
        }
    }
}
