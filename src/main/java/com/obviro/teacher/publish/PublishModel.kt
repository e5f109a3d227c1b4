/*
 * Keeps the state of one teacher publishing session in a singleton and turns the teacher's choices
 * into publish, notice and edit requests. Subjects, children, kindergartens and their class lists
 * are loaded through API once and cached in the fields below. Kindergarten and class lists go out
 * as deep copies, so edits in the UI reach the cache only when they are handed back through
 * setChooseStudents or setChooseKindergartens. setSelectChildren must run before publish, and
 * setChooseStudents sets the visible type that publishNotification reads. The state outlives any
 * one screen until reset is called, and most network streams pass through
 * SchedulerUtils.ioToMain().
 */
package com.obviro.teacher.publish

import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.obviro.library.api.ClazzStudentsQuery
import com.obviro.library.api.CreateBoardMutation
import com.obviro.library.api.CreateRemindMutation
import com.obviro.library.api.InspirationSearchQuery
import com.obviro.library.api.KindergartenStudentsQuery
import com.obviro.library.api.LabelValuesQuery
import com.obviro.library.api.SearchKeyLibraryQuery
import com.obviro.library.api.StudentsQuery
import com.obviro.library.api.SubjectQuery
import com.obviro.library.api.UpdateBoardMutation
import com.obviro.library.api.UpdateHabitClockMutation
import com.obviro.library.api.type.ClazzInput
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.library.api.type.NoticeMethodEnum
import com.obviro.library.api.type.RemindObjectEnum
import com.obviro.library.api.type.RoleEnum
import com.obviro.library.api.type.UpdateHabitClockInput
import com.obviro.library.api.type.VisibleTypeEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.business.PublishManager
import com.obviro.teacher.components.api.API
import com.obviro.teacher.components.api.RestApi
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.data.PublishFeedObject
import com.obviro.teacher.components.data.PublishNoticeObject
import com.obviro.teacher.components.data.PublishNoticeVisibleType
import com.obviro.teacher.components.data.PublishObject
import com.obviro.teacher.components.utils.formatBy

import io.reactivex.Observable

import java.util.Date

object PublishModel : PublishContract.Model {

    /**
     * Stays null until happenedDate is set; publish copies it into feed objects only when it is
     * non-null.
     */
    private var happenedAt: Date? = null
    private var mPublishObject: PublishObject = PublishObject()
    /**
     * Holds the very list last given to setChooseStudents, not a copy. Class-range notices and
     * updateNotification read it.
     */
    private var chooseStudentList: ArrayList<StudentGroup> = ArrayList()
    /**
     * May mix element types; only its Child entries add ids to selectedChildrenIds.
     */
    private var selectChildren = ArrayList<@JvmSuppressWildcards Any>()
    /**
     * Chosen from UserConfig.inClazzRange when the object is first used; reset recomputes it the
     * same way and setChooseStudents overwrites it.
     */
    private var publishNoticeVisibleType = if (UserConfig.inClazzRange) PublishNoticeVisibleType.AllClazz else PublishNoticeVisibleType.AllKindergarten
    /**
     * Declared val, so one instance lives for the whole object; getStudentIdsFromVisibleType can
     * hand this exact list to a publish object.
     */
    private val selectedChildrenIds = ArrayList<String>()

    internal var subjects = ArrayList<SubjectQuery.Subject>()

    /**
     * Serves as a cache: while it is non-empty, getChildren skips the network.
     */
    internal var children = ArrayList<@JvmSuppressWildcards Any>()

    /**
     * Master copy of kindergartens. Each clazzList starts empty and is filled by getApiStudents or
     * getCurrentClazzStudents, or replaced by setChooseStudents.
     */
    internal var kindergartenList: ArrayList<KindergartenData> = ArrayList()

    /**
     * Stays false until the first getSubjects result is mapped.
     */
    private var isEmptySubject = false

    /**
     * The map step clears and refills the shared subjects field, so the emitted list is that same
     * instance. A null at any level of the response yields an empty list and sets isEmptySubject.
     */
    override fun getSubjects(class_id: String): Observable<ArrayList<SubjectQuery.Subject>> {
        return API.getSubjectList(class_id)
                .map {
                    subjects.clear()
                    it.data()?.clazz()?.subjects()?.let {
                        for (subject in it) {
                            subjects.add(subject)
                        }
                    }
                    isEmptySubject = subjects.isEmpty()
                    subjects
                }
                .compose(SchedulerUtils.ioToMain())
    }

    override fun isEmptySubjectList() = isEmptySubject

    /**
     * A network-first fetch runs only when the cache is empty. An empty response leaves the cache
     * empty, so the next call goes back to the network.
     */
    override fun getChildren(class_id: String): Observable<ArrayList<@JvmSuppressWildcards Any>> {
        return if (children.size > 0) {
            Observable.just(children).compose(SchedulerUtils.ioToMain())
        } else {
            API.getChildren(class_id, HttpCachePolicy.NETWORK_FIRST)
                    .map {
                        children.clear()
                        it.data()?.clazz()?.students()?.let {
                            for (student in it) {
                                children.add(student)
                            }
                        }
                        children
                    }
                    .compose(SchedulerUtils.ioToMain())
        }
    }

    /**
     * Keeps the caller's list by reference and rebuilds the id list from scratch. For example, a
     * list holding two Child entries and one other object yields two ids.
     */
    override fun setSelectChildren(list: ArrayList<@JvmSuppressWildcards Any>) {
        selectChildren = list
        selectedChildrenIds.clear()
        selectChildren.filterIsInstance<Child>().forEach { selectedChildrenIds.add(it.id) }
    }

    override fun getSelectChildren() = selectChildren

    override var happenedDate: Date?
        get() = happenedAt
        set(date) {
            happenedAt = date
        }

    override var publishObject: PublishObject
        get() = mPublishObject
        set(publishObject) {
            this.mPublishObject = publishObject
        }

    /**
     * Gathers ids from cached children that are StudentsQuery.Student; a null id becomes an empty
     * string rather than being skipped.
     */
    override fun publish(publishObject: PublishObject, uploadWithoutWifi: Boolean) {

        val allChildrenIds = mutableListOf<String>()
        children.filterIsInstance<StudentsQuery.Student>()
                .forEach { allChildrenIds.add(it.id() ?: "") }

        // ALL_CURRENT_CHILDREN sends every cached child; any other visible type sends the ids from
        // the last setSelectChildren call.
        publishObject.studentIds = getStudentIdsFromVisibleType(publishObject.visibleType, allChildrenIds)

        // Feed-only steps: the happened time is formatted with a zone offset.
        if (publishObject is PublishFeedObject) {
            happenedAt?.let { publishObject.happenedAt = it.formatBy("yyyy-MM-dd HH:mm:ss Z") }
            // With exactly one student, each image is tagged with that id; a video cover tags its
            // video instead. With zero or several students the images are left unchanged.
            if (publishObject.studentIds.size == 1) {
                for (image in publishObject.images) {
                    if (image.isVideoCover)
                        image.video?.child_ids?.add(publishObject.studentIds[0])
                    else
                        image.child_ids.add(publishObject.studentIds[0])
                }
            }
        }

        // Control ends here; the queued publish and its Wi-Fi flag belong to PublishManager.
        PublishManager.addPublish(publishObject, uploadWithoutWifi)
    }

    /**
     * Builds the class-range target from publishNoticeVisibleType. AllKindergarten sends null
     * class inputs. AllClazz sends one class: the first chosen group's, or the user's current
     * class when nothing was chosen. Otherwise each group with every student selected sends its
     * class alone, a partly selected group sends its class plus the selected student ids, and a
     * group with none selected is skipped. For example, a group of 3 with 2 selected gives one
     * input carrying those 2 ids.
     */
    private fun publishClazzNotification(input: PublishNoticeObject): Observable<CreateBoardMutation.Data> {
        var clazzInputs: ArrayList<ClazzInput>? = ArrayList()
        val children = ArrayList<String>()
        when (publishNoticeVisibleType) {
            PublishNoticeVisibleType.AllKindergarten -> {
                clazzInputs = null
            }
            PublishNoticeVisibleType.AllClazz -> {
                val clazzId = if (this.chooseStudentList.isEmpty()) {
                    UserManager.clazzId ?: ""
                } else {
                    this.chooseStudentList[0].clazzId ?: ""
                }
                clazzInputs?.add(ClazzInput.builder().id(clazzId).build())
            }
            else -> {
                for (studentGroup in this.chooseStudentList) {
                    val studentList = studentGroup.students.filter { it.isSelected }
                    if (studentGroup.students.size == studentList.size) {
                        clazzInputs?.add(ClazzInput.builder().id(studentGroup.clazzId ?: "").build())
                    } else if (studentList.isNotEmpty()) {
                        clazzInputs?.add(ClazzInput.builder().id(studentGroup.clazzId ?: "").studentIds(studentList.map { it.studentId }).build())
                    }
                }
            }
        }
        return API.publishNotification(input, clazzInputs, children)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Class-range users take the path above. Otherwise every selected kindergarten is walked. When
     * all its classes are fully selected, its id goes into the children list as a
     * whole-kindergarten target. When some are not, each selected class sends either a class-only
     * input or a class with student ids. Unselected kindergartens add nothing.
     */
    override fun publishNotification(input: PublishNoticeObject): Observable<CreateBoardMutation.Data> {
        if (UserConfig.inClazzRange) {
            return publishClazzNotification(input)
        }
        var clazzInputs: ArrayList<ClazzInput>? = ArrayList()
        val children = ArrayList<String>()
        for (kindergartenData in this.kindergartenList) {
            //学生全部选中的班级
            val allSelectedClazzList = kindergartenData.clazzList.filter { studentGroup ->
                val studentList = studentGroup.students.filter { it.isSelected }
                // studentCount is set to the size of the students list wherever groups are built
                // here, so this test means every student is selected.
                studentList.size == studentGroup.studentCount
            }
            if (kindergartenData.isSelected) {
                // Example: with 3 classes of which 2 are fully selected, the sizes differ and the
                // per-class branch runs.
                if (allSelectedClazzList.size == kindergartenData.clazzList.size) {
                    if (UserConfig.inClazzRange) {
                        clazzInputs = null
                        continue
                    }
                    children.add(kindergartenData.id)
                } else {
                    for (studentGroup in kindergartenData.clazzList) {
                        val studentList = studentGroup.students.filter { it.isSelected }
                        // Only classes flagged isSelected are sent. A flagged class with students
                        // but none of them selected falls into the else branch and sends an empty
                        // studentIds list.
                        if (studentGroup.isSelected) {
                            if (studentList.size == studentGroup.studentCount) {
                                clazzInputs?.add(ClazzInput.builder().id(studentGroup.clazzId ?: "").build())
                            } else {
                                val selectedStudentList = studentGroup.students.filter { it.isSelected }
                                clazzInputs?.add(ClazzInput.builder().id(studentGroup.clazzId ?: "").studentIds(selectedStudentList.map { it.studentId }).build())
                            }
                        }
                    }
                }
            }
        }
        if (!UserConfig.inClazzRange) {
            // kindId is blanked before the kindergarten-range request is sent.
            input.kindId = ""
        }
        return API.publishNotification(input, clazzInputs, children)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Returns the list instances themselves, not copies. For types other than
     * ALL_CURRENT_CHILDREN, studentIds becomes the selectedChildrenIds object, so a later
     * setSelectChildren clears and refills it.
     */
    private fun getStudentIdsFromVisibleType(sentType: String, allChildrenIds: MutableList<String>): ArrayList<String> {
        if (sentType == VisibleTypeEnum.ALL_CURRENT_CHILDREN.toString()) {
            return allChildrenIds as ArrayList<String>
        }
        return selectedChildrenIds
    }

    /**
     * Clears the caches, so the next loads go back to the network. selectChildren.clear() empties
     * the caller's own list, because that list was stored by reference. selectedChildrenIds, the
     * publish object and isEmptySubject are left as they are.
     */
    override fun reset() {
        children.clear()
        subjects.clear()
        selectChildren.clear()
        happenedAt = null
        publishNoticeVisibleType = if (UserConfig.inClazzRange) PublishNoticeVisibleType.AllClazz else PublishNoticeVisibleType.AllKindergarten
        kindergartenList.clear()
        chooseStudentList.clear()
    }

    /**
     * Counts the update as a success only when the response carries the updated activity's id.
     */
    override fun updateActivity(feedId: String, feedTitle: String?, feedContent: String?): Observable<Boolean> {
        return API.updateTeacherActivity(feedId, feedTitle, feedContent)
                .map {
                    it.updateTeacherActivity()?.updatedActivity()?.id() != null
                }
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Counts the update as a success only when the response carries the updated task's id.
     */
    override fun updateTask(taskId: String, title: String?, content: String?, subjectId: String?): Observable<Boolean> {
        return API.updateTeacherTask(taskId, title, content, subjectId)
                .map {
                    it.updateTeacherTask()?.updatedTask()?.id() != null
                }
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Builds the list once from the current user. A kindergarten starts selected when it is the
     * current one, and counts as admin when its login role is not NORMAL. A null name throws while
     * the list is built, before any Observable exists. Callers always get a fresh clone.
     */
    override fun getAllKindergartens(): Observable<ArrayList<KindergartenData>> {
        if (kindergartenList.size == 0) {
            UserManager.currentUser?.kindergartens()?.let {
                for (kindergarten in it) {
                    kindergartenList.add(KindergartenData(
                            id = kindergarten.id(),
                            name = kindergarten.name() ?: throw NullPointerException(),
                            isSelected = (UserManager.currentKind?.id() == kindergarten.id()),
                            isAdmin = kindergarten.loginRole() != RoleEnum.NORMAL
                    ))
                }
            }
        }
        return Observable.just(cloneAllKindergartens())
    }

    /**
     * Deep-copies students and classes so callers can flip flags without touching the cache.
     * Kindergartens that are not admin are left out of the copy, and studentCount is reset to the
     * actual students size.
     */
    private fun cloneAllKindergartens(): ArrayList<KindergartenData> {
        val clonedKindergartenList = ArrayList<KindergartenData>()
        kindergartenList.forEach {
            if (it.isAdmin) {
                val clonedClazzList = ArrayList<StudentGroup>()
                it.clazzList.forEach studentGroups@{ studentGroup ->
                    val clonedStudents = ArrayList<Student>()
                    studentGroup.students.forEach student@{ student ->
                        clonedStudents.add(Student(
                                student.studentId, student.studentName, student.studentAvatar, student.isSelected, student.hadSelect
                        ))
                    }
                    clonedClazzList.add(StudentGroup(
                            studentGroup.clazzId, studentGroup.clazzName, studentGroup.students.size, clonedStudents, studentGroup.isSelected, studentGroup.hadSelect, studentGroup.isExpand
                    ))
                }
                clonedKindergartenList.add(KindergartenData(
                        it.id, it.name, it.isSelected, it.isAdmin, clonedClazzList
                ))
            }
        }
        return clonedKindergartenList
    }

    /**
     * Same deep copy for a single class list; every getter below returns one, so the cached groups
     * change only through setChooseStudents.
     */
    internal fun cloneClazzList(clazzList: ArrayList<StudentGroup>): ArrayList<StudentGroup> {
        val clonedClassList = java.util.ArrayList<StudentGroup>()
        clazzList.forEach {
            val clonedStudentList = java.util.ArrayList<Student>()
            it.students.forEach { student ->
                clonedStudentList.add(Student(
                        student.studentId, student.studentName, student.studentAvatar, student.isSelected, student.hadSelect
                ))
            }
            clonedClassList.add(StudentGroup(
                    it.clazzId, it.clazzName, it.students.size, clonedStudentList, it.isSelected, it.hadSelect, it.isExpand
            ))
        }
        return clonedClassList
    }

    /**
     * Graduated classes are skipped. Fetched classes and students start selected, and the class
     * list is stored on the matching kindergarten. If that kindergarten is not selected,
     * everything in it is then unselected, so the flags follow the kindergarten. Callers get a
     * clone.
     */
    private fun getApiStudents(kindergartenId: String): Observable<ArrayList<StudentGroup>> {
        return API.getKindergartenAllStudents(kindergartenId)
                .map {
                    val clazzList = ArrayList<StudentGroup>()
                    val clazzes = it.kindergarten()?.clazzs()
                    if (clazzes != null) {
                        for (clazz in clazzes) {
                            if (clazz.isGraduated) {
                                continue
                            }
                            val students: MutableList<KindergartenStudentsQuery.Student>? = clazz.students()
                            val studentList = ArrayList<Student>()
                            students?.forEach {
                                studentList.add(Student(it.id(), it.name(), it.avatarUrl(), true, false))
                            }
                            clazzList.add(StudentGroup(
                                    clazz.id(), clazz.name(), students?.size ?: 0, studentList, true, false, false
                            ))
                        }
                    }
                    //设置班级数据
                    for (kindergarten in kindergartenList) {
                        if (kindergarten.id == kindergartenId) {
                            kindergarten.clazzList = clazzList
                            if (!kindergarten.isSelected) {
                                initClazzSelectStatus(kindergarten, false)
                            }
                        }
                    }
                    cloneClazzList(clazzList)
                }
                .compose(SchedulerUtils.ioToMain())
    }

    override fun getKindergartenAllStudents(kindergartenId: String): Observable<ArrayList<StudentGroup>> {
        val clazzList = kindergartenList.find { it.id == kindergartenId }?.clazzList
        // A class list that is present but empty also counts as a miss and triggers a fetch.
        return if (clazzList == null || clazzList.isEmpty()) {
            getApiStudents(kindergartenId)
        } else {
            Observable.just(cloneClazzList(ArrayList(clazzList)))
        }
    }


    /**
     * Searches only the current kindergarten, matched through UserManager.kindId. On a miss, the
     * single fetched class replaces that kindergarten's whole clazzList.
     */
    override fun getCurrentClazzStudents(clazzId: String): Observable<ArrayList<StudentGroup>> {
        val clazz = kindergartenList.find { k ->
            k.id == UserManager.kindId
        }?.clazzList?.find {
            it.clazzId == clazzId
        }
        if (clazz == null) {
            return API.getClazzStudents(clazzId)
                    .map {
                        val clazzList = java.util.ArrayList<StudentGroup>()
                        val clazz = it.clazz()
                        val students: MutableList<ClazzStudentsQuery.Student>? = clazz?.students()
                        val studentList = ArrayList<Student>()
                        students?.forEach {
                            studentList.add(Student(it.id(), it.name(), it.avatarUrl(), true, false))
                        }
                        // A null students list gives a count of 0. This group starts expanded,
                        // unlike the groups built by getApiStudents.
                        clazzList.add(StudentGroup(clazz?.id(), clazz?.name(), students?.size ?: 0, studentList, true, false, true))
                        for (kindergarten in kindergartenList) {
                            if (kindergarten.id == UserManager.kindId) {
                                kindergarten.clazzList = clazzList
                                if (!kindergarten.isSelected) {
                                    initClazzSelectStatus(kindergarten, false)
                                }
                            }
                        }
                        cloneClazzList(clazzList)
                    }
                    .compose(SchedulerUtils.ioToMain())
        } else {
            // On a hit, the caller gets a clone of just that one cached class.
            return Observable.just(cloneClazzList(ArrayList<StudentGroup>().apply {
                this.add(clazz)
            }))
        }
    }

    /**
     * Changes the class and student flags only; the kindergarten's own isSelected is left as it
     * was.
     */
    internal fun initClazzSelectStatus(kindergarten: KindergartenData, isSelected: Boolean) {
        for (clazz in kindergarten.clazzList) {
            clazz.isSelected = isSelected
            for (student in clazz.students) {
                student.isSelected = isSelected
            }
        }
    }

    /**
     * The same list instance becomes both chooseStudentList and the matching kindergarten's
     * clazzList. Any selected class marks the kindergarten selected, and nothing here unselects
     * it.
     */
    override fun setChooseStudents(list: ArrayList<StudentGroup>, kindergartenId: String, isEdit: Boolean): Observable<PublishNoticeVisibleType> {
        chooseStudentList = list
        for (kindergarten in kindergartenList) {
            if (kindergartenId == kindergarten.id) {
                kindergarten.clazzList = list
                if (list.filter { it.isSelected }.size > 0) {
                    kindergarten.isSelected = true
                }
            }
        }
        val allSelectedStudentList = list.filter { studentGroup ->
            val studentList = studentGroup.students.filter { it.isSelected }
            studentList.size == studentGroup.studentCount
        }
        val selectClazzCount = allSelectedStudentList.size
        // Outside class range, AllKindergarten is chosen when every class is fully selected; an
        // empty list also qualifies, since 0 equals 0. In class range, AllClazz needs exactly one
        // class and it must be full. Everything else is PartOfStudents; for example, 3 full
        // classes out of 4 give PartOfStudents.
        publishNoticeVisibleType = if (!UserConfig.inClazzRange && selectClazzCount == list.size)
            PublishNoticeVisibleType.AllKindergarten
        else if (UserConfig.inClazzRange && list.size == 1 && selectClazzCount == 1)
            PublishNoticeVisibleType.AllClazz else PublishNoticeVisibleType.PartOfStudents

        // Edit mode overrides the result: AllClazz when every group has hadSelect set, otherwise
        // PartOfStudents.
        if (isEdit) {
            val selected = list.filter {
                (it.hadSelect)
            }
            publishNoticeVisibleType = if (selected.size == list.size) PublishNoticeVisibleType.AllClazz else PublishNoticeVisibleType.PartOfStudents
        }
        return Observable.just(publishNoticeVisibleType)
    }

    /**
     * Swaps in the caller's list as the master copy and leaves the visible type unchanged.
     */
    override fun setChooseKindergartens(list: ArrayList<KindergartenData>): Observable<PublishNoticeVisibleType> {
        kindergartenList = list
        return Observable.just(publishNoticeVisibleType)
    }

    override fun requestSearchKeyLibrary(types: List<InspirationTypeEnum>): Observable<SearchKeyLibraryQuery.Data> {
        return API.getSearchKeyLibrary(types)
                .compose(SchedulerUtils.ioToMain())
    }

    override fun requestSearchResult(searchKey: String, types: List<InspirationTypeEnum>): Observable<InspirationSearchQuery.Data> {
        // The null and 4 are passed through to API unchanged.
        return API.getInspirationSearchResult(searchKey, types, null, 4)
                .compose(SchedulerUtils.ioToMain())
    }

    override fun getLabelValues(clazzId: String): Observable<LabelValuesQuery.Data> {
        return API.getLabelValues(clazzId)
                .compose(SchedulerUtils.ioToMain())
    }

    override fun updateHabitClock(input: UpdateHabitClockInput): Observable<UpdateHabitClockMutation.Data> {
        return API.updateHabitClock(input)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Sends only students selected now that were not selected before (hadSelect false), so the
     * list holds student ids; null ids are dropped.
     */
    override fun updateNotification(input: PublishNoticeObject, noticeId: String): Observable<UpdateBoardMutation.Data> {
        val selectedClazzList = ArrayList<String>()
        for (studentGroup in chooseStudentList) {
            for (student in studentGroup.students) {
                if (student.isSelected && !student.hadSelect) {
                    student.studentId?.let {
                        selectedClazzList.add(it)
                    }
                }
            }
        }
        return API.updateBoard(input, noticeId, selectedClazzList)
                .compose(SchedulerUtils.ioToMain())
    }

    override fun createRemind(id: String, type: RemindObjectEnum, method: NoticeMethodEnum, studentIds: List<String>): Observable<CreateRemindMutation.Data> {
        return API.createRemind(id, type, method, studentIds)
                .compose(SchedulerUtils.ioToMain())
    }

    override fun getChooseStudentList() = this.chooseStudentList

    /**
     * Each call returns a new list; titles match getClockTemplateContentList by index, four
     * entries each.
     */
    override fun getClockTemplateTitleList() = arrayListOf("亲子阅读", "拍球", "跳绳", "早晚刷牙")

    override fun getClockTemplateContentList() = arrayListOf("亲子阅读，是以书为媒，以阅读为纽带，让孩子和家长共同分享多种形式的阅读过程。通过共读，让孩子和家长共成长，并为家长创造更多与孩子的沟通的机会，分享读书的感动和乐趣，同时，可以带给孩子欢喜、智慧、希望、勇气、热情和信心。本次发起的打卡活动为“亲子悦读共成长”，希望通过活动能够促进亲子关系，让孩子们爱上阅读。\n『参与方式』\n1. 起止时间：20XX年X月X日——X月X日\n2. 目标阅读数为：XX本\n3. 打卡期间，坚持在平台记录与孩子一起阅读的书籍分享或温馨照片、视频。\n4. 每次打卡成功后可以获得XX，凡是坚持完成全部打卡的宝贝，就可以获得XX。\n『Tips』\n1. 建议选择舒服的位置每天固定的时间进行亲子阅读；\n2. 在阅读的过程中，家长要注意阅读的语气和节奏，尽量带有感情，声情并茂地阅读；\n3. 如果孩子注意力无法集中在阅读上，也可以采用角色扮演的方法，让孩子融入进故事中。",
            "拍球是一项简单易实施的运动，除了锻炼身体，还能锻炼孩子的协调能力和上肢力量，同时拍球的时候还可以计数练数数。本次的打卡活动为“拍球达人”，希望大家积极参与~\n『参与方式』\n1. 起止时间：20XX年X月X日——X月X日\n2. 目标完成次数为：XX次\n3. 打卡期间，坚持在平台记录孩子拍球的照片或视频。\n4. 每次打卡成功后可以获得XX，凡是坚持完成全部打卡的宝贝，就可以获得XX。\n『Tips』\n孩子的拍球的方式可以因人而异，数量要求也是量力而行哦~",
            "跳绳是一项简单方便的运动，除了锻炼身体，还能锻炼孩子的平衡感和节奏感，同时跳绳的时候还可以计数练数数。本次的打卡活动为“跳绳达人”，希望大家积极参与~\n『参与方式』\n1. 起止时间：20XX年X月X日——X月X日\n2. 目标完成次数为：XX次\n3. 打卡期间，坚持在平台记录孩子跳绳的照片或视频。\n4. 每次打卡成功后可以获得XX，凡是坚持完成全部打卡的宝贝，就可以获得XX。\n『Tips』\n孩子的跳绳数量也要适可而止，量力而行哦~",
            "坚持每天早晚刷牙，可以维持口腔健康，减少蛀牙危害。尤其是即将换牙或正处于换牙阶段的孩子们来说，按照正确的刷牙方式，每天按时刷牙，格外重要。本次打卡活动是“我爱刷牙”，希望宝贝们能认识到保护牙齿的重要性，真正爱上刷牙，快快加入打卡吧！\n『参与方式』\n1. 起止时间：20XX年7月6日——7月21日\n2. 目标完成天数为：XX天\n3. 打卡期间，每天坚持在平台记录孩子刷牙的照片或视频。\n4 每次打卡成功后可以获得XX，凡是坚持完成全部打卡的宝贝，就可以获得XX。\n『Tips』\n打卡活动开始前，家长可以带着宝贝查阅一些正确刷牙方法的图片或视频，学习刷牙流程，纠正错误的刷牙方法。")
    /**
     * Calls RestApi rather than API, but uses the same ioToMain scheduling.
     */
    override fun getCameraFolderList(token: String, userId: String, kindId: String) =
            RestApi.getCameraFolderList(token, userId, kindId).compose(SchedulerUtils.ioToMain())
}
