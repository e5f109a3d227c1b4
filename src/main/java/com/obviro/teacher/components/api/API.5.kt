package com.obviro.teacher.components.api

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.ClazzCompanionFeedsQuery
import com.obviro.library.api.ExternalAttendanceQuery
import com.obviro.library.api.HabitClockResponseQuery
import com.obviro.library.api.IMSwitchStatusQuery
import com.obviro.library.api.InspirationCollectionQuery
import com.obviro.library.api.InspirationGradeGroupQuery
import com.obviro.library.api.InspirationTopicsQuery
import com.obviro.library.api.InspirationWeeklyPlansQuery
import com.obviro.library.api.LabelDetailQuery
import com.obviro.library.api.LabelQuery
import com.obviro.library.api.LabelValuesQuery
import com.obviro.library.api.LuckyBagSummaryQuery
import com.obviro.library.api.MailboxListQuery
import com.obviro.library.api.MailboxQuery
import com.obviro.library.api.MicroBannerQuery
import com.obviro.library.api.RecoverSensitiveFeedMutation
import com.obviro.library.api.SensitiveFeedListQuery
import com.obviro.library.api.SensitiveWordsQuery
import com.obviro.library.api.SwitchGradeGroupTextbookMutation
import com.obviro.library.api.SwitchGradeGroupTopicMutation
import com.obviro.library.api.TeacherActivityResponseQuery
import com.obviro.library.api.TeacherTaskResponseQuery
import com.obviro.library.api.TextBookListQuery
import com.obviro.library.api.TextBookQuery
import com.obviro.library.api.UpdateIMSwitchMutation
import com.obviro.library.api.UpdateSelectedLabelMutation
import com.obviro.library.api.type.ClazzInstanceMessageSwitchInput
import com.obviro.library.api.type.LabelActionEnum
import com.obviro.library.api.type.RecoverSensitiveFeedInput
import com.obviro.library.api.type.SwitchGradeGroupTextbookInput
import com.obviro.library.api.type.SwitchGradeGroupTopicInput
import com.obviro.library.api.type.UpdateSelectedLabelInput
import com.obviro.library.business.UserManager
import io.reactivex.Observable

// GraphQL query and mutation wrappers for teacher tasks, activities, labels,
// inspirations, textbooks and companion feeds. Each function builds a request
// and returns it as an Observable.
object API {
        /**
         * Any function below that runs before this is assigned throws
         * UninitializedPropertyAccessException, since Kotlin checks lateinit on every read.
         */
        private lateinit var apolloClient: ApolloClient
        fun getTeacherTaskResponse(id: String): Observable<TeacherTaskResponseQuery.Data> {
            // All wrappers map the response to data(). If data() is null, RxJava 2's map emits a
            // NullPointerException error instead of a null item, so subscribers must handle
            // onError.
            return Rx2Apollo.from(
                apolloClient.query(
                    TeacherTaskResponseQuery.builder().id(id).build()
                )
            ).map { it.data() }
        }

        fun getTeacherActivityResponse(id: String): Observable<TeacherActivityResponseQuery.Data> {
            return Rx2Apollo.from(
                apolloClient.query(
                    TeacherActivityResponseQuery.builder().id(id).build()
                )
            ).map { it.data() }
        }

        fun getHabitClockResponse(id: String): Observable<HabitClockResponseQuery.Data> {
            return Rx2Apollo.from(
                apolloClient.query(
                    HabitClockResponseQuery.builder().id(id).build()
                )
            ).map { it.data() }
        }

        fun getLuckyBagSummary(clazzId: String): Observable<LuckyBagSummaryQuery.Data> {
            return Rx2Apollo.from(
                apolloClient.query(
                    LuckyBagSummaryQuery.builder().clazzId(clazzId).build()
                )
            ).map { it.data() }
        }

        /**
         * Both ids are nullable and passed to the builder as given. Null is not replaced here.
         */
        fun getMicroBanner(clazzId: String?, kindId: String?): Observable<MicroBannerQuery.Data> {
            return Rx2Apollo.from(
                apolloClient.query(
                    MicroBannerQuery.builder().clazzId(clazzId).kindId(kindId).build()
                )
            ).map { it.data() }
        }

        fun getIMSwitchStatus(clazzId: String): Observable<IMSwitchStatusQuery.Data> {
            return Rx2Apollo.from(
                apolloClient.query(
                    IMSwitchStatusQuery.builder().clazzId(clazzId).build()
                )
            ).map { it.data() }
        }

        fun getExternalAttendance(kindergartenId: String): Observable<ExternalAttendanceQuery.Data> {
            return Rx2Apollo.from(
                apolloClient.query(
                    ExternalAttendanceQuery.builder().kindergartenId(kindergartenId).build()
                )
            ).map { it.data() }
        }

        /**
         * The input carries only the class id. No on/off value is sent from this call.
         */
        fun updateIMSwitchStatus(clazzId: String): Observable<UpdateIMSwitchMutation.Data> {
            val input = ClazzInstanceMessageSwitchInput.builder().clazzId(clazzId).build()
            val mutation = UpdateIMSwitchMutation.builder().input(input).build()
            return Rx2Apollo.from(apolloClient.mutate(mutation)).map { it.data() }
        }

        /**
         * first and after are nullable and forwarded unchanged. isReply is a required Boolean and
         * is always sent.
         */
        fun getMailboxes(
            first: Int?, after: String?, kindergartenId: String, isReply: Boolean
        ): Observable<MailboxListQuery.Data> {
            return Rx2Apollo.from(
                apolloClient.query(
                    MailboxListQuery.builder().first(first).after(after)
                        .kindergartenId(kindergartenId).isReply(isReply).build()
                )
            ).map { it.data() }
        }

        fun getMailDetail(id: String): Observable<MailboxQuery.Data> {
            return Rx2Apollo.from(
                apolloClient.query(MailboxQuery.builder().id(id).build())
            ).map { it.data() }
        }

        fun getSensitiveWords(kindergartenId: String): Observable<SensitiveWordsQuery.Data> {
            val query = SensitiveWordsQuery.builder().kindergartenId(kindergartenId).build()
            return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
        }

        fun recoverSensitiveFeed(feedId: String): Observable<RecoverSensitiveFeedMutation.Data> {
            val input = RecoverSensitiveFeedInput.builder().feedId(feedId).build()
            val mutation = RecoverSensitiveFeedMutation.builder().input(input).build()
            return Rx2Apollo.from(apolloClient.mutate(mutation)).map { it.data() }
        }

        /**
         * clazzId may be null, while kindergartenId is always required.
         */
        fun getSensitiveFeeds(
            first: Int?, after: String?, kindergartenId: String, clazzId: String?
        ): Observable<SensitiveFeedListQuery.Data> {
            val query = SensitiveFeedListQuery.builder().first(first).after(after)
                .kindergartenId(kindergartenId).clazzId(clazzId).build()
            return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
        }

        fun getLabels(kindergartenId: String): Observable<LabelQuery.Data> {
            val query = LabelQuery.builder().kindergartenId(kindergartenId).build()
            return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
        }

        fun getLabelDetail(
            kindergartenId: String, labelId: String
        ): Observable<LabelDetailQuery.Data> {
            val query = LabelDetailQuery.builder().kindergartenId(kindergartenId)
                .labelId(labelId).build()
            return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
        }

        /**
         * The select flag maps to SELECT when true and UNSELECT when false. kindergartenId goes
         * both into the input object and into the mutation's own variable, so both carry the same
         * value.
         */
        fun updateSelectedLabel(
            kindergartenId: String, labelId: String, select: Boolean
        ): Observable<UpdateSelectedLabelMutation.Data> {
            val input = UpdateSelectedLabelInput.builder().kindergartenId(kindergartenId)
                .labelId(labelId)
                .action(if (select) LabelActionEnum.SELECT else LabelActionEnum.UNSELECT)
                .build()
            val mutation = UpdateSelectedLabelMutation.builder().input(input)
                .kindergartenId(kindergartenId).build()
            return Rx2Apollo.from(apolloClient.mutate(mutation)).map { it.data() }
        }

        fun getLabelValues(clazzId: String): Observable<LabelValuesQuery.Data> {
            val query = LabelValuesQuery.builder().clazzId(clazzId).build()
            return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
        }

        /**
         * semesterStatus is passed as a raw Int with no range check here.
         */
        fun getInspirationTopics(
            gradeId: String, semesterStatus: Int
        ): Observable<InspirationTopicsQuery.Data> {
            return Rx2Apollo.from(
                apolloClient.query(
                    InspirationTopicsQuery.builder().gradeId(gradeId)
                        .semesterStatus(semesterStatus).build()
                )
            ).map { it.data() }
        }

        /**
         * includeCustom is fixed to true, so callers cannot turn it off.
         */
        fun getInspirationWeeklyPlans(
            topicId: String, clazzId: String
        ): Observable<InspirationWeeklyPlansQuery.Data> {
            val query = InspirationWeeklyPlansQuery.builder().topicId(topicId)
                .clazzId(clazzId).includeCustom(true).build()
            return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
        }

        /**
         * The class and kindergarten ids come from UserManager, not from the caller. If either is
         * null there, an empty string is sent in its place rather than null.
         */
        fun getInspirationCollections(
            collectionId: String
        ): Observable<InspirationCollectionQuery.Data> {
            // Both ids are read on each call, so a change in UserManager shows up in the next
            // request.
            val query = InspirationCollectionQuery.builder().collectionId(collectionId)
                .clazzId(UserManager.INSTANCE.clazzId ?: "")
                .kindergartenId(UserManager.INSTANCE.kindId ?: "")
                .build()
            return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
        }

        fun getTextbook(
            id: String, gradeId: String, semesterStatus: Int, gradeLevel: Int,
            basicGradeLevel: Int, basicSemesterStatus: Int
        ): Observable<TextBookQuery.Data> {
            val query = TextBookQuery.builder().id(id).gradeId(gradeId).semesterStatus(semesterStatus)
                .basicGradeLevel(basicGradeLevel).basicSemesterStatus(basicSemesterStatus)
                .build()

            return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
        }

        fun getTextbookList(
            kindergartenId: String, gradeId: String, semesterStatus: Int, basicGradeLevel: Int,
            basicSemesterStatus: Int
        ): Observable<TextBookListQuery.Data> {
            val query = TextBookListQuery.builder().kindergartenId(kindergartenId)
                .gradeId(gradeId).semesterStatus(semesterStatus)
                .basicGradeLevel(basicGradeLevel).basicSemesterStatus(basicSemesterStatus)
                .build()
            return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
        }

        /**
         * This query takes no variables.
         */
        fun getInspirationGradeGroup(): Observable<InspirationGradeGroupQuery.Data> {
            val query = InspirationGradeGroupQuery.builder().build()
            return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
        }

        /**
         * The mutation's top-level variables are copied from the same input object, so they always
         * match the input's fields.
         */
        fun switchGradeGroupTextbook(
            input: SwitchGradeGroupTextbookInput, gradeLevel: Int
        ): Observable<SwitchGradeGroupTextbookMutation.Data> {
            val mutation = SwitchGradeGroupTextbookMutation.builder().input(input)
                .gradeId(input.gradeId()).semesterStatus(input.semesterStatus())
                .basicGradeLevel(input.basicGradeLevel())
                .basicSemesterStatus(input.basicSemesterStatus()).build()
            return Rx2Apollo.from(apolloClient.mutate(mutation)).map { it.data() }
        }

        fun switchGradeGroupTopic(
            input: SwitchGradeGroupTopicInput
        ): Observable<SwitchGradeGroupTopicMutation.Data> {
            val mutation = SwitchGradeGroupTopicMutation.builder().input(input).build()
            return Rx2Apollo.from(apolloClient.mutate(mutation)).map { it.data() }
        }

        /**
         * The companyId argument is sent as the query's companionId variable. first and after are
         * nullable and forwarded as given.
         */
        fun getClazzCompanionFeeds(
            clazzId: String, companyId: String, first: Int?, after: String?
        ): Observable<ClazzCompanionFeedsQuery.Data> {
            val query = ClazzCompanionFeedsQuery.builder().clazzId(clazzId)
                .companionId(companyId).first(first).after(after).build()
            return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
        }
}
