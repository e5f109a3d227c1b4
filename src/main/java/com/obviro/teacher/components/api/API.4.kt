package com.obviro.teacher.components.api

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.AdminInspirationDetailQuery
import com.obviro.library.api.CarryIntoKindergartenLibraryMutation
import com.obviro.library.api.ClazzListQuery
import com.obviro.library.api.ClazzStudentsQuery
import com.obviro.library.api.CreateRemindMutation
import com.obviro.library.api.CreateTaskExampleSelectionMutation
import com.obviro.library.api.ExamplesQuery
import com.obviro.library.api.GuideInspirationQuery
import com.obviro.library.api.InspirationCategoriesQuery
import com.obviro.library.api.InspirationCategoriesV2Query
import com.obviro.library.api.InspirationDetailQuery
import com.obviro.library.api.KindAdminQuery
import com.obviro.library.api.KindClazzListQuery
import com.obviro.library.api.KindergartenStudentsQuery
import com.obviro.library.api.KindergartenTeachersQuery
import com.obviro.library.api.LibraryGradesQuery
import com.obviro.library.api.MarkGuardianHabitsMutation
import com.obviro.library.api.MarkGuardianTasksMutation
import com.obviro.library.api.NoticeShareResponseQuery
import com.obviro.library.api.PublishedTaskCountQuery
import com.obviro.library.api.RecommendInspirationsQuery
import com.obviro.library.api.SwitchClazzMutation
import com.obviro.library.api.TaskClassificationsQuery
import com.obviro.library.api.UseActivityExampleLogMutation
import com.obviro.library.api.type.ActivityDescriptionExampleGradeEnum
import com.obviro.library.api.type.CarryIntoKindergartenLibraryInput
import com.obviro.library.api.type.CreateRemindInput
import com.obviro.library.api.type.CreateTaskExampleSelectionInput
import com.obviro.library.api.type.InspirationCategoryTypeEnum
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.library.api.type.KindergartenLibraryAuthorEnum
import com.obviro.library.api.type.KindergartenLibraryOriginEnum
import com.obviro.library.api.type.MarkGuardianTasksInput
import com.obviro.library.api.type.MarkHabitClockGuardianFeedsInput
import com.obviro.library.api.type.NoticeMethodEnum
import com.obviro.library.api.type.RemindObjectEnum
import com.obviro.library.api.type.SwitchLoggedInClazzInput
import com.obviro.library.business.UserManager
import io.reactivex.Observable

/**
 * Every call wraps an Apollo call with Rx2Apollo.from and maps the response to data(). RxJava 2
 * does not allow map to return null, so a response without data ends the stream with a
 * NullPointerException instead of emitting a value.
 */
object API {
    fun useActivityExampleMutation(exampleId: String): Observable<UseActivityExampleLogMutation.Data> {
        return Rx2Apollo.from(apolloClient.mutate(UseActivityExampleLogMutation.builder()
                .exampleId(exampleId)
                .build())).map { it.data() }
    }

    fun markGuardianTasks(taskId: String): Observable<MarkGuardianTasksMutation.Data> {
        return Rx2Apollo.from(apolloClient.mutate(MarkGuardianTasksMutation.builder()
                .input(MarkGuardianTasksInput.builder()
                        .teacherTaskId(taskId)
                        .build())
                .build())).map { it.data() }
    }

    fun markGuardianHabits(habitId: String): Observable<MarkGuardianHabitsMutation.Data> {
        return Rx2Apollo.from(apolloClient.mutate(MarkGuardianHabitsMutation.builder()
                .input(MarkHabitClockGuardianFeedsInput.builder()
                        .habitClockId(habitId)
                        .build())
                .build())).map { it.data() }
    }

    fun switchClazz(clazzId: String): Observable<SwitchClazzMutation.Data> {
        return Rx2Apollo.from(apolloClient.mutate(SwitchClazzMutation.builder()
                .input(SwitchLoggedInClazzInput.builder()
                        .clazzId(clazzId)
                        .build()).build()))
                .map { it.data() }
    }

    fun getClazzList(kindId: String): Observable<ClazzListQuery.Data> {
        return Rx2Apollo.from(apolloClient.query(ClazzListQuery.builder()
                .kindId(kindId)
                .build()))
                .map { it.data() }
    }

    fun getTaskExampleClasses(): Observable<TaskClassificationsQuery.Data> {
        return Rx2Apollo.from(apolloClient.query(TaskClassificationsQuery.builder().build()))
                .map { it.data() }
    }

    /**
     * typeId is sent as classificationId. first and after are passed through unchanged, and after
     * may be null.
     */
    fun getTaskExamples(grade: ActivityDescriptionExampleGradeEnum, typeId: String, first: Int, after: String?): Observable<ExamplesQuery.Data> {
        return Rx2Apollo.from(apolloClient.query(ExamplesQuery.builder()
                .grade(grade)
                .classificationId(typeId)
                .first(first)
                .after(after)
                .build()))
                .map { it.data() }
    }

    /**
     * taskId is sent as taskExampleId, not as a task id.
     */
    fun createTaskExampleSelection(clazzId: String, gradeId: String, taskId: String):
            Observable<CreateTaskExampleSelectionMutation.Data> {
        return Rx2Apollo.from(apolloClient.mutate(CreateTaskExampleSelectionMutation.builder()
                .input(CreateTaskExampleSelectionInput.builder()
                        .clazzId(clazzId)
                        .gradeId(gradeId)
                        .taskExampleId(taskId).build()).build()))
                .map { it.data() }
    }

    fun getInspirationCategoriesV2(type: InspirationCategoryTypeEnum,
                                   grade: ActivityDescriptionExampleGradeEnum):
            Observable<InspirationCategoriesV2Query.Data> {
        return Rx2Apollo.from(apolloClient.query(InspirationCategoriesV2Query.builder()
                .type(type)
                .grade(grade)
                .build()))
                .map { it.data() }
    }

    fun getInspiraitonCategories(type: InspirationCategoryTypeEnum):
            Observable<InspirationCategoriesQuery.Data> {
        return Rx2Apollo.from(apolloClient.query(InspirationCategoriesQuery.builder()
                .type(type)
                .build()))
                .map { it.data() }
    }

    /**
     * The kindergarten id comes from UserManager, not from a parameter. When getKindId() returns
     * null, an empty string is sent, so the query always gets a non-null kindergartenId.
     */
    fun getRecommendSupports(clazzId: String): Observable<RecommendInspirationsQuery.Data> {
        return Rx2Apollo.from(apolloClient.query(RecommendInspirationsQuery.builder()
                .clazzId(clazzId)
                .kindergartenId(UserManager.getKindId() ?: "")
                .build()))
                .map { it.data() }
    }

    /**
     * A null kindergartenId is sent as an empty string. A null collectionId is passed through as
     * null.
     */
    fun getInspirationDetail(
            inspirationId: String, clazzId: String, kindergartenId: String?, collectionId: String?
    ): Observable<InspirationDetailQuery.Data> {
        return Rx2Apollo.from(apolloClient.query(
                InspirationDetailQuery.builder()
                        .id(inspirationId)
                        .clazzId(clazzId)
                        .kindergartenId(kindergartenId ?: "")
                        .collectionId(collectionId)
                        .build()))
                .map { it.data() }
    }

    /**
     * clazzId is always sent as an empty string. The other arguments follow the same null handling
     * as getInspirationDetail.
     */
    fun getAdminInspirationDetail(inspirationId: String, kindergartenId: String?, collectionId: String?): Observable<AdminInspirationDetailQuery.Data> {
        return Rx2Apollo.from(apolloClient.query(AdminInspirationDetailQuery.builder()
                .id(inspirationId)
                .clazzId("")
                .kindergartenId(kindergartenId ?: "")
                .collectionId(collectionId)
                .build()))
                .map { it.data() }
    }

    /**
     * Like getRecommendSupports, this reads the kindergarten id from UserManager and sends an
     * empty string when it is null.
     */
    fun getGuideInspiration(clazzId: String, type: InspirationTypeEnum):
            Observable<GuideInspirationQuery.Data> {
        return Rx2Apollo.from(apolloClient.query(
                GuideInspirationQuery.builder()
                        .clazzId(clazzId)
                        .kindergartenId(UserManager.getKindId() ?: "")
                        .type(type)
                        .build()))
                .map { it.data() }
    }

    fun getPublishedTaskCount(clazzId: String): Observable<PublishedTaskCountQuery.Data> {
        return Rx2Apollo.from(apolloClient.query(PublishedTaskCountQuery.builder()
                .clazzId(clazzId)
                .build()))
                .map { it.data() }
    }

    private val apolloClient: ApolloClient

    fun getKindergartenTeachers(kindId: String):
            Observable<KindergartenTeachersQuery.Data> {
        return Rx2Apollo.from(apolloClient.query(KindergartenTeachersQuery
                .builder().id
                (kindId).build()))
                .map { it.data() }
    }

    /**
     * isCancelled is always false, so callers cannot use this to ask for cancelled students.
     */
    fun getClazzStudents(clazzId: String):
            Observable<ClazzStudentsQuery.Data> {
        return Rx2Apollo.from(apolloClient.query(ClazzStudentsQuery
                .builder()
                .id(clazzId)
                .isCancelled(false)
                .build()))
                .map { it.data() }
    }

    /**
     * This overload sets semesterStatus and leaves all unset. Only the libraryGrades list is
     * emitted, and a null data() makes map return null, which ends the stream with an error.
     */
    fun getLibraryGradeList(kindergartenId: String, semesterStatus:Int):
            Observable<List<LibraryGradesQuery.LibraryGrade>> {
        return Rx2Apollo.from(apolloClient.query(LibraryGradesQuery
                .builder()
                .kindergartenId(kindergartenId)
                .semesterStatus(semesterStatus)
                .build()))
                .map { it.data()?.libraryGrades() }
    }

    /**
     * This overload sets all, defaulting to false, and leaves semesterStatus unset. A call with
     * only kindergartenId resolves here, not to the Int overload.
     */
    fun getLibraryGradeList(kindergartenId: String, viewAll:Boolean=false):
            Observable<List<LibraryGradesQuery.LibraryGrade>> {
        return Rx2Apollo.from(apolloClient.query(LibraryGradesQuery
                .builder()
                .kindergartenId(kindergartenId)
                .all(viewAll)
                .build()))
                .map { it.data()?.libraryGrades() }
    }

    /**
     * All five arguments go straight into CarryIntoKindergartenLibraryInput. ignoreCheck is passed
     * as given rather than defaulted.
     */
    fun putInGardenLibrary(authorType: KindergartenLibraryAuthorEnum,
                           librarySubjectId: String,
                           originId: String,
                           originType: KindergartenLibraryOriginEnum,
                           ignoreCheck: Boolean): Observable<CarryIntoKindergartenLibraryMutation.Data> {

        val input = CarryIntoKindergartenLibraryInput.builder()
                .authorType(authorType)
                .librarySubjectId(librarySubjectId)
                .originId(originId)
                .originType(originType)
                .ignoreCheck(ignoreCheck)
                .build()
        val carryInMutate = CarryIntoKindergartenLibraryMutation
                .builder()
                .input(input)
                .build()
        return Rx2Apollo.from(apolloClient
                .mutate(carryInMutate))
                .map { it.data() }
    }

    /**
     * loginOnly is the inverse of isAdmin. It is true for isAdmin = false and false for isAdmin =
     * true.
     */
    fun getKindClazzList(kindId: String, isAdmin: Boolean):
            Observable<KindClazzListQuery.Data> {
        return Rx2Apollo.from(apolloClient.query(KindClazzListQuery
                .builder()
                .kindId(kindId)
                .loginOnly(isAdmin.not())
                .build()))
                .map { it.data() }
    }

    fun getKindAdmins(kindId: String): Observable<KindAdminQuery.Data> {
        return Rx2Apollo.from(apolloClient.query(KindAdminQuery
                .builder()
                .kindId(kindId)
                .build()))
                .map { it.data() }
    }

    //获取园长所有老师下的学生
    fun getKindergartenAllStudents(kindergartenId: String): Observable<KindergartenStudentsQuery.Data> {
        // isCancelled is fixed to false here too, as in getClazzStudents.
        return Rx2Apollo.from(apolloClient.query(KindergartenStudentsQuery
                .builder()
                .id(kindergartenId)
                .isCancelled(false)
                .build()))
                .map { it.data() }
    }

    /**
     * studentIds is passed through as given. Nothing here rejects an empty or duplicate list.
     */
    fun createRemind(id: String, type: RemindObjectEnum, method: NoticeMethodEnum, studentIds: List<String>)
            : Observable<CreateRemindMutation.Data> {
        val input = CreateRemindInput.builder()
                .id(id)
                .studentIds(studentIds)
                .method(method)
                .type(type)
                .build()
        return Rx2Apollo.from(apolloClient.mutate(CreateRemindMutation.builder()
                .input(input)
                .build()))
                .map { it.data() }
    }

    fun getNoticeShareResponse(id: String): Observable<NoticeShareResponseQuery.Data> {
        return Rx2Apollo.from(apolloClient.query(NoticeShareResponseQuery
                .builder()
                .id(id)
                .build()))
                .map { it.data() }
    }

}
