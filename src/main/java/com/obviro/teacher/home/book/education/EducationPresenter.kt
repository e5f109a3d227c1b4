/*
 * Loads a class's task list through the model, turns each response edge into a TeacherTaskData
 * row, and passes the rows to the attached view. Each public method first calls checkViewAttached,
 * then subscribes to a model stream, then hands the Disposable to addSubscription. The oneMonth
 * flag picks one of two list shapes. With oneMonth, tasksInAMonth edges are built from
 * teacherTaskFragment with a computed completion percent; without it, coEducations edges are
 * copied field by field. Refresh reports a ListResult state and replaces the data, while load-more
 * appends rows at the foot. Every error handler sends the error to Sentry.
 */
package com.obviro.teacher.home.book.education

import com.obviro.library.api.type.CoEducationEnum
import com.obviro.library.api.type.NoticeMethodEnum
import com.obviro.library.api.type.RemindObjectEnum
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.data.TeacherTaskData
import com.obviro.teacher.components.data.TeacherTaskTeacher
import io.sentry.Sentry

/**
 * Presenter for the education list screen; it holds no list state of its own, so each call
 * rebuilds its rows from the response it gets.
 */
class EducationPresenter(mModel: EducationContract.Model) :
    BasePresenter<EducationContract.IView>(), EducationContract.IPresenter {
    /**
     * Source of all network calls here: getTasks, createRemind and getTeacherTaskSample.
     */
    private val mModel: EducationContract.Model = mModel

    /* 刷新数据*/
    override fun requestTasks(
        originSize: Int,
        clazz_id: String,
        limit: Int,
        after_id: String?,
        before_id: String?,
        orderByCreatedAt: Boolean,
        oneMonth: Boolean
    ) {
        // Runs before the request is built, so no subscription is made unless this check passes.
        checkViewAttached()
        // The cursor argument is null, so a refresh starts from the beginning of the list; only
        // limit and ordering are forwarded.
        val disposable = mModel.getTasks(clazz_id, null, limit, null, null, orderByCreatedAt)
            .subscribe({ result ->
                if (result != null) {
                    val datas: ArrayList<TeacherTaskData> = ArrayList()
                    var hasNext = true
                    // Chooses which connection of the class is read; both branches fill the same
                    // datas list and set hasNext.
                    if (oneMonth) {
                        // filterNotNull drops null edges, and mapNotNull drops edges whose node
                        // has no teacherTaskFragment; if clazz or edges is null the chain yields
                        // null and nothing is added.
                        result.clazz()?.tasksInAMonth()?.edges()?.filterNotNull()?.mapNotNull { edge ->
                            edge.node()?.fragments()?.teacherTaskFragment()?.run {
                                // Students with a null id are skipped here, but they still count
                                // in the size-based percent below.
                                val finishedIds: ArrayList<String> = ArrayList()
                                finishedStudents()?.forEach {
                                    it.id()?.run { finishedIds.add(this) }
                                }

                                val unfinishedIds: ArrayList<String> = ArrayList()
                                unfinishedStudents()?.forEach {
                                    it.id()?.run { unfinishedIds.add(this) }
                                }


                                // Integer percent is finished*100/(finished+unfinished), with the
                                // divisor raised to at least 1 so a task with no students gives 0
                                // instead of dividing by zero; for example, 3 finished and 4
                                // unfinished gives 300/7 = 42.
                                val percent =
                                    (finishedStudents()?.size ?: 0) * 100 / ((finishedStudents()?.size
                                        ?: 0) + (unfinishedStudents()?.size ?: 0)).coerceAtLeast(1)

                                // The label is the percent followed by the text for "completed",
                                // for example "42%已完成".
                                var foldStatement = "${percent}%已完成"

                                // True when any media item carries an image fragment; a null media
                                // list gives false.
                                val hasImage = medias()?.any {
                                    it?.fragments()?.mediaFragment()?.fragments()
                                        ?.imageFragment() != null
                                } ?: false

                                val hasVideo = medias()?.any {
                                    it?.fragments()?.mediaFragment()?.fragments()
                                        ?.videoFragment() != null
                                } ?: false

                                // Built positionally: id fills both id and originId, isFinished is
                                // null, type is TASK, dotCount is 0, and the edge cursor is kept
                                // so the last row can drive load-more.
                                TeacherTaskData(
                                    id(),
                                    id(),
                                    title(),
                                    content(),
                                    description(),
                                    null,
                                    foldStatement,
                                    CoEducationEnum.TASK,
                                    hasImage,
                                    hasVideo,
                                    0,
                                    createdAt(),
                                    if (teacher()?.nickname() == null) null else TeacherTaskTeacher(
                                        teacher()?.nickname()
                                    ),
                                    finishedIds,
                                    unfinishedIds,
                                    percent,
                                    autoRemindMsg(),
                                    remindExpiration(),
                                    smsCount(),
                                    edge.cursor()
                                )
                            }
                        }?.run {
                            datas.addAll(this)
                        }
                        // A missing pageInfo is read as no next page.
                        hasNext =
                            result.clazz()?.tasksInAMonth()?.pageInfo()?.hasNextPage() ?: false
                    } else {
                        // Co-education nodes already carry display fields such as finishedText,
                        // dotCount and type, so they are copied without the student-list
                        // processing of the task branch.
                        result.clazz()?.coEducations()?.edges()?.filterNotNull()?.mapNotNull { edge ->
                            edge.node()?.fragments()?.coEducationFragment()?.run {
                                TeacherTaskData(
                                    id = id(),
                                    originId = originId(),
                                    title = title(),
                                    content = content(),
                                    description = description(),
                                    isFinished = isFinished,
                                    finishedText = finishedText(),
                                    type = type(),
                                    hasImage = hasImage(),
                                    hasVideo = hasVideo(),
                                    dotCount = dotCount(),
                                    createdAt = createdAt(),
                                    teacher = if (teacher()?.nickname() == null) null else TeacherTaskTeacher(
                                        teacher()?.nickname()
                                    ),
                                    cursor = edge.cursor()
                                )
                            }
                        }?.run {
                            datas.addAll(this)
                        }
                        // Same rule as the task branch: hasNext is false when pageInfo is absent.
                        hasNext = result.clazz()?.coEducations()?.pageInfo()?.hasNextPage() ?: false
                    }
                    // 数据状态处理
                    if (datas.size == 0) {
                        // An empty page only reports NO_DATA; setData is not called in that case.
                        mView?.onLoadFinish(ListResult.NO_DATA)
                    } else if (datas.size > 0) {
                        mView?.onLoadFinish(ListResult.NORMAL)
                        mView?.setData(datas, hasNext)
                    }

                } else {
                    // A null result is reported with the same NO_INTERNET state as a thrown error.
                    mView?.onLoadFinish(ListResult.NO_INTERNET)
                }
                // Clears the refresh indicator after both the null and the non-null result paths.
                mView?.onRefresh(false)
            }) { error ->
                mView?.onRefresh(false)
                // On failure the list state becomes NO_INTERNET, the same as for a null result.
                mView?.onLoadFinish(ListResult.NO_INTERNET)
                Sentry.capture(error)
                error.printStackTrace()
            }
        // Registered with the base presenter so the subscription can be disposed together with the
        // others.
        addSubscription(disposable)
    }

    /* 加载更多*/
    override fun loadMoreTasks(
        clazz_id: String,
        limit: Int,
        last_id: String?,
        orderByCreatedAt: Boolean,
        oneMonth: Boolean
    ) {
        checkViewAttached()
        // Same query as refresh, except that last_id is passed as the cursor so the next page
        // follows the last loaded row.
        val disposable = mModel.getTasks(clazz_id, last_id, limit, null, null, orderByCreatedAt)
            .subscribe({ result ->
                if (result != null) {
                    val datas: ArrayList<TeacherTaskData> = ArrayList()
                    // hasNext is the value of this if-expression, taken from the last line of
                    // whichever branch runs.
                    val hasNext: Boolean = if (oneMonth) {
                        // Mapping is the same as in requestTasks, including the percent rule and
                        // the use of the edge cursor.
                        result.clazz()?.tasksInAMonth()?.edges()?.filterNotNull()?.mapNotNull { edge ->
                            edge.node()?.fragments()?.teacherTaskFragment()?.run {
                                val finishedIds: ArrayList<String> = ArrayList()
                                finishedStudents()?.forEach {
                                    it.id()?.run { finishedIds.add(this) }
                                }

                                val unfinishedIds: ArrayList<String> = ArrayList()
                                unfinishedStudents()?.forEach {
                                    it.id()?.run { unfinishedIds.add(this) }
                                }


                                val percent =
                                    (finishedStudents()?.size ?: 0) * 100 / ((finishedStudents()?.size
                                        ?: 0) + (unfinishedStudents()?.size ?: 0)).coerceAtLeast(1)

                                var foldStatement = "${percent}%已完成"

                                val hasImage = medias()?.any {
                                    it?.fragments()?.mediaFragment()?.fragments()
                                        ?.imageFragment() != null
                                } ?: false

                                val hasVideo = medias()?.any {
                                    it?.fragments()?.mediaFragment()?.fragments()
                                        ?.videoFragment() != null
                                } ?: false

                                TeacherTaskData(
                                    id(),
                                    id(),
                                    title(),
                                    content(),
                                    description(),
                                    null,
                                    foldStatement,
                                    CoEducationEnum.TASK,
                                    hasImage,
                                    hasVideo,
                                    0,
                                    createdAt(),
                                    if (teacher()?.nickname() == null) null else TeacherTaskTeacher(
                                        teacher()?.nickname()
                                    ),
                                    finishedIds,
                                    unfinishedIds,
                                    percent,
                                    autoRemindMsg(),
                                    remindExpiration(),
                                    smsCount(),
                                    edge.cursor()
                                )
                            }
                        }?.run {
                            datas.addAll(this)
                        }
                        // Final expression of the branch, so it becomes hasNext.
                        result.clazz()?.tasksInAMonth()?.pageInfo()?.hasNextPage() ?: false
                    } else {
                        // Copies the same co-education fields as the refresh path does.
                        result.clazz()?.coEducations()?.edges()?.filterNotNull()?.mapNotNull { edge ->
                            edge.node()?.fragments()?.coEducationFragment()?.run {
                                TeacherTaskData(
                                    id = id(),
                                    originId = originId(),
                                    title = title(),
                                    content = content(),
                                    description = description(),
                                    isFinished = isFinished,
                                    finishedText = finishedText(),
                                    type = type(),
                                    hasImage = hasImage(),
                                    hasVideo = hasVideo(),
                                    dotCount = dotCount(),
                                    createdAt = createdAt(),
                                    teacher = if (teacher()?.nickname() == null) null else TeacherTaskTeacher(
                                        teacher()?.nickname()
                                    ),
                                    cursor = edge.cursor()
                                )
                            }
                        }?.run {
                            datas.addAll(this)
                        }
                        // Final expression of the else branch, so it becomes hasNext.
                        result.clazz()?.coEducations()?.pageInfo()?.hasNextPage() ?: false
                    }
                    // Called even when the page is empty, and no ListResult is reported; a null
                    // result skips this call and only clears the refresh indicator.
                    mView?.addItemsOnFoot(
                        datas, hasNext
                    )
                }
                mView?.onRefresh(false)
            }) { error ->
                mView?.onRefresh(false)
                // Unlike refresh, an error here does not change the list state; the view only
                // stops refreshing.
                Sentry.capture(error)
                error.printStackTrace()
            }
        addSubscription(disposable)
    }

    override fun createRemind(
        id: String,
        type: RemindObjectEnum,
        method: NoticeMethodEnum,
        studentIds: List<String>,
        position: Int
    ) {
        checkViewAttached()
        // The refresh indicator doubles as a busy indicator while the remind request runs.
        mView?.onRefresh(true)
        val disposable = mModel.createRemind(id, type, method, studentIds)
            .subscribe({ result ->
                mView?.onRefresh(false)
                // A null createRemind payload ends silently, after the indicator has been cleared.
                result.createRemind()?.run {
                    val error = error()
                    if (error == null) {
                        remind()?.run {
                            // Position is passed back unchanged so the view can update the row
                            // that started the remind, using the new expiration and SMS count.
                            mView?.loadCreateRemindSuccess(
                                remindExpiration(),
                                smsCount(),
                                position
                            )
                        }
                    } else {
                        // A server-side error object is shown through its message instead of being
                        // treated as a network failure.
                        mView?.loadCreateRemindFail(error.message())
                    }
                }
            }) { error ->
                mView?.onRefresh(false)
                error.printStackTrace()
                // A transport error only clears the indicator; no failure callback reaches the
                // view.
                Sentry.capture(error)
            }
        addSubscription(disposable)
    }

    /**
     * Builds at most one example row from the sample query, marked with isExample.
     */
    override fun getTeacherTaskSample() {
        checkViewAttached()
        // Uses the same checkViewAttached and addSubscription steps as the list requests.
        val disposable = mModel.getTeacherTaskSample()
            .subscribe({ result ->
                val datas: ArrayList<TeacherTaskData> = ArrayList()

                result?.run {
                    // Two nested teacherTaskSample levels are unwrapped; if any level or the
                    // fragment is null, datas stays empty.
                    teacherTaskSample()?.run {
                        teacherTaskSample()?.run {
                            fragments()?.teacherTaskFragment()?.run {
                                val finishedIds: ArrayList<String> = ArrayList()
                                finishedStudents()?.forEach {
                                    it.id()?.run { finishedIds.add(this) }
                                }

                                val unfinishedIds: ArrayList<String> = ArrayList()
                                unfinishedStudents()?.forEach {
                                    it.id()?.run { unfinishedIds.add(this) }
                                }


                                // Same guarded integer percent as the list rows, so zero students
                                // gives 0.
                                val percent =
                                    (finishedStudents()?.size ?: 0) * 100 / ((finishedStudents()?.size
                                        ?: 0) + (unfinishedStudents()?.size ?: 0)).coerceAtLeast(1)

                                // Unlike the list rows, the label comes from a string resource
                                // filled with the finished count and the total student count; the
                                // total here is not raised to 1 and may be 0.
                                var foldStatement = App.instance.getString(
                                    R.string.finished_student_count,
                                    finishedStudents()?.size ?: 0,
                                    (finishedStudents()?.size ?: 0) + (unfinishedStudents()?.size
                                        ?: 0)
                                )

                                val hasImage = medias()?.any {
                                    it?.fragments()?.mediaFragment()?.fragments()
                                        ?.imageFragment() != null
                                } ?: false

                                val hasVideo = medias()?.any {
                                    it?.fragments()?.mediaFragment()?.fragments()
                                        ?.videoFragment() != null
                                } ?: false

                                // Built positionally like the task rows, but with no cursor and
                                // with isExample set to true.
                                datas.add(
                                    TeacherTaskData(
                                        id(),
                                        id(),
                                        title(),
                                        content(),
                                        description(),
                                        null,
                                        foldStatement,
                                        CoEducationEnum.TASK,
                                        hasImage,
                                        hasVideo,
                                        0,
                                        createdAt(),
                                        if (teacher()?.nickname() == null) null else TeacherTaskTeacher(
                                            teacher()?.nickname()
                                        ),
                                        finishedIds,
                                        unfinishedIds,
                                        percent,
                                        autoRemindMsg(),
                                        remindExpiration(),
                                        smsCount(),
                                        isExample = true
                                    )
                                )
                            }
                        }
                    }
                }
                // Always sent, even when result is null: the list is then empty and the album info
                // is null.
                mView?.onTeacherTaskSample(
                    datas,
                    result?.teacherTaskSample()?.albumInfoSample()
                )
            }) { error ->
                error.printStackTrace()
                // A failure is only logged and reported to Sentry; the view gets no callback and
                // the indicator is not touched.
                Sentry.capture(error)
            }
        addSubscription(disposable)
    }

    /**
     * Empty: nothing is fetched until one of the request methods above is called.
     */
    override fun start() {
    }
}
