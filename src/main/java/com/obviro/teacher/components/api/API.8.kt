package com.obviro.teacher.components.api

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.cache.http.DiskLruHttpCacheStore
import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.ActivityCollectionDetailQuery
import com.obviro.library.api.AdminShareInfoQuery
import com.obviro.library.api.AiStudentQuery
import com.obviro.library.api.AiStudentsQuery
import com.obviro.library.api.BanClazzMutation
import com.obviro.library.api.BanStudentMutation
import com.obviro.library.api.BanStudentsQuery
import com.obviro.library.api.CancelAccountMutation
import com.obviro.library.api.ClazzGraduationInfoQuery
import com.obviro.library.api.CloseStudentAiSearchMutation
import com.obviro.library.api.CreateStudentAiImageRpMutation
import com.obviro.library.api.DeleteStudentAiSearchFaceRpMutation
import com.obviro.library.api.IdPhotoStudentsQuery
import com.obviro.library.api.InspirationListQuery
import com.obviro.library.api.ModifyImagesCollectionsMutation
import com.obviro.library.api.OpenStudentAiSearchMutation
import com.obviro.library.api.PointEntranceOnProfileQuery
import com.obviro.library.api.RevokeAccountCancellationMutation
import com.obviro.library.api.StudentAiTeacherActivitiesQuery
import com.obviro.library.api.TeacherActivityAiInfoQuery
import com.obviro.library.api.TermsQuery
import com.obviro.library.api.UpdateStudentAiImageRpMutation
import com.obviro.library.api.UpdateStudentIdPhotoMutation
import com.obviro.library.api.type.ActivityDescriptionExampleGradeEnum
import com.obviro.library.api.type.BanClazzInput
import com.obviro.library.api.type.BanStudentInput
import com.obviro.library.api.type.CancelAccountInput
import com.obviro.library.api.type.CloseStudentAiSearchInput
import com.obviro.library.api.type.CreateStudentAiImageRpInput
import com.obviro.library.api.type.DeleteStudentAiSearchFaceRpInput
import com.obviro.library.api.type.InspirationCategoryTypeEnum
import com.obviro.library.api.type.ModifyImagesCollectionsInput
import com.obviro.library.api.type.OpenStudentAiSearchInput
import com.obviro.library.api.type.RevokeAccountCancellationInput
import com.obviro.library.api.type.UpdateStudentAiImageRpInput
import com.obviro.library.api.type.UpdateStudentIDPhotoInput

import io.reactivex.Observable
import java.io.IOException

// GraphQL query and mutation wrappers that send requests through the Apollo client
// and return them as observables, plus the call that clears the HTTP cache.
class API {
    /**
     * Both fields live in the companion, so every API instance shares one client and one cache
     * store. Each must be assigned before its first use, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        private lateinit var apolloClient: ApolloClient
        private lateinit var cacheStore: DiskLruHttpCacheStore
    }

    /**
     * Sends the account cancellation mutation with an input that sets no fields; the signed-in
     * session supplies the context.
     */
    fun unregisterAccount(): Observable<CancelAccountMutation.Data> {
        val cancelAccountInput =
            CancelAccountInput.builder().build()
        val inputCancelAccount: Mutation<CancelAccountMutation.Data,
                CancelAccountMutation.Data, CancelAccountMutation.Variables> =
            CancelAccountMutation.builder().input(cancelAccountInput).build()
        val call: ApolloCall<CancelAccountMutation.Data> =
            apolloClient.mutate(inputCancelAccount)
        // Nothing is sent until the returned observable is subscribed. If the response has no
        // data, map returns null, and RxJava 2 ends the stream with a NullPointerException instead
        // of emitting it.
        return Rx2Apollo.from(call).map { it.data() }
    }

    /**
     * Counterpart to unregisterAccount; it also sends an input with no fields.
     */
    fun revokeAccountCancellation(): Observable<RevokeAccountCancellationMutation.Data> {
        val revokeAccountCancellationInput =
            RevokeAccountCancellationInput.builder().build()
        val inputRevokeAccount: Mutation<RevokeAccountCancellationMutation.Data,
                RevokeAccountCancellationMutation.Data, RevokeAccountCancellationMutation.Variables> =
            RevokeAccountCancellationMutation.builder().input(revokeAccountCancellationInput).build()
        val call: ApolloCall<RevokeAccountCancellationMutation.Data> =
            apolloClient.mutate(inputRevokeAccount)
        return Rx2Apollo.from(call).map { it.data() }
    }

    /**
     * Pages through the inspiration list 20 items at a time. beforeId and afterId may be null, for
     * example on the first page; null cursors are passed on as given.
     */
    fun getInspirationList(
        categoryId: String,
        type: InspirationCategoryTypeEnum,
        grade: ActivityDescriptionExampleGradeEnum,
        beforeId: String?,
        afterId: String?,
        kindId: String
    ): Observable<InspirationListQuery.Data> {
        // first and last are both set to 20, so the page size is 20 whichever cursor is used.
        val call = apolloClient.query(
            InspirationListQuery.builder()
                .categoryId(categoryId)
                .before(beforeId)
                .after(afterId)
                .first(20)
                .last(20)
                .grade(grade)
                .type(type)
                .kindergartenId(kindId)
                .build()
        )
        return Rx2Apollo.from(call)
            .map { it.data() }
    }

    fun getClazzGraduationInfo(clazzId: String, termId: String):
            Observable<ClazzGraduationInfoQuery.Data> {
        val call = apolloClient.query(
            ClazzGraduationInfoQuery.builder()
                .id(clazzId)
                .termId(termId)
                .build()
        )
        return Rx2Apollo.from(call)
            .map { it.data() }
    }

    fun getTerms(clazzId: String): Observable<TermsQuery.Data> {
        val call = apolloClient.query(TermsQuery.builder()
            .clazz(clazzId).build()
        )
        return Rx2Apollo.from(call)
                .map { it.data() }
    }

    /**
     * Both branches send isCancelled = false and differ only in which list flag is set. isLibList
     * = true asks for isAiDbList and does not refresh the AI-info visited time. Otherwise it asks
     * for isAiAvailableList and does refresh it.
     */
    fun getAiStudents(clazzId: String, termId: String, isLibList: Boolean): Observable<AiStudentsQuery.Data> {
        val call: ApolloCall<AiStudentsQuery.Data> =
            if (isLibList) {
                apolloClient.query(
                    AiStudentsQuery.builder()
                        .clazzId(clazzId)
                        .termId(termId)
                        .isCancelled(false)
                        .refreshAiInfoVisitedAt(false)
                        .isAiDbList(true).build()
                )
            } else {
                apolloClient.query(
                    AiStudentsQuery.builder()
                        .clazzId(clazzId)
                        .termId(termId)
                        .isCancelled(false)
                        .refreshAiInfoVisitedAt(true)
                        .isAiAvailableList(true).build()
                )
            }
        return Rx2Apollo.from(call)
            .map { it.data() }
    }

    /**
     * Capitalized like a type, unlike the other methods. Callers use this exact name, so renaming
     * it means updating every call site.
     */
    fun CreateStudentAiImageRp(studentId: String, imageId: String):
            Observable<CreateStudentAiImageRpMutation.Data> {
        val createStudentAiImageRpInput =
            CreateStudentAiImageRpInput.builder().studentId(studentId).imageId(imageId).build()
        val inputCreateStudentAiImageRpInput: Mutation<CreateStudentAiImageRpMutation.Data,
                CreateStudentAiImageRpMutation.Data, CreateStudentAiImageRpMutation.Variables> =
            CreateStudentAiImageRpMutation.builder().input(createStudentAiImageRpInput).build()
        val call: ApolloCall<CreateStudentAiImageRpMutation.Data> =
            apolloClient.mutate(inputCreateStudentAiImageRpInput)
        return Rx2Apollo.from(call).map { it.data() }
    }

    /**
     * rerun is passed through unchanged in the input, with no checks here.
     */
    fun UpdateStudentAiImageRp(id: String, imageId: String, rerun: Boolean):
            Observable<UpdateStudentAiImageRpMutation.Data> {
        val updateStudentAiImageRpInput =
            UpdateStudentAiImageRpInput.builder().id(id).imageId(imageId).rerun(rerun).build()
        val inputUpdateStudentAiImageRpInput: Mutation<UpdateStudentAiImageRpMutation.Data,
                UpdateStudentAiImageRpMutation.Data, UpdateStudentAiImageRpMutation.Variables> =
            UpdateStudentAiImageRpMutation.builder().input(updateStudentAiImageRpInput).build()
        val call: ApolloCall<UpdateStudentAiImageRpMutation.Data> =
            apolloClient.mutate(inputUpdateStudentAiImageRpInput)
        return Rx2Apollo.from(call).map { it.data() }
    }

    fun getTeacherActivityAiInfo(clazzId: String, termId: String):
            Observable<TeacherActivityAiInfoQuery.Data> {
        val call = apolloClient.query(
            TeacherActivityAiInfoQuery.builder()
                .clazzId(clazzId)
                .termId(termId)
                .build()
        )
        return Rx2Apollo.from(call)
            .map { it.data() }
    }

    /**
     * Fetches 10 activities per page after afterId, which may be null. When uncollected is null or
     * false, the filter is left out of the query rather than sent as false.
     */
    fun getStudentAiTeacherActivities(
        studentId: String,
        termId: String,
        uncollected: Boolean?,
        afterId: String?
    ):
            Observable<Response<StudentAiTeacherActivitiesQuery.Data>> {
        // The uncollected filter is only sent together with a non-blank term
        val builder = if (uncollected == true && !termId.isBlank())
            StudentAiTeacherActivitiesQuery.builder()
                    .id(studentId)
                    .termId(termId)
                    .uncollected(uncollected)
                    .after(afterId)
                    .first(10)
        else
            StudentAiTeacherActivitiesQuery.builder()
                    .id(studentId)
                    .termId(termId)
                    .after(afterId)
                    .first(10)

        // Unlike the other methods, this one returns the whole Response without mapping to data().
        // Callers get GraphQL errors and null data as values, not as a failed stream, and must
        // check data() themselves.
        val call = apolloClient.query(builder.build())
        return Rx2Apollo.from(call)
    }

    /**
     * The caller builds the whole input, so this method adds no defaults and does no checks.
     */
    fun modifyImagesCollections(input: ModifyImagesCollectionsInput):
            Observable<ModifyImagesCollectionsMutation.Data> {
        val inputCreateStudentAiImageRpInput: Mutation<ModifyImagesCollectionsMutation.Data,
                ModifyImagesCollectionsMutation.Data, ModifyImagesCollectionsMutation.Variables> =
            ModifyImagesCollectionsMutation.builder().input(input).build()
        val call: ApolloCall<ModifyImagesCollectionsMutation.Data> =
            apolloClient.mutate(inputCreateStudentAiImageRpInput)
        return Rx2Apollo.from(call).map { it.data() }
    }

    /**
     * Takes only a student id; closeStudentAiSearch sends the same shape of input to turn the
     * search off.
     */
    fun openStudentAiSearch(studentId: String): Observable<OpenStudentAiSearchMutation.Data> {
        val openStudentAiSearchInput =
            OpenStudentAiSearchInput.builder().studentId(studentId).build()
        val inputOpenStudentAiSearchInput: Mutation<OpenStudentAiSearchMutation.Data,
                OpenStudentAiSearchMutation.Data, OpenStudentAiSearchMutation.Variables> =
            OpenStudentAiSearchMutation.builder().input(openStudentAiSearchInput).build()
        val call: ApolloCall<OpenStudentAiSearchMutation.Data> =
            apolloClient.mutate(inputOpenStudentAiSearchInput)
        return Rx2Apollo.from(call).map { it.data() }
    }

    fun closeStudentAiSearch(studentId: String): Observable<CloseStudentAiSearchMutation.Data> {
        val closeStudentAiSearchInput =
            CloseStudentAiSearchInput.builder().studentId(studentId).build()
        val inputCloseStudentAiSearchInput: Mutation<CloseStudentAiSearchMutation.Data,
                CloseStudentAiSearchMutation.Data, CloseStudentAiSearchMutation.Variables> =
            CloseStudentAiSearchMutation.builder().input(closeStudentAiSearchInput).build()
        val call: ApolloCall<CloseStudentAiSearchMutation.Data> =
            apolloClient.mutate(inputCloseStudentAiSearchInput)
        return Rx2Apollo.from(call).map { it.data() }
    }

    fun getActivityCollectionDetail(id: String):
            Observable<ActivityCollectionDetailQuery.Data> {
        val call = apolloClient.query(
            ActivityCollectionDetailQuery.builder()
                .id(id)
                .build()
        )
        return Rx2Apollo.from(call)
            .map { it.data() }
    }

    fun getAdminShareInfo(userId: String): Observable<AdminShareInfoQuery.Data> {
        val call = apolloClient.query(
            AdminShareInfoQuery.builder()
                .id(userId)
                .build()
        )
        return Rx2Apollo.from(call)
            .map { it.data() }
    }

    fun getClazzIdPhotos(clazzId: String): Observable<IdPhotoStudentsQuery.Data> {
        val call = apolloClient.query(
            IdPhotoStudentsQuery.builder()
                .clazzId(clazzId)
                .build()
        )
        return Rx2Apollo.from(call)
            .map { it.data() }
    }

    /**
     * idPhoto is sent as the string it is given; it is not read or changed here.
     */
    fun updateStudentIdPhoto(studentId: String, idPhoto: String):
        Observable<UpdateStudentIdPhotoMutation.Data> {
        val updateStudentIDPhotoInput = UpdateStudentIDPhotoInput.builder().studentId(studentId).idPhoto(idPhoto).build()
        val inputUpdateStudentAiImageRpInput: Mutation<UpdateStudentIdPhotoMutation.Data,
                UpdateStudentIdPhotoMutation.Data, UpdateStudentIdPhotoMutation.Variables> =
            UpdateStudentIdPhotoMutation.builder().input(updateStudentIDPhotoInput).build()
        val call: ApolloCall<UpdateStudentIdPhotoMutation.Data> =
            apolloClient.mutate(inputUpdateStudentAiImageRpInput)
        return Rx2Apollo.from(call).map { it.data() }
    }

    fun getBanStudents(clazzId: String):
        Observable<BanStudentsQuery.Data> {
        val call = apolloClient.query(
            BanStudentsQuery.builder()
                .clazzId(clazzId)
                .build()
        )
        return Rx2Apollo.from(call)
            .map { it.data() }
    }

    /**
     * Takes only a student id. Unlike banClazz, it has no flag for lifting the ban.
     */
    fun banStudent(studentId: String):
        Observable<BanStudentMutation.Data> {
        val banStudentInput = BanStudentInput.builder().studentId(studentId).build()
        val inputBanStudentInput: Mutation<BanStudentMutation.Data,
                BanStudentMutation.Data, BanStudentMutation.Variables> =
            BanStudentMutation.builder().input(banStudentInput).build()
        val call: ApolloCall<BanStudentMutation.Data> =
            apolloClient.mutate(inputBanStudentInput)
        return Rx2Apollo.from(call).map { it.data() }
    }

    /**
     * isBanned travels in the input, so the same mutation sets or clears the ban on a class.
     */
    fun banClazz(clazzId: String, isBanned: Boolean):
        Observable<BanClazzMutation.Data> {
        val banClazzInput = BanClazzInput.builder().clazzId(clazzId).isBanned(isBanned).build()
        val inputBanClazzInput: Mutation<BanClazzMutation.Data,
                BanClazzMutation.Data, BanClazzMutation.Variables> =
            BanClazzMutation.builder().input(banClazzInput).build()
        val call: ApolloCall<BanClazzMutation.Data> =
            apolloClient.mutate(inputBanClazzInput)
        return Rx2Apollo.from(call).map { it.data() }
    }

    /**
     * The kindId argument is sent as the query's id variable.
     */
    fun getPointEntranceOnProfile(kindId: String):
        Observable<PointEntranceOnProfileQuery.Data> {
        val call = apolloClient.query(
            PointEntranceOnProfileQuery.builder()
                .id(kindId)
                .build()
        )
        return Rx2Apollo.from(call)
            .map { it.data() }
    }

    fun getStudent(studentId: String):
        Observable<AiStudentQuery.Data> {
        val call = apolloClient.query(
            AiStudentQuery.builder()
                .id(studentId)
                .build()
        )
        return Rx2Apollo.from(call)
            .map { it.data() }
    }

    /**
     * All three ids travel in a single input, and the mutation is sent once per call.
     */
    fun deleteStudentAiSearchFaceRp(studentId: String, imageId: String, feedId: String):
        Observable<DeleteStudentAiSearchFaceRpMutation.Data> {
        val deleteStudentAiSearchFaceRpInput = DeleteStudentAiSearchFaceRpInput.builder().studentId(studentId).imageId(imageId).feedId(feedId).build()
        val inputDeleteStudentAiSearchFaceRpInput: Mutation<DeleteStudentAiSearchFaceRpMutation.Data,
                DeleteStudentAiSearchFaceRpMutation.Data,
                DeleteStudentAiSearchFaceRpMutation.Variables> =
            DeleteStudentAiSearchFaceRpMutation.builder().input(deleteStudentAiSearchFaceRpInput).build()
        val call: ApolloCall<DeleteStudentAiSearchFaceRpMutation.Data> =
            apolloClient.mutate(inputDeleteStudentAiSearchFaceRpInput)
        return Rx2Apollo.from(call).map { it.data() }
    }

    /**
     * Deletes the disk HTTP cache store shared through the companion. Any IOException from the
     * store reaches the caller, and cacheStore must be assigned before this runs.
     */
    @Throws(IOException::class)
    fun clearHttpCache() {
        cacheStore.delete()
    }
}
