package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.BoxesQuery
import com.obviro.library.api.ClazzFeedListQuery
import com.obviro.library.api.CoEducationsQuery
import com.obviro.library.api.CreateMultiCollectionsMutation
import com.obviro.library.api.DeleteActivityMutation
import com.obviro.library.api.DeleteImageMutation
import com.obviro.library.api.DeleteNoticeMutation
import com.obviro.library.api.DeleteTeacherHabitMutation
import com.obviro.library.api.DeleteTeacherTaskMutation
import com.obviro.library.api.FeedListQuery
import com.obviro.library.api.GrowthPlanFeedsQuery
import com.obviro.library.api.GrowthPlanGuidePlanQuery
import com.obviro.library.api.GuardianFeedListQuery
import com.obviro.library.api.GuardianHabitFeedsQuery
import com.obviro.library.api.GuardianTaskQuery
import com.obviro.library.api.GuardianTasksQuery
import com.obviro.library.api.HabitClockQuery
import com.obviro.library.api.MailboxUnreadQuery
import com.obviro.library.api.NoticeListQuery
import com.obviro.library.api.NoticeQuery
import com.obviro.library.api.PushGrowthPlanMutation
import com.obviro.library.api.TeacherQuery
import com.obviro.library.api.TeacherTaskQuery
import com.obviro.library.api.UpdateGrowthPlanGuideStatusMutation
import com.obviro.library.api.UpdateGrowthPlanHandleStyleMutation
import com.obviro.library.api.UpdateImageMutation
import com.obviro.library.api.UpdateTeacherMutation
import com.obviro.library.api.type.BoardEnum
import com.obviro.library.api.type.BoardTagEnum
import com.obviro.library.api.type.CreateGrowthPlanGuideInput
import com.obviro.library.api.type.CreateGrowthPlanReleaseInput
import com.obviro.library.api.type.DeleteBoardInput
import com.obviro.library.api.type.DeleteHabitClockInput
import com.obviro.library.api.type.DeleteTeacherActivityInput
import com.obviro.library.api.type.DeleteTeacherTaskInput
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.GrowthPlanSwitchInput
import com.obviro.library.api.type.UpdateTeacherInput
import com.apollographql.apollo.ApolloClient
import io.reactivex.Observable

/**
 * API类:处理抽象数据模型，对不同类别的API按照功能进行分类
 * */
class API {
    companion object {
        /**
         * The client is shared by every API instance and must be assigned before any method here
         * runs; reading it earlier throws UninitializedPropertyAccessException.
         */
        private lateinit var apolloClient: ApolloClient
    }



    /**
     * Reports success as a Boolean instead of failing: true only when the response carries the
     * deleted activity's id, false when data, the payload or its id is null.
     */
    fun deleteFeed(feedId: String, withCollections: Boolean): Observable<Boolean> {
        val mutation = DeleteActivityMutation.builder()
                .input(DeleteTeacherActivityInput.builder().id(feedId).withCollections(withCollections).build()).build()
        return Rx2Apollo.from(apolloClient.mutate(mutation))
                .map { item ->
                    item.data()?.deleteTeacherActivity()?.id() != null
                }
    }

    /**
     * Emits the deletion payload itself; RxJava 2 rejects null from map, so a response without
     * data or payload ends the stream with an error instead of an item.
     */
    fun deleteTeacherTask(taskId: String): Observable<DeleteTeacherTaskMutation.DeleteTeacherTask> {
        val mutation = DeleteTeacherTaskMutation.builder()
                .input(DeleteTeacherTaskInput.builder().id(taskId).build()).build()
        return Rx2Apollo.from(apolloClient.mutate(mutation))
                .map { item ->
                    item.data()?.deleteTeacherTask()
                }
    }

    /**
     * As with task deletion, a missing payload ends the stream with an error rather than emitting
     * null.
     */
    fun deleteTeacherHabit(habitId: String): Observable<DeleteTeacherHabitMutation.DeleteHabitClock> {
        val mutation = DeleteTeacherHabitMutation.builder()
                .input(DeleteHabitClockInput.builder().id(habitId).build()).build()
        return Rx2Apollo.from(apolloClient.mutate(mutation))
                .map { item ->
                    item.data()?.deleteHabitClock()
                }
    }

    /**
     * The notice id is sent as boardId; a missing payload ends the stream with an error.
     */
    fun deleteNotice(noticeId: String): Observable<DeleteNoticeMutation.DeleteBoard> {
        val mutation = DeleteNoticeMutation.builder()
                .input(DeleteBoardInput.builder().boardId(noticeId).build()).build()
        return Rx2Apollo.from(apolloClient.mutate(mutation))
                .map { it.data()?.deleteBoard() }
    }

    fun updateTeacher(user_id: String, avatar_url: String?, name: String?, nickName: String?): Observable<UpdateTeacherMutation.Data> {
        // avatar, name and nickname are passed as given, including null, alongside the required
        // id.
        val input = UpdateTeacherInput.builder().id(user_id).avatar(avatar_url).name(name).nickname(nickName).build()
        val mutation = UpdateTeacherMutation.builder().input(input).build()
        return Rx2Apollo.from(apolloClient.mutate(mutation))
                .map { item ->
                    item.data()
                }
    }

    /**
     * Returns the whole Response so callers can read errors and data themselves; the mutation is
     * built by the caller.
     */
    fun addImageCollections(mutation: CreateMultiCollectionsMutation): Observable<Response<CreateMultiCollectionsMutation.Data>> {
        return Rx2Apollo.from(apolloClient.mutate(mutation))
    }

    fun rotateImage(mutation: UpdateImageMutation): Observable<Response<UpdateImageMutation.Data>> {
        return Rx2Apollo.from(apolloClient.mutate(mutation))
    }

    fun deleteImage(mutation: DeleteImageMutation): Observable<Response<DeleteImageMutation.Data>> {
        return Rx2Apollo.from(apolloClient.mutate(mutation))
    }

    /**
     * Unlike most queries here, the Response is not unwrapped, leaving error handling to the
     * caller.
     */
    fun loadTeacherInfo(user_id: String): Observable<Response<TeacherQuery.Data>> {
        val query = TeacherQuery.builder().teacherId(user_id).build()
        return Rx2Apollo.from(apolloClient.query(query))
    }

    fun getBoxes(clazz_id: String, kindergartenId: String): Observable<BoxesQuery.Data> {
        val query = BoxesQuery.builder().clazzId(clazz_id).kindergartenId(kindergartenId).build()
        // NETWORK_ONLY skips the HTTP cache, so each call goes to the server.
        return Rx2Apollo.from(apolloClient.query(query).httpCachePolicy(HttpCachePolicy.NETWORK_ONLY))
                .map { it.data() }
    }

    fun getMailboxUnread(kindergartenId: String): Observable<MailboxUnreadQuery.Data> {
        val query = MailboxUnreadQuery.builder().kindergartenId(kindergartenId).build()
        // Also NETWORK_ONLY, so the unread count is never served from the HTTP cache.
        return Rx2Apollo.from(apolloClient.query(query).httpCachePolicy(HttpCachePolicy.NETWORK_ONLY))
                .map { it.data() }
    }

    /**
     * The caller picks the HTTP cache policy, unlike the other list queries, which use the
     * client's default.
     */
    fun getNotificationList(clazz_id: String, after_id: String?, firstCount: Int?, before_id: String?, lastCount: Int?, type: BoardEnum?, tag: BoardTagEnum?, cachePolicy: HttpCachePolicy.Policy): Observable<NoticeListQuery.Data> {
        // Cursor paging: after with first pages forward, before with last pages backward; null
        // arguments are forwarded as given.
        val query = NoticeListQuery.builder().clazz_id(clazz_id).after(after_id).first(firstCount).before(before_id).last(lastCount).type(type).tag(tag).build()
        return Rx2Apollo.from(apolloClient.query(query).httpCachePolicy(cachePolicy))
                .map { it.data() }
    }

    fun getNotification(id: String): Observable<NoticeQuery.Data> {
        val query = NoticeQuery.builder().id(id).build()
        return Rx2Apollo.from(apolloClient.query(query))
                .map { it.data() }
    }

    /**
     * orderBuCreatedAt is passed straight to the query's order argument.
     */
    fun getTasks(clazz_id: String, after_id: String?, firstCount: Int?, before_id: String?, lastCount: Int?, orderBuCreatedAt: Boolean): Observable<CoEducationsQuery.Data> {
        val query = CoEducationsQuery.builder().clazzId(clazz_id).after(after_id).first(firstCount).before(before_id).last(lastCount).order(orderBuCreatedAt).build()
        return Rx2Apollo.from(apolloClient.query(query))
                .map { it.data() }
    }

    /**
     * Only forward paging is offered here, by after and first.
     */
    fun getGrowthPlans(clazz_id: String, after_id: String?, firstCount: Int?): Observable<GrowthPlanFeedsQuery.Data> {
        val query = GrowthPlanFeedsQuery.builder().clazzId(clazz_id).after(after_id).first(firstCount).build()
        return Rx2Apollo.from(apolloClient.query(query))
                .map { it.data() }
    }

    fun updateGrowthPlanGuideStatus(): Observable<UpdateGrowthPlanGuideStatusMutation.Data> {
        // The input is built with no fields set; only the mutation itself is sent.
        val mutation = UpdateGrowthPlanGuideStatusMutation.builder().input(CreateGrowthPlanGuideInput.builder().build()).build()
        return Rx2Apollo.from(apolloClient.mutate(mutation))
                .map { it.data() }
    }

    fun loadGrowthPlanGuideStatus(): Observable<GrowthPlanGuidePlanQuery.Data> {
        val query = GrowthPlanGuidePlanQuery.builder().build()
        return Rx2Apollo.from(apolloClient.query(query))
                .map { it.data() }
    }

    /**
     * id is sent as the growthPlanReleaseId; ignoreCheck is forwarded unchanged.
     */
    fun pushGrowthPlan(id: String, clazzId: String, ignoreCheck: Boolean): Observable<PushGrowthPlanMutation.Data> {
        val input = CreateGrowthPlanReleaseInput.builder().clazzId(clazzId).growthPlanReleaseId(id).ignoreCheck(ignoreCheck).build()
        val mutation = PushGrowthPlanMutation.builder().input(input).build()
        return Rx2Apollo.from(apolloClient.mutate(mutation))
                .map { it.data() }
    }

    fun updateGrowthPlanHandleStyle(clazzId: String): Observable<UpdateGrowthPlanHandleStyleMutation.Data> {
        val input = GrowthPlanSwitchInput.builder().clazzId(clazzId).build()
        val mutation = UpdateGrowthPlanHandleStyleMutation.builder().input(input).build()
        return Rx2Apollo.from(apolloClient.mutate(mutation))
                .map { it.data() }
    }

    fun getHomework(homework_id: String, isGrowthPlanReleaseTaskId: Boolean): Observable<TeacherTaskQuery.Data> {
        // The flag travels with the id so the query knows which kind of id homework_id is.
        val query = TeacherTaskQuery.builder().id(homework_id).isGrowthPlanReleaseTaskId(isGrowthPlanReleaseTaskId).build()
        return Rx2Apollo.from(apolloClient.query(query))
                .map { item ->
                    item.data()
                }
    }

    fun getWorkShows(homework_id: String?, after_id: String?, firstCount: Int?, before_id: String?, lastCount: Int?): Observable<GuardianTasksQuery.Data> {
        val query = GuardianTasksQuery.builder().teacherTaskId(homework_id).after(after_id).first(firstCount).before(before_id).last(lastCount).build()
        return Rx2Apollo.from(apolloClient.query(query))
                .map { item ->
                    item.data()
                }
    }

    fun getHabitShows(habitId: String, after_id: String?, firstCount: Int?): Observable<GuardianHabitFeedsQuery.Data> {
        val query = GuardianHabitFeedsQuery.builder().id(habitId).after(after_id).first(firstCount).build()
        return Rx2Apollo.from(apolloClient.query(query))
                .map { item ->
                    item.data()
                }
    }

    fun getWorkShow(id: String): Observable<GuardianTaskQuery.Data> {
        val query = GuardianTaskQuery.builder().id(id).build()
        return Rx2Apollo.from(apolloClient.query(query))
                .map { item ->
                    item.data()
                }
    }

    fun getHabitClock(id: String): Observable<HabitClockQuery.Data> {
        val query = HabitClockQuery.builder().id(id).build()
        return Rx2Apollo.from(apolloClient.query(query))
                .map { item ->
                    item.data()
                }
    }

    /**
     * Returns the raw Response, unlike the class feed variants below, which unwrap data.
     */
    fun getFeedList(clazz_id: String?, after_id: String?, firstCount: Int?, before_id: String?, lastCount: Int?): Observable<Response<FeedListQuery.Data>> {
        val query = FeedListQuery.builder().clazz_id(clazz_id).after(after_id).first(firstCount).before(before_id).last(lastCount).build()
        return Rx2Apollo.from(apolloClient.query(query))
    }

    fun getClazzFeedList(clazz_id: String?, after_id: String?, firstCount: Int?, before_id: String?, lastCount: Int?): Observable<ClazzFeedListQuery.Data> {
        val query = ClazzFeedListQuery.builder().clazzId(clazz_id).after(after_id).first(firstCount).before(before_id).last(lastCount).build()
        return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
    }

    fun getGuardianFeedList(clazz_id: String?, after_id: String?, firstCount: Int?, before_id: String?, lastCount: Int?): Observable<GuardianFeedListQuery.Data> {
        // The guardian feed is limited to these two feed types; other types are never requested.
        val list = ArrayList<FeedTypeEnum>()
        list.add(FeedTypeEnum.GUARDIAN_ACTIVITY)
        list.add(FeedTypeEnum.COMPANION_FEED)
        val query = GuardianFeedListQuery.builder().clazzId(clazz_id.toString()).after(after_id).first(firstCount).before(before_id).last(lastCount).types(list).build()
        return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
    }

}
