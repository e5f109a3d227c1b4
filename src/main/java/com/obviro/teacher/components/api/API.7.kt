package com.obviro.teacher.components.api

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.ActivitySampleQuery
import com.obviro.library.api.AppendMediaMutation
import com.obviro.library.api.BoardsSampleQuery
import com.obviro.library.api.ClazzAlbumStatisticsQuery
import com.obviro.library.api.ClazzDataReportsQuery
import com.obviro.library.api.CreateSensitiveFeedMutation
import com.obviro.library.api.DeleteMediaMutation
import com.obviro.library.api.FeedListSearchOfKeywordInKindergartenQuery
import com.obviro.library.api.FeedListSearchOfKeywordQuery
import com.obviro.library.api.FeedListSearchOfMonthQuery
import com.obviro.library.api.HabitClockDailyQuery
import com.obviro.library.api.HabitClockStatisticsQuery
import com.obviro.library.api.HomePageApplicationsQuery
import com.obviro.library.api.KindergartenAlbumStatisticsQuery
import com.obviro.library.api.KindergartenAvailableQuery
import com.obviro.library.api.MailboxPermissionMutation
import com.obviro.library.api.MailboxStatusQuery
import com.obviro.library.api.ReplyKindergartenMailMutation
import com.obviro.library.api.SortHomepageApplicationsMutation
import com.obviro.library.api.SwitchKindergartenMailboxStatusMutation
import com.obviro.library.api.TeacherCoinHistoryQuery
import com.obviro.library.api.TeacherTaskSampleQuery
import com.obviro.library.api.UpdateBoardMutation
import com.obviro.library.api.type.CreateSensitiveFeedInput
import com.obviro.library.api.type.ImageInput
import com.obviro.library.api.type.MediaEnum
import com.obviro.library.api.type.MediaFlowInput
import com.obviro.library.api.type.RecruitMediaFlowInput
import com.obviro.library.api.type.ReplyMailInput
import com.obviro.library.api.type.SettingsInput
import com.obviro.library.api.type.SortHomepageApplicationsInput
import com.obviro.library.api.type.SwitchMailboxStatusInput
import com.obviro.library.api.type.UpdateBoardInput
import com.obviro.library.api.type.VideoInput
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.PublishNoticeObject

import io.reactivex.Observable

// Apollo-backed request methods that build queries and mutations and return them as observables.
object API {
    private val apolloClient: ApolloClient
    
    fun addMedia(media: ArrayList<Image>, feedId: String): Observable<Boolean> {
        val mediaFlows = mutableListOf<MediaFlowInput>()
        media.forEach {
            // Inside apply, this is the video and it is the Image, so a video is sent with the
            // Image's own id as its cover image. apply returns the non-null video, so the run
            // branch runs only for items without a video.
            it.video?.apply {
                val input = MediaFlowInput.builder()
                    .type(MediaEnum.VIDEO)
                    .video(
                        VideoInput.builder()
                            .id(this.id.toString())
                            .coverImageId(it.id)
                            .build()
                    ).build()
                mediaFlows.add(input)
            } ?: run {
                // Rotation is truncated toward zero by toInt, so 90.9 becomes 90, and the local
                // path is sent as the image url.
                val input = MediaFlowInput.builder()
                    .type(MediaEnum.IMAGE)
                    .image(
                        ImageInput.builder()
                            .id(it.id)
                            .rotation(it.rotation.toInt())
                            .url(it.path)
                            .build()
                    )
                    .build()
                mediaFlows.add(input)
            }
        }
        // An empty media list still sends the mutation, with an empty mediaFlows list, and flows
        // keep the order of the media list. The result is false when data or appendMedia is
        // missing, not an error.
        return Rx2Apollo.from(
            apolloClient.mutate(
                AppendMediaMutation.builder()
                    .input(
                        RecruitMediaFlowInput.builder()
                            .activityId(feedId)
                            .mediaFlows(mediaFlows)
                            .build()
                    ).build()
            )
        ).map {
            // Succeeds when the server returned the appended media flows
            it.data()?.appendMedia()?.mediaFlows() != null
        }
    }

    fun getActivitySample(): Observable<ActivitySampleQuery.Data> {
        val query = ActivitySampleQuery.builder().build()
        // RxJava 2 does not allow null from map, so a response with no data reaches subscribers as
        // onError instead of an emission. The same holds for every method here that maps to
        // data().
        return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
    }

    fun getTeacherTaskSample(): Observable<TeacherTaskSampleQuery.Data> {
        val query = TeacherTaskSampleQuery.builder().build()
        return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
    }
    
    fun getBoardsSample(): Observable<BoardsSampleQuery.Data> {
        // Always asks for the first page of 10 boards from the start, paging forward only.
        val query = BoardsSampleQuery.builder()
            .after(null)
            .first(10)
            .before(null)
            .last(null)
            .build()
        return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
    }

    fun deleteMedia(mutation: DeleteMediaMutation): Observable<Response<DeleteMediaMutation.Data>> {
        // Returns the raw Response, so the caller has to check GraphQL errors and missing data
        // itself.
        return Rx2Apollo.from(apolloClient.mutate(mutation))
    }

    fun replyKindergartenMail(
        title: String,
        content: String,
        parentId: String
    ): Observable<ReplyKindergartenMailMutation.Data> {
        val input = ReplyMailInput.builder()
            .title(title)
            .content(content)
            .parentId(parentId)
            .build()
        val mutation = ReplyKindergartenMailMutation.builder().input(input).build()
        return Rx2Apollo.from(apolloClient.mutate(mutation)).map { it.data() }
    }

    fun createSensitiveFeed(feedId: String): Observable<CreateSensitiveFeedMutation.Data> {
        // Only the feed id is sent. A response without data ends the stream with an error.
        val input = CreateSensitiveFeedInput.builder().feedId(feedId).build()
        val mutation = CreateSensitiveFeedMutation.builder().input(input).build()
        return Rx2Apollo.from(apolloClient.mutate(mutation)).map { it.data() }
    }

    fun getFeedListOfMonth(
        clazz_id: String?,
        after_id: String?,
        firstCount: Int?,
        before_id: String?,
        lastCount: Int?,
        year: Int,
        month: Int
    ): Observable<Response<FeedListSearchOfMonthQuery.Data>> {
        // Cursor paging: pass first with after to page forward, or last with before to page
        // backward. Nulls are passed through as given. The whole Response is returned, so errors
        // and empty data reach the caller.
        val query = FeedListSearchOfMonthQuery.builder()
            .clazz_id(clazz_id)
            .after(after_id)
            .first(firstCount)
            .before(before_id)
            .last(lastCount)
            .year(year)
            .month(month)
            .build()
        return Rx2Apollo.from(apolloClient.query(query))
    }

    fun switchMailbox(kindergartenId: String): Observable<SwitchKindergartenMailboxStatusMutation.Data> {
        // Only the kindergarten id is sent. The server decides the new status, and the mutation's
        // data carries the result.
        val input = SwitchMailboxStatusInput.builder()
            .kindergartenId(kindergartenId).build()
        val mutation = SwitchKindergartenMailboxStatusMutation.builder().input(input).build()
        return Rx2Apollo.from(apolloClient.mutate(mutation)).map { it.data() }
    }

    fun getFeedListOfKeyword(
        clazz_id: String?,
        after_id: String?,
        firstCount: Int?,
        before_id: String?,
        lastCount: Int?,
        keyword: String
    ): Observable<Response<FeedListSearchOfKeywordQuery.Data>> {
        // Paging and Response handling match getFeedListOfMonth, filtered by keyword instead of
        // year and month.
        val query = FeedListSearchOfKeywordQuery.builder()
            .clazz_id(clazz_id)
            .after(after_id)
            .first(firstCount)
            .before(before_id)
            .last(lastCount)
            .keyword(keyword)
            .build()
        return Rx2Apollo.from(apolloClient.query(query))
    }

    fun getFeedListOfKeywordInKindergarten(
        kindergartenId: String,
        after_id: String?,
        firstCount: Int?,
        before_id: String?,
        lastCount: Int?,
        keyword: String,
    ): Observable<Response<FeedListSearchOfKeywordInKindergartenQuery.Data>> {
        // Searches a whole kindergarten by its id rather than one class. Paging matches
        // getFeedListOfMonth.
        val query = FeedListSearchOfKeywordInKindergartenQuery.builder()
            .id(kindergartenId)
            .after(after_id)
            .first(firstCount)
            .before(before_id)
            .last(lastCount)
            .keyword(keyword)
            .build()
        return Rx2Apollo.from(apolloClient.query(query))
    }

    fun getTeacherCloverRecord(): Observable<Response<TeacherCoinHistoryQuery.Data>> {
        val query = TeacherCoinHistoryQuery.builder().build()
        // The Response is returned unmapped, so errors come back to the caller instead of ending
        // the stream.
        return Rx2Apollo.from(apolloClient.query(query))
    }

    fun getClazzDataReports(kindergartenId: String): Observable<ClazzDataReportsQuery.Data> {
        val query = ClazzDataReportsQuery.builder().kindergartenId(kindergartenId).build()
        return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
    }

    fun setMailboxPermission(input: SettingsInput): Observable<MailboxPermissionMutation.Data> {
        val mutation = MailboxPermissionMutation.builder().input(input).build()
        return Rx2Apollo.from(apolloClient.mutate(mutation)).map { it.data() }
    }

    fun getMailboxStatus(
        userId: String,
        kindergartenId: String
    ): Observable<MailboxStatusQuery.Data> {
        // The user id is sent as the teacherId argument.
        val query = MailboxStatusQuery.builder()
            .kindergartenId(kindergartenId)
            .teacherId(userId)
            .build()
        return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
    }

    fun getKindergartenAvailable(userId: String): Observable<KindergartenAvailableQuery.Data> {
        // The user id is sent as the teacherId argument.
        val query = KindergartenAvailableQuery.builder().teacherId(userId).build()
        return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
    }

    fun updateBoard(
        input: PublishNoticeObject,
        noticeId: String,
        studentList: ArrayList<String>?
    ): Observable<UpdateBoardMutation.Data> {
        // Rotation is truncated by toInt as in addMedia. An empty images list sends an empty
        // imageInputs list.
        val imageInputs = mutableListOf<ImageInput>()
        input.images.forEach {
            val imageInput = ImageInput.builder()
                .id(it.id)
                .url(it.url)
                .rotation(it.rotation.toInt())
                .width(it.width)
                .height(it.height)
                .build()
            imageInputs.add(imageInput)
        }

        // When link is null, all three link fields are sent as null. autoRemindAt is null without
        // a remindTime, and newStudentIds is null when studentList is null.
        val updateInput = UpdateBoardInput.builder()
            .boardId(noticeId)
            .title(input.title)
            .content(input.content)
            .imageInputs(imageInputs)
            .tag(input.boardTag)
            .type(input.boardType)
            .inspirationId(input.inspirationId)
            .inspirationCollectionId(input.inspirationCollectionId)
            .kindergartenLibraryId(input.kindergartenLibraryId)
            .linkImageUrl(input.link?.imageUrl)
            .linkTitle(input.link?.title)
            .linkUrl(input.link?.url)
            .inspirationId(input.inspirationId)
            .autoRemindAt(input.remindTime?.sec)
            .newStudentIds(studentList?.toMutableList())
            .build()

        val mutation = UpdateBoardMutation.builder().input(updateInput).build()
        return Rx2Apollo.from(apolloClient.mutate(mutation)).map { it.data() }
    }

    fun getHabitClockStatistics(id: String): Observable<HabitClockStatisticsQuery.Data> {
        val query = HabitClockStatisticsQuery.builder().id(id).build()
        return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
    }

    fun getHabitClockDaily(id: String, date: String): Observable<HabitClockDailyQuery.Data> {
        val query = HabitClockDailyQuery.builder().id(id).date(date).build()
        return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
    }

    fun getHomePageApplications(
        clazzId: String,
        grade: Int,
        isAdmin: Boolean,
        isSettings: Boolean = false
    ): Observable<HomePageApplicationsQuery.Data> {
        // isAdmin is sent in string form, "true" or "false", while isSettings goes as a Boolean
        // and defaults to false.
        val query = HomePageApplicationsQuery.builder()
            .clazzId(clazzId)
            .grade(grade)
            .isAdmin(isAdmin.toString())
            .isSettings(isSettings)
            .build()
        return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
    }

    fun sortHomepageApplications(input: SortHomepageApplicationsInput): Observable<SortHomepageApplicationsMutation.Data> {
        val mutation = SortHomepageApplicationsMutation.builder().input(input).build()
        return Rx2Apollo.from(apolloClient.mutate(mutation)).map { it.data() }
    }

    fun getClazzAlbumStatistics(clazzId: String, termId: String): Observable<ClazzAlbumStatisticsQuery.Data> {
        val query = ClazzAlbumStatisticsQuery.builder().clazzId(clazzId).termId(termId).build()
        return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
    }

    fun getKindAlbumStatistics(kindId: String, termId: String): Observable<KindergartenAlbumStatisticsQuery.Data> {
        val query = KindergartenAlbumStatisticsQuery.builder().kindergartenId(kindId).termId(termId).build()
        return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
    }
}
