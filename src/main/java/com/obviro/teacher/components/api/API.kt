/*
 * Builds one shared Apollo GraphQL client, backed by a 10 MiB disk HTTP cache and an OkHttp client
 * with a 20-second connect timeout, and wraps the app's GraphQL requests as RxJava 2 Observables
 * through Rx2Apollo. Most methods fill a generated query or mutation builder from their arguments
 * and map each Response to its data. Under RxJava 2, map may not emit null, so a reply without
 * data reaches subscribers as an error rather than an item. A few methods return the whole
 * Response so callers can read GraphQL errors themselves. Publishing methods first turn app-side
 * objects such as PublishFeedObject into GraphQL inputs through transferMedias and getVisibleType.
 * All calls share the one client and its cache store, which clearHttpCache empties.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.cache.http.ApolloHttpCache
import com.apollographql.apollo.cache.http.DiskLruHttpCacheStore
import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.ActivityCollectionDetailQuery
import com.obviro.library.api.ActivitySampleQuery
import com.obviro.library.api.AdminInspirationDetailQuery
import com.obviro.library.api.AdminShareInfoQuery
import com.obviro.library.api.AiStudentQuery
import com.obviro.library.api.AiStudentsQuery
import com.obviro.library.api.AppendImageMutation
import com.obviro.library.api.AppendMediaMutation
import com.obviro.library.api.BanClazzMutation
import com.obviro.library.api.BanStudentMutation
import com.obviro.library.api.BanStudentsQuery
import com.obviro.library.api.BoardsSampleQuery
import com.obviro.library.api.BoxesQuery
import com.obviro.library.api.CancelAccountMutation
import com.obviro.library.api.CarryIntoKindergartenLibraryMutation
import com.obviro.library.api.ChargeCoinsMutation
import com.obviro.library.api.ClazzAlbumStatisticsQuery
import com.obviro.library.api.ClazzCompanionFeedsQuery
import com.obviro.library.api.ClazzDataReportsQuery
import com.obviro.library.api.ClazzFeedListQuery
import com.obviro.library.api.ClazzGraduationInfoQuery
import com.obviro.library.api.ClazzListQuery
import com.obviro.library.api.ClazzOrderRewardCoinPopupQuery
import com.obviro.library.api.ClazzPointPopupQuery
import com.obviro.library.api.ClazzPointRecordsQuery
import com.obviro.library.api.ClazzPointStatisticsQuery
import com.obviro.library.api.ClazzPointTasksQuery
import com.obviro.library.api.ClazzPointUpgradeQuery
import com.obviro.library.api.ClazzStudentsQuery
import com.obviro.library.api.CloseStudentAiSearchMutation
import com.obviro.library.api.CoEducationsQuery
import com.obviro.library.api.CoinPeriodQuery
import com.obviro.library.api.Config
import com.obviro.library.api.ConfirmClazzPointUpgradeMutation
import com.obviro.library.api.ConfirmPointStrategyPopupMutation
import com.obviro.library.api.CreateActivityMutation
import com.obviro.library.api.CreateBoardMutation
import com.obviro.library.api.CreateCommentMutation
import com.obviro.library.api.CreateEvaluationValueMutation
import com.obviro.library.api.CreateHabitClockMutation
import com.obviro.library.api.CreateLikeMutation
import com.obviro.library.api.CreateMultiCollectionsMutation
import com.obviro.library.api.CreateRemindMutation
import com.obviro.library.api.CreateSensitiveFeedMutation
import com.obviro.library.api.CreateStudentAiImageRpMutation
import com.obviro.library.api.CreateTaskExampleSelectionMutation
import com.obviro.library.api.CreateTeacherTaskMutation
import com.obviro.library.api.CreateTopicCollectionsMutation
import com.obviro.library.api.DeleteActivityMutation
import com.obviro.library.api.DeleteCommentMutation
import com.obviro.library.api.DeleteEvaluationAttributeMutation
import com.obviro.library.api.DeleteEvaluationMutation
import com.obviro.library.api.DeleteEvaluationValuesMutation
import com.obviro.library.api.DeleteImageMutation
import com.obviro.library.api.DeleteInspirationCollectionMutation
import com.obviro.library.api.DeleteInspirationTopicMutation
import com.obviro.library.api.DeleteLikeMutation
import com.obviro.library.api.DeleteMediaMutation
import com.obviro.library.api.DeleteNoticeMutation
import com.obviro.library.api.DeleteStudentAiSearchFaceRpMutation
import com.obviro.library.api.DeleteTeacherHabitMutation
import com.obviro.library.api.DeleteTeacherTaskMutation
import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.EvaluationAttributeQuery
import com.obviro.library.api.EvaluationDetailQuery
import com.obviro.library.api.EvaluationPreviewQuery
import com.obviro.library.api.EvaluationsQuery
import com.obviro.library.api.ExamplesQuery
import com.obviro.library.api.ExportHabitClockStatisticsMutation
import com.obviro.library.api.ExternalAttendanceQuery
import com.obviro.library.api.FeedListQuery
import com.obviro.library.api.FeedListSearchOfKeywordInKindergartenQuery
import com.obviro.library.api.FeedListSearchOfKeywordQuery
import com.obviro.library.api.FeedListSearchOfMonthQuery
import com.obviro.library.api.FeedQuery
import com.obviro.library.api.GrowthPlanFeedsQuery
import com.obviro.library.api.GrowthPlanGuidePlanQuery
import com.obviro.library.api.GuardianFeedListQuery
import com.obviro.library.api.GuardianFeedQuery
import com.obviro.library.api.GuardianHabitFeedsQuery
import com.obviro.library.api.GuardianTaskQuery
import com.obviro.library.api.GuardianTasksQuery
import com.obviro.library.api.GuideInspirationQuery
import com.obviro.library.api.HabitClockDailyQuery
import com.obviro.library.api.HabitClockQuery
import com.obviro.library.api.HabitClockResponseQuery
import com.obviro.library.api.HabitClockStatisticsQuery
import com.obviro.library.api.HomePageApplicationsQuery
import com.obviro.library.api.IMSwitchStatusQuery
import com.obviro.library.api.IdPhotoStudentsQuery
import com.obviro.library.api.IndexPointRankListPopupQuery
import com.obviro.library.api.InspirationCategoriesQuery
import com.obviro.library.api.InspirationCategoriesV2Query
import com.obviro.library.api.InspirationCollectionQuery
import com.obviro.library.api.InspirationDetailQuery
import com.obviro.library.api.InspirationGradeGroupQuery
import com.obviro.library.api.InspirationListQuery
import com.obviro.library.api.InspirationSearchQuery
import com.obviro.library.api.InspirationTopicsQuery
import com.obviro.library.api.InspirationWeeklyPlansQuery
import com.obviro.library.api.KindAdminQuery
import com.obviro.library.api.KindClazzListQuery
import com.obviro.library.api.KindergartenAlbumStatisticsQuery
import com.obviro.library.api.KindergartenAvailableQuery
import com.obviro.library.api.KindergartenStudentsQuery
import com.obviro.library.api.KindergartenTeachersQuery
import com.obviro.library.api.LabelDetailQuery
import com.obviro.library.api.LabelQuery
import com.obviro.library.api.LabelValuesQuery
import com.obviro.library.api.LibraryGradesQuery
import com.obviro.library.api.LuckyBagSummaryQuery
import com.obviro.library.api.MailboxListQuery
import com.obviro.library.api.MailboxPermissionMutation
import com.obviro.library.api.MailboxQuery
import com.obviro.library.api.MailboxStatusQuery
import com.obviro.library.api.MailboxUnreadQuery
import com.obviro.library.api.MarkGuardianHabitsMutation
import com.obviro.library.api.MarkGuardianTasksMutation
import com.obviro.library.api.MessageListQuery
import com.obviro.library.api.MessageRemindQuery
import com.obviro.library.api.MicroBannerQuery
import com.obviro.library.api.ModifyImagesCollectionsMutation
import com.obviro.library.api.NewMessageListQuery
import com.obviro.library.api.NoticeListQuery
import com.obviro.library.api.NoticeQuery
import com.obviro.library.api.NoticeShareResponseQuery
import com.obviro.library.api.OpenStudentAiSearchMutation
import com.obviro.library.api.PointEntranceOnProfileQuery
import com.obviro.library.api.PointEntranceQuery
import com.obviro.library.api.PointGiftsQuery
import com.obviro.library.api.PointRankListQuery
import com.obviro.library.api.PointShopConfigQuery
import com.obviro.library.api.PublishEvaluationMutation
import com.obviro.library.api.PublishedTaskCountQuery
import com.obviro.library.api.PushGrowthPlanMutation
import com.obviro.library.api.RankRewardCoinPopupStatusQuery
import com.obviro.library.api.RankRewardCoinsQuery
import com.obviro.library.api.RecommendInspirationsQuery
import com.obviro.library.api.RecoverSensitiveFeedMutation
import com.obviro.library.api.ReplyKindergartenMailMutation
import com.obviro.library.api.RevokeAccountCancellationMutation
import com.obviro.library.api.SearchKeyLibraryQuery
import com.obviro.library.api.SensitiveFeedListQuery
import com.obviro.library.api.SensitiveWordsQuery
import com.obviro.library.api.SortHomepageApplicationsMutation
import com.obviro.library.api.StudentAiTeacherActivitiesQuery
import com.obviro.library.api.StudentEvaluationQuery
import com.obviro.library.api.StudentsQuery
import com.obviro.library.api.SubjectQuery
import com.obviro.library.api.SwitchClazzMutation
import com.obviro.library.api.SwitchGradeGroupTextbookMutation
import com.obviro.library.api.SwitchGradeGroupTopicMutation
import com.obviro.library.api.SwitchKindergartenMailboxStatusMutation
import com.obviro.library.api.TaskClassificationsQuery
import com.obviro.library.api.TeacherActivityAiInfoQuery
import com.obviro.library.api.TeacherActivityResponseQuery
import com.obviro.library.api.TeacherAvailableCoinRecordsQuery
import com.obviro.library.api.TeacherCoinHistoryQuery
import com.obviro.library.api.TeacherCoinPopupStatusQuery
import com.obviro.library.api.TeacherCoinTotalQuery
import com.obviro.library.api.TeacherQuery
import com.obviro.library.api.TeacherTaskQuery
import com.obviro.library.api.TeacherTaskResponseQuery
import com.obviro.library.api.TeacherTaskSampleQuery
import com.obviro.library.api.TermsQuery
import com.obviro.library.api.TextBookListQuery
import com.obviro.library.api.TextBookQuery
import com.obviro.library.api.UpdateBoardMutation
import com.obviro.library.api.UpdateEvaluationAttributeMutation
import com.obviro.library.api.UpdateEvaluationFinishedMutation
import com.obviro.library.api.UpdateGrowthPlanGuideStatusMutation
import com.obviro.library.api.UpdateGrowthPlanHandleStyleMutation
import com.obviro.library.api.UpdateHabitClockMutation
import com.obviro.library.api.UpdateIMSwitchMutation
import com.obviro.library.api.UpdateImageMutation
import com.obviro.library.api.UpdateSelectedLabelMutation
import com.obviro.library.api.UpdateStudentAiImageRpMutation
import com.obviro.library.api.UpdateStudentEvaluationMutation
import com.obviro.library.api.UpdateStudentIdPhotoMutation
import com.obviro.library.api.UpdateTeacherActivityMutation
import com.obviro.library.api.UpdateTeacherMutation
import com.obviro.library.api.UpdateTeacherTaskMutation
import com.obviro.library.api.UpdateTopicCollectionsMutation
import com.obviro.library.api.UpgradeStrategyQuery
import com.obviro.library.api.UseActivityExampleLogMutation
import com.obviro.library.api.type.ActivityDescriptionExampleGradeEnum
import com.obviro.library.api.type.BanClazzInput
import com.obviro.library.api.type.BanStudentInput
import com.obviro.library.api.type.BoardEnum
import com.obviro.library.api.type.BoardTagEnum
import com.obviro.library.api.type.CancelAccountInput
import com.obviro.library.api.type.CarryIntoKindergartenLibraryInput
import com.obviro.library.api.type.ChargeCoinsInput
import com.obviro.library.api.type.ClazzInput
import com.obviro.library.api.type.ClazzInstanceMessageSwitchInput
import com.obviro.library.api.type.CloseStudentAiSearchInput
import com.obviro.library.api.type.ConfirmClazzPointUpgradePopupInput
import com.obviro.library.api.type.ConfirmPointStrategyPopupInput
import com.obviro.library.api.type.CreateBoardV1Input
import com.obviro.library.api.type.CreateCommentInput
import com.obviro.library.api.type.CreateEvaluationValueInput
import com.obviro.library.api.type.CreateGrowthPlanGuideInput
import com.obviro.library.api.type.CreateGrowthPlanReleaseInput
import com.obviro.library.api.type.CreateHabitClockInput
import com.obviro.library.api.type.CreateLikeInput
import com.obviro.library.api.type.CreateRemindInput
import com.obviro.library.api.type.CreateSensitiveFeedInput
import com.obviro.library.api.type.CreateStudentAiImageRpInput
import com.obviro.library.api.type.CreateTaskExampleSelectionInput
import com.obviro.library.api.type.CreateTeacherActivityInput
import com.obviro.library.api.type.CreateTeacherTaskInput
import com.obviro.library.api.type.CreateTopicCollectionsInput
import com.obviro.library.api.type.DeleteBoardInput
import com.obviro.library.api.type.DeleteCollectionInput
import com.obviro.library.api.type.DeleteCommentInput
import com.obviro.library.api.type.DeleteEvaluationAttributeInput
import com.obviro.library.api.type.DeleteEvaluationInput
import com.obviro.library.api.type.DeleteEvaluationValuesInput
import com.obviro.library.api.type.DeleteHabitClockInput
import com.obviro.library.api.type.DeleteLikeInput
import com.obviro.library.api.type.DeleteStudentAiSearchFaceRpInput
import com.obviro.library.api.type.DeleteTeacherActivityInput
import com.obviro.library.api.type.DeleteTeacherTaskInput
import com.obviro.library.api.type.DeleteTopicInput
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.api.type.EvaluationValueInput
import com.obviro.library.api.type.ExportHabitClockStatisticsInput
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.GrowthPlanSwitchInput
import com.obviro.library.api.type.ImageInput
import com.obviro.library.api.type.InspirationCategoryTypeEnum
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.library.api.type.KindergartenLibraryAuthorEnum
import com.obviro.library.api.type.KindergartenLibraryOriginEnum
import com.obviro.library.api.type.LabelActionEnum
import com.obviro.library.api.type.MarkGuardianTasksInput
import com.obviro.library.api.type.MarkHabitClockGuardianFeedsInput
import com.obviro.library.api.type.MediaEnum
import com.obviro.library.api.type.MediaFlowInput
import com.obviro.library.api.type.ModifyImagesCollectionsInput
import com.obviro.library.api.type.NoticeMethodEnum
import com.obviro.library.api.type.OpenStudentAiSearchInput
import com.obviro.library.api.type.PublishEvaluationInput
import com.obviro.library.api.type.RecoverSensitiveFeedInput
import com.obviro.library.api.type.RecruitImageInput
import com.obviro.library.api.type.RecruitMediaFlowInput
import com.obviro.library.api.type.RemindObjectEnum
import com.obviro.library.api.type.ReplyMailInput
import com.obviro.library.api.type.RevokeAccountCancellationInput
import com.obviro.library.api.type.SettingsInput
import com.obviro.library.api.type.SortHomepageApplicationsInput
import com.obviro.library.api.type.SwitchGradeGroupTextbookInput
import com.obviro.library.api.type.SwitchGradeGroupTopicInput
import com.obviro.library.api.type.SwitchLoggedInClazzInput
import com.obviro.library.api.type.SwitchMailboxStatusInput
import com.obviro.library.api.type.UpdateBoardInput
import com.obviro.library.api.type.UpdateEvaluationAttributeInput
import com.obviro.library.api.type.UpdateEvaluationFinishedInput
import com.obviro.library.api.type.UpdateEvaluationValueInput
import com.obviro.library.api.type.UpdateHabitClockInput
import com.obviro.library.api.type.UpdateSelectedLabelInput
import com.obviro.library.api.type.UpdateStudentAiImageRpInput
import com.obviro.library.api.type.UpdateStudentIDPhotoInput
import com.obviro.library.api.type.UpdateTeacherActivityInput
import com.obviro.library.api.type.UpdateTeacherInput
import com.obviro.library.api.type.UpdateTeacherTaskInput
import com.obviro.library.api.type.UpdateTopicCollectionsInput
import com.obviro.library.api.type.VideoInput
import com.obviro.library.api.type.VisibleTypeEnum
import com.obviro.library.business.UserManager
import com.obviro.teacher.App
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.data.Event
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.PublishFeedObject
import com.obviro.teacher.components.data.PublishHabitClockObject
import com.obviro.teacher.components.data.PublishNoticeObject
import com.obviro.teacher.components.data.PublishObject
import com.obviro.teacher.components.data.PublishTaskObject
import com.obviro.teacher.components.data.UpdateTaskObject
import com.obviro.teacher.components.network.GraphQLHostInterceptor
import io.reactivex.Observable
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

// Holds the HTTP cache and Apollo client setup, then the GraphQL queries,
// mutations and helpers that build their inputs.
object API {
	/**
	 * 10 * 1024 * 1024 = 10,485,760 bytes is the size the disk LRU store keeps its cached
	 * responses under, evicting the least recently used entries beyond it. The product is computed
	 * as an Int and widened to Long because the store takes a Long size.
	 */
	private const val HTTP_CACHE_SIZE = (10 * 1024 * 1024).toLong()

	/**
	 * Cache directory inside the app's cache dir. Because API is a Kotlin object, this initialiser
	 * runs on the first access to API, so App.instance must already be usable at that moment.
	 */
	private val httpCache = File(App.instance.cacheDir.absolutePath + File.separator + "httpCache")
	/**
	 * The single store behind the client's ApolloHttpCache. clearHttpCache deletes this same
	 * object, which is why it is kept as a field rather than created inline in the builder.
	 */
	private val cacheStore = DiskLruHttpCacheStore(httpCache, HTTP_CACHE_SIZE)

	/**
	 * Shared client used by all request methods in this object. retryOnConnectionFailure(false)
	 * stops OkHttp from quietly repeating a request after a connection problem, so such failures
	 * reach the Observable's onError at once. The 20-second limit covers only opening the
	 * connection, not reading the reply. Every request also passes through GraphQLHostInterceptor
	 * before it is sent.
	 */
	val apolloClient: ApolloClient = ApolloClient
				.builder()
				.serverUrl(Config.GRAPHQL_API)
				.httpCache(ApolloHttpCache(cacheStore))
				.okHttpClient(
					OkHttpClient.Builder()
						.connectTimeout(20, TimeUnit.SECONDS)
						.retryOnConnectionFailure(false)
						.addInterceptor(GraphQLHostInterceptor())
						.build()
				)
				.build()

	/**
	 * No cache policy is set here, so the client's default applies. A null type is handed to the
	 * builder unchanged, and the Response is reduced to its data, so a reply that carries only
	 * errors ends the stream with an error.
	 */
	fun getDocuments(type: DocumentEnum?): Observable<DocumentsQuery.Data> {
		val documentsQuery = DocumentsQuery.builder().type(type).build()
		return Rx2Apollo.from(apolloClient.query(documentsQuery))
			.map { it.data() }
	}

	/**
	 * Lists one class's students, and the fixed isCancelled(false) leaves cancelled students out.
	 * The caller picks the HTTP cache policy, for example NETWORK_ONLY to force fresh data. The
	 * whole Response is returned, so GraphQL errors stay visible to the caller.
	 */
	fun getChildren(clazzId: String, httpCachePolicy: HttpCachePolicy.Policy): Observable<Response<StudentsQuery.Data>> {
		val studentsQuery = StudentsQuery.builder()
			.clazz_id(clazzId)
			.isCancelled(false)
			.build()
		return Rx2Apollo.from(apolloClient.query(studentsQuery).httpCachePolicy(httpCachePolicy))
	}

	/**
	 * Returns the whole Response rather than its data, so callers must check data() and errors()
	 * themselves; null data does not turn into a stream error here.
	 */
	fun getFeed(id: String): Observable<Response<FeedQuery.Data>> {
		val feedQuery = FeedQuery.builder().id(id).build()
		return Rx2Apollo.from(apolloClient.query(feedQuery))
	}

	/**
	 * NETWORK_FIRST asks the server first and falls back to a cached copy of an earlier reply only
	 * when the network request fails, so a subject list fetched before can still load without a
	 * connection.
	 */
	fun getSubjectList(classId: String): Observable<Response<SubjectQuery.Data>> {
		val query = SubjectQuery.builder().clazz_id(classId).build()
		return Rx2Apollo.from(
			apolloClient.query(query)
				.httpCachePolicy(HttpCachePolicy.NETWORK_FIRST)
		)
	}

	/**
	 * Creates a teacher activity from a PublishFeedObject. Images and videos go through
	 * transferMedias, which drops entries without usable ids. The visibility string goes through
	 * getVisibleType, which turns any unknown value into ALL_CHILDREN. autoRemindAt stays null
	 * when no remindTime is set.
	 */
	fun publishFeed(input: PublishFeedObject): Observable<CreateActivityMutation.Data> {
		val mutation = CreateActivityMutation.builder()
			.input(
				CreateTeacherActivityInput.builder().run {
					title(input.title)
					content(input.content)
					subjectId(input.subjectId)
					clazzId(input.clazzId)
					creatorId(input.creatorId)
					happenedAt(input.happenedAt)
					kindergartenId(input.kindId)
					studentIds(input.studentIds)
					medias(transferMedias(input))
					visibleType(getVisibleType(input.visibleType))
					inspirationId(input.inspirationId)
					inspirationCollectionId(input.inspirationCollectionId)
					kindergartenLibraryId(input.kindergartenLibraryId)
					autoRemindAt(input.remindTime?.sec)
					// The selected label value ids are forwarded as given; getLabelValues is the
					// query that lists them for a class.
					labelValueIds(input.labelValues)
					build()
				}
			)
			.build()
		// Nothing is sent until the Observable is subscribed. The reply is reduced to its data,
		// and null data ends the stream with an error because RxJava 2 map may not emit null.
		return Rx2Apollo.from(apolloClient.mutate(mutation))
			.map { item ->
				item.data()
			}
	}

	/**
	 * Edits only the title and content of an existing activity. Either may be null and is handed
	 * to the builder as is. updateTeacherActivityDate sends the same mutation with happenedAt
	 * added.
	 */
	fun updateTeacherActivity(feedId: String, feedTitle: String?, feedContent: String?): Observable<UpdateTeacherActivityMutation.Data> {
		val mutation = UpdateTeacherActivityMutation.builder()
			.input(
				UpdateTeacherActivityInput.builder()
					.id(feedId).title(feedTitle).content(feedContent).build()
			)
			.build()
		return Rx2Apollo.from(apolloClient.mutate(mutation)).map { it.data() }
	}

	/**
	 * Same mutation as updateTeacherActivity plus happenedAt, so a date change also sends the
	 * title and content passed here. The date string is forwarded without any parsing or format
	 * check.
	 */
	fun updateTeacherActivityDate(id: String, feedTitle: String?, feedContent: String?, date: String): Observable<UpdateTeacherActivityMutation.Data> {
		val mutation = UpdateTeacherActivityMutation.builder()
			.input(
				UpdateTeacherActivityInput.builder()
					.id(id).title(feedTitle).content(feedContent).happenedAt(date).build()
			)
			.build()
		return Rx2Apollo.from(apolloClient.mutate(mutation)).map { it.data() }
	}

	/**
	 * Updates a task's title, subject and text without touching its media; content is sent in the
	 * description field.
	 */
	fun updateTeacherTask(taskId: String, title: String?, content: String?, subjectId: String?): Observable<UpdateTeacherTaskMutation.Data> {
		val mutation = UpdateTeacherTaskMutation.builder()
			.input(
				UpdateTeacherTaskInput.builder()
					.id(taskId).title(title).description(content).subjectId(subjectId).build()
			)
			.build()
		return Rx2Apollo.from(apolloClient.mutate(mutation)).map { it.data() }
	}

	/**
	 * Fuller task edit that also resends the media list built by transferMedias. A null feedId is
	 * replaced by an empty string, so the request is still built and sent rather than failing
	 * locally.
	 */
	fun updateTask(input: UpdateTaskObject): Observable<UpdateTeacherTaskMutation.Data> {
		val mutation = UpdateTeacherTaskMutation.builder()
			.input(
				UpdateTeacherTaskInput.builder().run {
					id(input.feedId ?: "")
					title(input.title)
					description(input.content)
					subjectId(input.subjectId)
					medias(transferMedias(input))
					build()
				}
			)
			.build()
		return Rx2Apollo.from(apolloClient.mutate(mutation)).map { it.data() }
	}

	/**
	 * Creates a teacher task. Besides media and visibility, it sends the optional link's image,
	 * title and URL (each null when no link is set). It also copies four flags from requiredType
	 * into textRequired, imageRequired, audioRequired and videoRequired.
	 */
	fun publishTask(input: PublishTaskObject): Observable<CreateTeacherTaskMutation.Data> {
		val mutation = CreateTeacherTaskMutation.builder()
			.input(
				CreateTeacherTaskInput.builder()
					.title(input.title)
					.description(input.content)
					.subjectId(input.subjectId)
					.inspirationId(input.inspirationId)
					.inspirationCollectionId(input.inspirationCollectionId)
					.kindergartenLibraryId(input.kindergartenLibraryId)
					.clazzId(input.clazzId)
					.creatorId(input.creatorId)
					.kindergartenId(input.kindId)
					.studentIds(input.studentIds)
					.medias(transferMedias(input))
					.linkImageUrl(input.link?.imageUrl)
					.linkTitle(input.link?.title)
					.linkUrl(input.link?.url)
					.visibleType(getVisibleType(input.visibleType))
					.textRequired(input.requiredType.requiredText)
					.imageRequired(input.requiredType.requiredImage)
					.audioRequired(input.requiredType.requiredAudio)
					.videoRequired(input.requiredType.requiredVideo)
					.autoRemindAt(input.remindTime?.sec)
					.build()
			)
			.build()
		// As in publishFeed, only the data is passed on, and null data becomes a stream error.
		return Rx2Apollo.from(apolloClient.mutate(mutation))
			.map { item ->
				item.data()
			}
	}

	/**
	 * Creates a notice board post. Images are sent as plain ImageInputs without student ids, and
	 * the items' video fields are not read on this path. Target classes and kindergartens come
	 * from the two lists, and either list may be null.
	 */
	fun publishNotification(
		input: PublishNoticeObject,
		clazzInputList: ArrayList<ClazzInput>?,
		kindergartenIdList: ArrayList<String>?
	): Observable<CreateBoardMutation.Data> {
		val mutation = CreateBoardMutation.builder()
			.input(
				CreateBoardV1Input.builder()
					.title(input.title)
					.content(input.content)
					.imageInputs(
						ArrayList<ImageInput>().apply {
							// One ImageInput per picked image, in the same order. rotation is
							// converted to Int for the GraphQL input, and width and height are
							// passed through.
							input.images.forEach {
								add(
									ImageInput.builder()
										.id(it.id)
										.url(it.url)
										.rotation(it.rotation.toInt())
										.width(it.width)
										.height(it.height)
										.build()
								)
							}
						}
					)
					.tag(input.boardTag)
					.type(input.boardType)
					.kindergartenId(input.kindId)
					.clazzs(clazzInputList)
					.linkImageUrl(input.link?.imageUrl)
					.linkTitle(input.link?.title)
					.linkUrl(input.link?.url)
					.inspirationId(input.inspirationId)
					.inspirationCollectionId(input.inspirationCollectionId)
					.kindergartenLibraryId(input.kindergartenLibraryId)
					.inspirationId(input.inspirationId)
					.autoRemindAt(input.remindTime?.sec)
						.kindergartenIds(kindergartenIdList)
					.build()
			).build()

		// Reduced to the mutation's data; null data ends the stream with an error.
		return Rx2Apollo.from(apolloClient.mutate(mutation)).map { item -> item.data() }
	}

	/**
	 * Creates a habit clock-in. Images are converted first. Then, if exactly one item was picked
	 * and it holds a video, that video replaces them. With two or more items, any videos are left
	 * out and only the items' image fields are sent.
	 */
	fun publishHabitClock(
		input: PublishHabitClockObject
	): Observable<CreateHabitClockMutation.Data> {
		val images =
			ArrayList<ImageInput>()
		// Each picked item gives one ImageInput with id, url, size and rotation, so three photos
		// give three inputs in the same order.
		input.images.forEach {
			images.add(
				ImageInput.builder()
					.id(it.id)
					.url(it.url)
					.width(it.width)
					.height(it.height)
					.rotation(it.rotation.toInt())
					.build()
			)
		}

		// Stays null unless the single-video case below applies, so the mutation otherwise carries
		// images only.
		var video: VideoInput? = null

		// A single image carrying a video is sent as the video only
		if (input.images.size == 1) {
			// Example: one item with video id v1 and image id c1 gives a VideoInput with id v1 and
			// cover c1, and the image list is then emptied.
			input.images.first().video?.let {
				video =
					VideoInput.builder().also { v ->
						v.id(input.images.first().video?.id.toString())
							.coverImageId(input.images.first().id)
					}.build()
				// Cleared so that the cover frame is not sent a second time as a separate image
				// next to the video.
				images.clear()
			}
		}

		// endDays goes into durationDays and targetDays into targetDays. privacyType is passed to
		// selfVisibleType as is, while visibleType goes through getVisibleType.
		val mutation = CreateHabitClockMutation.builder()
			.input(
				CreateHabitClockInput.builder()
					.run {
						clazzId(input.clazzId)
						title(input.title)
						description(input.content)
						creatorId(input.creatorId)
						durationDays(input.endDays)
						targetDays(input.targetDays)
						images(images)
						video(video)
						studentIds(input.studentIds)
						visibleType(getVisibleType(input.visibleType))
						kindergartenId(input.kindId)
						selfVisibleType(input.privacyType)
						build()
					}
			)
			.build()
		return Rx2Apollo.from(apolloClient.mutate(mutation)).map { it.data() }
	}

	/**
	 * Builds one ImageInput per item, including the student ids tagged on each image. Unlike
	 * transferMedias, it makes no id check and does not treat video items differently.
	 */
	private fun transferImages(input: PublishObject): ArrayList<ImageInput> {
		val imageList =
			ArrayList<ImageInput>()
		input.images.forEach {
			imageList.add(
				ImageInput.builder()
					.id(it.id)
					.url(it.url)
					.rotation(it.rotation.toInt())
					.width(it.width)
					.height(it.height)
					.studentIds(it.child_ids)
					.build()
			)
		}
		return imageList
	}

	/**
	 * Turns the picked items into ordered media flows for the task and activity inputs. An item
	 * without a video becomes an IMAGE flow carrying its student tags. An item with a video
	 * becomes a VIDEO flow whose cover is the item's image id and whose student tags come from the
	 * video. Example: [photo a1, video v2 with cover b1, photo with blank id] gives [IMAGE a1,
	 * VIDEO v2 with cover b1].
	 */
	private fun transferMedias(input: PublishObject): ArrayList<MediaFlowInput> {
		val mediaList =
			ArrayList<MediaFlowInput>()
		input.images.forEach {
			if (it.video == null) {
				// Items whose image id is null or blank are skipped silently, so they never reach
				// the server as empty image references.
				if(!(it.id.isNullOrBlank())) {
					val imageInput = ImageInput.builder()
						.id(it.id)
						.url(it.url)
						.rotation(it.rotation.toInt())
						.width(it.width)
						.height(it.height)
						.studentIds(it.child_ids)
						.build()

					mediaList.add(MediaFlowInput.builder()
						.type(MediaEnum.IMAGE)
						.image(imageInput)
						.build())
				}
			} else {
				val video = it.video
				// Both the cover image id and the video id must be non-blank, otherwise the whole
				// item is dropped; the null-check on video is repeated because it was read into a
				// local that Kotlin still treats as nullable.
				if(!(it.id.isNullOrBlank()) && !(video?.id.isNullOrBlank())) {
					val videoInput = VideoInput.builder()
						.id(it.video?.id.toString())
						.coverImageId(it.id)
						.studentIds(video?.child_ids)
						.build()
					mediaList.add(MediaFlowInput.builder()
						.type(MediaEnum.VIDEO)
						.video(videoInput)
						.build())
				}
			}
		}
		return mediaList
	}

	/**
	 * Maps the stored visibility string to the enum by exact, case-sensitive match. Anything else,
	 * for example "only_self" in lower case, falls through to ALL_CHILDREN, so an unknown value is
	 * sent rather than causing a failure.
	 */
	private fun getVisibleType(input: String): VisibleTypeEnum {
		return when (input) {
			"ONLY_GUARDIANS" -> VisibleTypeEnum.ONLY_GUARDIANS
			"ONLY_SELF" -> VisibleTypeEnum.ONLY_SELF
			"ALL_CURRENT_CHILDREN" -> VisibleTypeEnum.ALL_CURRENT_CHILDREN
			"SELECTED_CHILDREN" -> VisibleTypeEnum.SELECTED_CHILDREN
			"ALL_COLLECTED_CHILDREN" -> VisibleTypeEnum.ALL_COLLECTED_CHILDREN
			else -> {
				VisibleTypeEnum.ALL_CHILDREN
			}
		}
	}


/**
 * API类:处理抽象数据模型，对不同类别的API按照功能进行分类
 * */




    fun deleteFeed(feedId: String, withCollections: Boolean): Observable<Boolean> {
        // withCollections is forwarded to the server unchanged, together with the activity id.
        val mutation = DeleteActivityMutation.builder()
                .input(DeleteTeacherActivityInput.builder().id(feedId).withCollections(withCollections).build()).build()
        // The reply becomes true when the server returned the deleted activity's id and false
        // otherwise. A reply without data therefore yields false rather than a stream error.
        return Rx2Apollo.from(apolloClient.mutate(mutation))
                .map { item ->
                    item.data()?.deleteTeacherActivity()?.id() != null
                }
    }

    /**
     * Emits the deleteTeacherTask payload. If either the data or the payload is null, map returns
     * null and RxJava 2 ends the stream with an error.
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
     * Habit clocks are deleted through their own mutation keyed by the habit id. The same null
     * rule as deleteTeacherTask applies to the emitted payload.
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
     * The notice id is sent as the board id, and the stream emits the deleteBoard payload,
     * erroring when it is null.
     */
    fun deleteNotice(noticeId: String): Observable<DeleteNoticeMutation.DeleteBoard> {
        val mutation = DeleteNoticeMutation.builder()
                .input(DeleteBoardInput.builder().boardId(noticeId).build()).build()
        return Rx2Apollo.from(apolloClient.mutate(mutation))
                .map { it.data()?.deleteBoard() }
    }

    /**
     * avatar_url, name and nickName may each be null and are forwarded to the input as is, next to
     * the teacher id.
     */
    fun updateTeacher(user_id: String, avatar_url: String?, name: String?, nickName: String?): Observable<UpdateTeacherMutation.Data> {
        val input = UpdateTeacherInput.builder().id(user_id).avatar(avatar_url).name(name).nickname(nickName).build()
        val mutation = UpdateTeacherMutation.builder().input(input).build()
        return Rx2Apollo.from(apolloClient.mutate(mutation))
                .map { item ->
                    item.data()
                }
    }

    /**
     * Takes a mutation the caller has already built and sends it unchanged. The whole Response
     * comes back, the same pass-through form used by rotateImage, deleteImage and deleteMedia.
     */
    fun addImageCollections(mutation: CreateMultiCollectionsMutation): Observable<Response<CreateMultiCollectionsMutation.Data>> {
        return Rx2Apollo.from(apolloClient.mutate(mutation))
    }

    /**
     * Caller-built image update, sent as is; the full Response lets the caller read errors.
     */
    fun rotateImage(mutation: UpdateImageMutation): Observable<Response<UpdateImageMutation.Data>> {
        return Rx2Apollo.from(apolloClient.mutate(mutation))
    }

    /**
     * Caller-built delete; this method adds nothing but the Rx wrapping.
     */
    fun deleteImage(mutation: DeleteImageMutation): Observable<Response<DeleteImageMutation.Data>> {
        return Rx2Apollo.from(apolloClient.mutate(mutation))
    }

    /**
     * No cache policy is set, and the whole Response is returned, so the caller decides how to
     * treat null data.
     */
    fun loadTeacherInfo(user_id: String): Observable<Response<TeacherQuery.Data>> {
        val query = TeacherQuery.builder().teacherId(user_id).build()
        return Rx2Apollo.from(apolloClient.query(query))
    }

    /**
     * NETWORK_ONLY always goes to the server and never answers from the disk cache, so a request
     * without a connection errors instead of showing an earlier copy.
     */
    fun getBoxes(clazz_id: String, kindergartenId: String): Observable<BoxesQuery.Data> {
        val query = BoxesQuery.builder().clazzId(clazz_id).kindergartenId(kindergartenId).build()
        return Rx2Apollo.from(apolloClient.query(query).httpCachePolicy(HttpCachePolicy.NETWORK_ONLY))
                .map { it.data() }
    }

    /**
     * NETWORK_ONLY keeps the unread count from ever being read from the disk cache.
     */
    fun getMailboxUnread(kindergartenId: String): Observable<MailboxUnreadQuery.Data> {
        val query = MailboxUnreadQuery.builder().kindergartenId(kindergartenId).build()
        return Rx2Apollo.from(apolloClient.query(query).httpCachePolicy(HttpCachePolicy.NETWORK_ONLY))
                .map { it.data() }
    }

    /**
     * Relay-style paging: after with firstCount moves forward, before with lastCount moves
     * backward. type and tag filter the list and may be null. The caller's cachePolicy decides
     * whether cached pages may be served.
     */
    fun getNotificationList(clazz_id: String, after_id: String?, firstCount: Int?, before_id: String?, lastCount: Int?, type: BoardEnum?, tag: BoardTagEnum?, cachePolicy: HttpCachePolicy.Policy): Observable<NoticeListQuery.Data> {
        val query = NoticeListQuery.builder().clazz_id(clazz_id).after(after_id).first(firstCount).before(before_id).last(lastCount).type(type).tag(tag).build()
        return Rx2Apollo.from(apolloClient.query(query).httpCachePolicy(cachePolicy))
                .map { it.data() }
    }

    /**
     * Single notice by id, using the client's default cache policy.
     */
    fun getNotification(id: String): Observable<NoticeQuery.Data> {
        val query = NoticeQuery.builder().id(id).build()
        return Rx2Apollo.from(apolloClient.query(query))
                .map { it.data() }
    }

    /**
     * orderBuCreatedAt is sent as the query's order flag, and the paging arguments work as in
     * getNotificationList.
     */
    fun getTasks(clazz_id: String, after_id: String?, firstCount: Int?, before_id: String?, lastCount: Int?, orderBuCreatedAt: Boolean): Observable<CoEducationsQuery.Data> {
        val query = CoEducationsQuery.builder().clazzId(clazz_id).after(after_id).first(firstCount).before(before_id).last(lastCount).order(orderBuCreatedAt).build()
        return Rx2Apollo.from(apolloClient.query(query))
                .map { it.data() }
    }

    /**
     * Paging here is forward only: there is no before or last argument for growth plan feeds.
     */
    fun getGrowthPlans(clazz_id: String, after_id: String?, firstCount: Int?): Observable<GrowthPlanFeedsQuery.Data> {
        val query = GrowthPlanFeedsQuery.builder().clazzId(clazz_id).after(after_id).first(firstCount).build()
        return Rx2Apollo.from(apolloClient.query(query))
                .map { it.data() }
    }

    /**
     * The input is built with no fields set, so this call carries no ids of its own.
     */
    fun updateGrowthPlanGuideStatus(): Observable<UpdateGrowthPlanGuideStatusMutation.Data> {
        val mutation = UpdateGrowthPlanGuideStatusMutation.builder().input(CreateGrowthPlanGuideInput.builder().build()).build()
        return Rx2Apollo.from(apolloClient.mutate(mutation))
                .map { it.data() }
    }

    /**
     * Takes no arguments and uses the default cache policy.
     */
    fun loadGrowthPlanGuideStatus(): Observable<GrowthPlanGuidePlanQuery.Data> {
        val query = GrowthPlanGuidePlanQuery.builder().build()
        return Rx2Apollo.from(apolloClient.query(query))
                .map { it.data() }
    }

    /**
     * id goes in as growthPlanReleaseId next to the target class; ignoreCheck is forwarded as
     * given.
     */
    fun pushGrowthPlan(id: String, clazzId: String, ignoreCheck: Boolean): Observable<PushGrowthPlanMutation.Data> {
        val input = CreateGrowthPlanReleaseInput.builder().clazzId(clazzId).growthPlanReleaseId(id).ignoreCheck(ignoreCheck).build()
        val mutation = PushGrowthPlanMutation.builder().input(input).build()
        return Rx2Apollo.from(apolloClient.mutate(mutation))
                .map { it.data() }
    }

    /**
     * The switch input carries only the class id and no target value.
     */
    fun updateGrowthPlanHandleStyle(clazzId: String): Observable<UpdateGrowthPlanHandleStyleMutation.Data> {
        val input = GrowthPlanSwitchInput.builder().clazzId(clazzId).build()
        val mutation = UpdateGrowthPlanHandleStyleMutation.builder().input(input).build()
        return Rx2Apollo.from(apolloClient.mutate(mutation))
                .map { it.data() }
    }

    /**
     * homework_id is sent as the query id, and the boolean flag is sent next to it unchanged.
     */
    fun getHomework(homework_id: String, isGrowthPlanReleaseTaskId: Boolean): Observable<TeacherTaskQuery.Data> {
        val query = TeacherTaskQuery.builder().id(homework_id).isGrowthPlanReleaseTaskId(isGrowthPlanReleaseTaskId).build()
        return Rx2Apollo.from(apolloClient.query(query))
                .map { item ->
                    item.data()
                }
    }

    /**
     * homework_id may be null and is passed as teacherTaskId. Paging works in both directions, as
     * in getNotificationList.
     */
    fun getWorkShows(homework_id: String?, after_id: String?, firstCount: Int?, before_id: String?, lastCount: Int?): Observable<GuardianTasksQuery.Data> {
        val query = GuardianTasksQuery.builder().teacherTaskId(homework_id).after(after_id).first(firstCount).before(before_id).last(lastCount).build()
        return Rx2Apollo.from(apolloClient.query(query))
                .map { item ->
                    item.data()
                }
    }

    /**
     * Guardian feeds of one habit clock, with forward paging only.
     */
    fun getHabitShows(habitId: String, after_id: String?, firstCount: Int?): Observable<GuardianHabitFeedsQuery.Data> {
        val query = GuardianHabitFeedsQuery.builder().id(habitId).after(after_id).first(firstCount).build()
        return Rx2Apollo.from(apolloClient.query(query))
                .map { item ->
                    item.data()
                }
    }

    /**
     * Single guardian task by id; null data ends the stream with an error.
     */
    fun getWorkShow(id: String): Observable<GuardianTaskQuery.Data> {
        val query = GuardianTaskQuery.builder().id(id).build()
        return Rx2Apollo.from(apolloClient.query(query))
                .map { item ->
                    item.data()
                }
    }

    /**
     * Single habit clock by id, with the default cache policy.
     */
    fun getHabitClock(id: String): Observable<HabitClockQuery.Data> {
        val query = HabitClockQuery.builder().id(id).build()
        return Rx2Apollo.from(apolloClient.query(query))
                .map { item ->
                    item.data()
                }
    }

    /**
     * The whole Response is returned so the caller sees GraphQL errors along with any partial
     * data; clazz_id may be null.
     */
    fun getFeedList(clazz_id: String?, after_id: String?, firstCount: Int?, before_id: String?, lastCount: Int?): Observable<Response<FeedListQuery.Data>> {
        val query = FeedListQuery.builder().clazz_id(clazz_id).after(after_id).first(firstCount).before(before_id).last(lastCount).build()
        return Rx2Apollo.from(apolloClient.query(query))
    }

    /**
     * Same paging arguments as getFeedList, but only the data is passed on.
     */
    fun getClazzFeedList(clazz_id: String?, after_id: String?, firstCount: Int?, before_id: String?, lastCount: Int?): Observable<ClazzFeedListQuery.Data> {
        val query = ClazzFeedListQuery.builder().clazzId(clazz_id).after(after_id).first(firstCount).before(before_id).last(lastCount).build()
        return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
    }

    /**
     * The type filter is fixed to guardian activities and companion feeds. clazz_id.toString()
     * turns a null id into the text "null" instead of leaving it out.
     */
    fun getGuardianFeedList(clazz_id: String?, after_id: String?, firstCount: Int?, before_id: String?, lastCount: Int?): Observable<GuardianFeedListQuery.Data> {
        val list = ArrayList<FeedTypeEnum>()
        list.add(FeedTypeEnum.GUARDIAN_ACTIVITY)
        list.add(FeedTypeEnum.COMPANION_FEED)
        val query = GuardianFeedListQuery.builder().clazzId(clazz_id.toString()).after(after_id).first(firstCount).before(before_id).last(lastCount).types(list).build()
        return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
    }


// Request and mutation helpers for evaluations, messages, likes, comments and
// inspiration search. Each helper builds its input or query, sends it through
// the shared Apollo client and returns the result as an Observable.

    fun addPhotos(photos: ArrayList<Image>, feedId: String): Observable<Boolean> {
        // Appends photos to an existing activity. Each photo sends its id, rotation and path as
        // the url; no width or height is sent.
        val images: ArrayList<ImageInput> = ArrayList()

        photos.forEach {
            images.add(ImageInput.builder()
                    .id(it.id)
                    .rotation(it.rotation.toInt())
                    .url(it.path)
                    .build())
        }
        return Rx2Apollo.from(apolloClient.mutate(AppendImageMutation.builder()
                .input(RecruitImageInput.builder()
                        .activityId(feedId)
                        .images(images)
                        .build())
                .build()))
                .map {
                    // True when the server returned an images list for the appended result. A
                    // reply without data gives false rather than an error.
                    it.data()?.appendImage()?.images() != null
                }
    }

    /**
     * Declared as Observable<Data?>, but RxJava 2 map still refuses null, so null data ends the
     * stream with an error instead of emitting null.
     */
    fun requestEvaluationList(clazz_id: String): Observable<EvaluationsQuery.Data?> {
        return Rx2Apollo.from(apolloClient.query(EvaluationsQuery.builder()
                .clazz_id(clazz_id)
                .build()))
                .map { item ->
                    item.data()
                }
    }

    /**
     * Evaluation detail by id; the nullable declared type does not change the null rule above.
     */
    fun requestEvaluation(id: String): Observable<EvaluationDetailQuery.Data?> {
        return Rx2Apollo.from(apolloClient.query(EvaluationDetailQuery.builder()
                .id(id)
                .build()))
                .map { item ->
                    item.data()
                }
    }

    /**
     * Deletes one evaluation; its id goes into the input as evaluationId.
     */
    fun deleteEvaluation(id: String): Observable<DeleteEvaluationMutation.Data?> {
        return Rx2Apollo.from(apolloClient.mutate(DeleteEvaluationMutation.builder()
                .input(DeleteEvaluationInput.builder()
                    .evaluationId(id)
                    .build())
                .build()))
                .map { item ->
                    item.data()
                }
    }

    /**
     * nextAttributeId may be null and is forwarded with the id of the attribute being deleted.
     */
    fun deleteEvaluationAttribute(attributeId: String, nextAttributeId: String?): Observable<DeleteEvaluationAttributeMutation.Data?> {
        return Rx2Apollo.from(apolloClient.mutate(DeleteEvaluationAttributeMutation.builder()
                .input(DeleteEvaluationAttributeInput.builder()
                        .id(attributeId)
                        .nextAttributeId(nextAttributeId)
                        .build())
                .build()))
                .map { item ->
                    item.data()
                }
    }

    /**
     * Clears the values recorded for one evaluation; the evaluation id goes into the input's id
     * field.
     */
    fun deleteEvaluationValues(evaluationId: String): Observable<DeleteEvaluationValuesMutation.Data?> {
        return Rx2Apollo.from(apolloClient.mutate(DeleteEvaluationValuesMutation.builder()
                .input(DeleteEvaluationValuesInput.builder()
                        .id(evaluationId)
                        .build())
                .build()))
                .map { item ->
                    item.data()
                }
    }

    /**
     * content is sent as the attribute's title.
     */
    fun updateEvaluationAttribute(attributeId: String, content: String): Observable<UpdateEvaluationAttributeMutation.Data?> {
        return Rx2Apollo.from(apolloClient.mutate(UpdateEvaluationAttributeMutation.builder()
                .input(UpdateEvaluationAttributeInput.builder()
                        .id(attributeId)
                        .title(content)
                        .build())
                .build()))
                .map { item ->
                    item.data()
                }
    }

    /**
     * The attribute id is sent as attributeId.
     */
    fun requestEvaluationAttribute(id: String): Observable<EvaluationAttributeQuery.Data?> {
        return Rx2Apollo.from(apolloClient.query(EvaluationAttributeQuery.builder()
                .attributeId(id)
                .build()))
                .map { item ->
                    item.data()
                }
    }

    /**
     * Preview data for one evaluation.
     */
    fun requestEvaluationPreviewInfo(evaluationId: String): Observable<EvaluationPreviewQuery.Data?> {
        return Rx2Apollo.from(apolloClient.query(EvaluationPreviewQuery.builder()
                .evaluationId(evaluationId)
                .build()))
                .map { item ->
                    item.data()
                }
    }

    /**
     * Saves one star rating per child for a single attribute. Example: two children with ids s1
     * and s2 and stars 3 and 5 give two value inputs, s1 with 3 and s2 with 5, under the given
     * evaluation, category and attribute ids. An empty list sends an empty value list.
     */
    fun saveEvaluationInfo(evaluationId: String,
                           categoryId: String,
                           attributeId: String,
                           children: ArrayList<Child>,
                           nextAttributeId: String?): Observable<CreateEvaluationValueMutation.Data?> {
        val infos: ArrayList<EvaluationValueInput> = ArrayList()

        children.forEach {
            infos.add(EvaluationValueInput.builder()
                    .star(it.star)
                    .studentId(it.id)
                    .build())
        }

        return Rx2Apollo.from(apolloClient.mutate(CreateEvaluationValueMutation.builder()
                .input(CreateEvaluationValueInput.builder()
                        .evaluationId(evaluationId)
                        .evaluationCategoryId(categoryId)
                        .evaluationAttributeId(attributeId)
                        .evaluationValueInputs(infos)
                        .nextAttributeId(nextAttributeId)
                        .build())
                .build()))
                .map { item ->
                    item.data()
                }
    }

    /**
     * The reverse shape of saveEvaluationInfo: one student and many attributes, where each Event
     * supplies an attribute id and its star.
     */
    fun saveStudentEvaluation(studentId: String, events: ArrayList<Event>): Observable<UpdateStudentEvaluationMutation.Data?> {
        val evaluationInputs: ArrayList<EvaluationValueInput> = ArrayList()
        events.forEach {
            evaluationInputs.add(EvaluationValueInput.builder()
                    .evaluationAttributeId(it.id)
                    .star(it.star)
                    .build())
        }

        return Rx2Apollo.from(apolloClient.mutate(UpdateStudentEvaluationMutation.builder()
                .input(UpdateEvaluationValueInput.builder()
                        .studentId(studentId)
                        .evaluationValueInputs(evaluationInputs)
                        .build())
                .build()))
                .map { item ->
                    item.data()
                }
    }

    /**
     * Needs both ids, because one student's values are looked up within one evaluation.
     */
    fun requestStudentEvaluation(evaluationId: String, studentId: String): Observable<StudentEvaluationQuery.Data?> {
        return Rx2Apollo.from(apolloClient.query(StudentEvaluationQuery.builder()
                .evaluationId(evaluationId)
                .studentId(studentId)
                .build()))
                .map { item ->
                    item.data()
                }
    }

    /**
     * Publishes the evaluation identified by id.
     */
    fun sendEvaluation(id: String): Observable<PublishEvaluationMutation.Data?> {
        return Rx2Apollo.from(apolloClient.mutate(PublishEvaluationMutation.builder()
                .input(PublishEvaluationInput.builder()
                    .id(id)
                    .build())
                .build()))
                .map { item ->
                    item.data()
                }
    }

    /**
     * Marks the evaluation as finished; the id is sent as evaluationId.
     */
    fun completeEvaluation(id: String): Observable<UpdateEvaluationFinishedMutation.Data?> {
        return Rx2Apollo.from(apolloClient.mutate(UpdateEvaluationFinishedMutation.builder()
                .input(UpdateEvaluationFinishedInput.builder()
                        .evaluationId(id)
                        .build())
                .build()))
                .map { item ->
                    item.data()
                }
    }

    /**
     * limit is sent as first, and startId is sent next to the after cursor; all three may be null.
     */
    fun getMessageList(limit: Int?, afterId: String?, startId: String?): Observable<MessageListQuery.Data> {
        return Rx2Apollo.from(apolloClient.query(MessageListQuery.builder()
                .first(limit)
                .after(afterId)
                .startId(startId)
                .build())).map {
                    it.data()
                }
    }

    /**
     * Takes no arguments and uses the default cache policy.
     */
    fun getNewMessageList(): Observable<NewMessageListQuery.Data> {
        return Rx2Apollo.from(apolloClient.query(NewMessageListQuery.builder()
                .build())).map {
                    it.data()
                }
    }

    /**
     * Returns the whole Response so the caller can read the result or the GraphQL errors.
     */
    fun createLike(feedId: String): Observable<Response<CreateLikeMutation.Data>> {
        return Rx2Apollo.from(apolloClient.mutate(CreateLikeMutation.builder()
                .input(CreateLikeInput.builder()
                        .feedId(feedId)
                        .build())
                .build()))
    }

    /**
     * Takes the like's own id, not the feed id that createLike uses.
     */
    fun deleteLike(likeId: String): Observable<Response<DeleteLikeMutation.Data>> {
        return Rx2Apollo.from(apolloClient.mutate(DeleteLikeMutation.builder()
                .input(DeleteLikeInput.builder()
                        .likeId(likeId)
                        .build())
                .build()))
    }

    /**
     * targetId is sent as parentId; null leaves the comment without a parent id.
     */
    fun createComment(feedId: String, content: String, targetId: String?): Observable<Response<CreateCommentMutation.Data>> {
        return Rx2Apollo.from(apolloClient.mutate(CreateCommentMutation.builder()
                .input(CreateCommentInput.builder()
                        .feedId(feedId)
                        .parentId(targetId)
                        .content(content)
                        .build())
                .build()))
    }

    /**
     * Deletes by comment id and returns the whole Response.
     */
    fun deleteComment(commentId: String): Observable<Response<DeleteCommentMutation.Data>> {
        return Rx2Apollo.from(apolloClient.mutate(DeleteCommentMutation.builder()
                .input(DeleteCommentInput.builder()
                        .commentId(commentId)
                        .build())
                .build()))
    }

    /**
     * Expression-bodied form of a single guardian feed query; null data ends the stream with an
     * error.
     */
    fun getGuardianFeed(id:String): Observable<GuardianFeedQuery.Data>
            = Rx2Apollo.from(apolloClient.query(GuardianFeedQuery.builder()
            .id(id)
            .build())).map { it.data() }

    /**
     * NETWORK_ONLY keeps the reminder data from ever being served from the disk cache; clazzId may
     * be null.
     */
    fun getMessageRemind(clazzId: String?): Observable<MessageRemindQuery.Data>
            = Rx2Apollo.from(apolloClient.query(MessageRemindQuery.builder()
            .clazzId(clazzId)
            .build())
            .httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
    ).map { it.data() }

    /**
     * first defaults to 10 results per page. after is the cursor from the previous page; pass null
     * to start from the beginning.
     */
    fun getInspirationSearchResult(searchKey: String,
                                   types: List<InspirationTypeEnum>,
                                   after: String?,
                                   first: Int = 10): Observable<InspirationSearchQuery.Data> =
            Rx2Apollo.from(apolloClient.query(InspirationSearchQuery.builder()
                                                       .searchKey(searchKey)
                                                       .types(types)
                                                       .first(first)
                                                       .after(after)
                                                       .build()))
                     .map { it.data() }

    /**
     * Same type filter as the search query, with no keyword or paging.
     */
    fun getSearchKeyLibrary(types: List<InspirationTypeEnum>): Observable<SearchKeyLibraryQuery.Data> =
            Rx2Apollo.from(apolloClient.query(SearchKeyLibraryQuery.builder()
                                                       .types(types)
                                                       .build()))
                     .map { it.data() }

    /**
     * Unlike most mutations here, the example id is set on the mutation itself rather than inside
     * an input object.
     */
    fun useActivityExampleMutation(exampleId: String): Observable<UseActivityExampleLogMutation.Data> {
        return Rx2Apollo.from(apolloClient.mutate(UseActivityExampleLogMutation.builder()
                .exampleId(exampleId)
                .build())).map { it.data() }
    }

    /**
     * Only the teacher task id goes into the input.
     */
    fun markGuardianTasks(taskId: String): Observable<MarkGuardianTasksMutation.Data> {
        return Rx2Apollo.from(apolloClient.mutate(MarkGuardianTasksMutation.builder()
                .input(MarkGuardianTasksInput.builder()
                        .teacherTaskId(taskId)
                        .build())
                .build())).map { it.data() }
    }

    /**
     * Only the habit clock id goes into the input.
     */
    fun markGuardianHabits(habitId: String): Observable<MarkGuardianHabitsMutation.Data> {
        return Rx2Apollo.from(apolloClient.mutate(MarkGuardianHabitsMutation.builder()
                .input(MarkHabitClockGuardianFeedsInput.builder()
                        .habitClockId(habitId)
                        .build())
                .build())).map { it.data() }
    }

    /**
     * Performs only the server-side class switch; no state held in this object changes.
     */
    fun switchClazz(clazzId: String): Observable<SwitchClazzMutation.Data> {
        return Rx2Apollo.from(apolloClient.mutate(SwitchClazzMutation.builder()
                .input(SwitchLoggedInClazzInput.builder()
                        .clazzId(clazzId)
                        .build()).build()))
                .map { it.data() }
    }

    /**
     * Classes of one kindergarten, by kindId.
     */
    fun getClazzList(kindId: String): Observable<ClazzListQuery.Data> {
        return Rx2Apollo.from(apolloClient.query(ClazzListQuery.builder()
                .kindId(kindId)
                .build()))
                .map { it.data() }
    }

    /**
     * No arguments; uses the default cache policy.
     */
    fun getTaskExampleClasses(): Observable<TaskClassificationsQuery.Data> {
        return Rx2Apollo.from(apolloClient.query(TaskClassificationsQuery.builder().build()))
                .map { it.data() }
    }

    /**
     * typeId is sent as classificationId, while first and after page through the examples.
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
     * taskId is sent as taskExampleId, together with the class and grade ids.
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

    /**
     * Categories filtered by both type and grade.
     */
    fun getInspirationCategoriesV2(type: InspirationCategoryTypeEnum,
                                   grade: ActivityDescriptionExampleGradeEnum):
            Observable<InspirationCategoriesV2Query.Data> {
        return Rx2Apollo.from(apolloClient.query(InspirationCategoriesV2Query.builder()
                .type(type)
                .grade(grade)
                .build()))
                .map { it.data() }
    }

    /**
     * Categories filtered by type only, with no grade argument.
     */
    fun getInspiraitonCategories(type: InspirationCategoryTypeEnum):
            Observable<InspirationCategoriesQuery.Data> {
        return Rx2Apollo.from(apolloClient.query(InspirationCategoriesQuery.builder()
                .type(type)
                .build()))
                .map { it.data() }
    }

    /**
     * The kindergarten id is read from UserManager at call time, and an empty string is sent when
     * it is null.
     */
    fun getRecommendSupports(clazzId: String): Observable<RecommendInspirationsQuery.Data> {
        return Rx2Apollo.from(apolloClient.query(RecommendInspirationsQuery.builder()
                .clazzId(clazzId)
                .kindergartenId(UserManager.kindId ?: "")
                .build()))
                .map { it.data() }
    }

    /**
     * A null kindergartenId is sent as an empty string, while a null collectionId is passed on as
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
     * Admin variant: the class id is always sent empty, and a null kindergartenId is replaced by
     * an empty string.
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
     * As in getRecommendSupports, the kindergarten id comes from UserManager at call time, falling
     * back to an empty string.
     */
    fun getGuideInspiration(clazzId: String, type: InspirationTypeEnum):
            Observable<GuideInspirationQuery.Data> {
        return Rx2Apollo.from(apolloClient.query(
                GuideInspirationQuery.builder()
                        .clazzId(clazzId)
                        .kindergartenId(UserManager.kindId ?: "")
                        .type(type)
                        .build()))
                .map { it.data() }
    }

    /**
     * Count query for one class.
     */
    fun getPublishedTaskCount(clazzId: String): Observable<PublishedTaskCountQuery.Data> {
        return Rx2Apollo.from(apolloClient.query(PublishedTaskCountQuery.builder()
                .clazzId(clazzId)
                .build()))
                .map { it.data() }
    }


    /**
     * The kindergarten id is sent as the query's id.
     */
    fun getKindergartenTeachers(kindId: String):
            Observable<KindergartenTeachersQuery.Data> {
        return Rx2Apollo.from(apolloClient.query(KindergartenTeachersQuery
                .builder().id
                (kindId).build()))
                .map { it.data() }
    }

    /**
     * Like getChildren, cancelled students are excluded, but only the data is returned and the
     * default cache policy applies.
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
     * Overload that filters by semesterStatus. The stream emits the libraryGrades list directly,
     * and a null list ends it with an error.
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
     * Overload that sends the all flag instead of semesterStatus. A call with only the
     * kindergarten id resolves here with viewAll false; passing an Int as the second argument
     * selects the other overload.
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
     * originId and originType name the source item, librarySubjectId the target subject, and
     * authorType is sent as the author type; ignoreCheck is forwarded unchanged.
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
     * loginOnly is the inverse of isAdmin: isAdmin true sends loginOnly false, and isAdmin false
     * sends loginOnly true.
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

    /**
     * Admins of one kindergarten, by kindId.
     */
    fun getKindAdmins(kindId: String): Observable<KindAdminQuery.Data> {
        return Rx2Apollo.from(apolloClient.query(KindAdminQuery
                .builder()
                .kindId(kindId)
                .build()))
                .map { it.data() }
    }

    //获取园长所有老师下的学生
    fun getKindergartenAllStudents(kindergartenId: String): Observable<KindergartenStudentsQuery.Data> {
        // Cancelled students are left out through isCancelled(false), as in getClazzStudents.
        return Rx2Apollo.from(apolloClient.query(KindergartenStudentsQuery
                .builder()
                .id(kindergartenId)
                .isCancelled(false)
                .build()))
                .map { it.data() }
    }

    /**
     * Sends the object id, its type, the notice method and the student ids; an empty studentIds
     * list is forwarded as is.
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

    /**
     * Share response for one notice id.
     */
    fun getNoticeShareResponse(id: String): Observable<NoticeShareResponseQuery.Data> {
        return Rx2Apollo.from(apolloClient.query(NoticeShareResponseQuery
                .builder()
                .id(id)
                .build()))
                .map { it.data() }
    }


// GraphQL query and mutation wrappers for teacher tasks, activities, labels,
// inspirations, textbooks and companion feeds. Each function builds a request
// and returns it as an Observable.

        fun getTeacherTaskResponse(id: String): Observable<TeacherTaskResponseQuery.Data> {
            // This and the next two response queries differ only in the generated query class:
            // each takes one id and uses the default cache policy.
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

        /**
         * Summary for one class, by clazzId.
         */
        fun getLuckyBagSummary(clazzId: String): Observable<LuckyBagSummaryQuery.Data> {
            return Rx2Apollo.from(
                apolloClient.query(
                    LuckyBagSummaryQuery.builder().clazzId(clazzId).build()
                )
            ).map { it.data() }
        }

        /**
         * Both ids are optional and each is wrapped with Input.fromNullable, so null ids go
         * through the nullable-input setters.
         */
        fun getMicroBanner(clazzId: String?, kindId: String?): Observable<MicroBannerQuery.Data> {
            return Rx2Apollo.from(
                apolloClient.query(
                    MicroBannerQuery.builder().clazzIdInput(Input.fromNullable(clazzId)).kindIdInput(Input.fromNullable(kindId)).build()
                )
            ).map { it.data() }
        }

        /**
         * Reads the switch state for one class; updateIMSwitchStatus changes it.
         */
        fun getIMSwitchStatus(clazzId: String): Observable<IMSwitchStatusQuery.Data> {
            return Rx2Apollo.from(
                apolloClient.query(
                    IMSwitchStatusQuery.builder().clazzId(clazzId).build()
                )
            ).map { it.data() }
        }

        /**
         * Attendance data for one kindergarten.
         */
        fun getExternalAttendance(kindergartenId: String): Observable<ExternalAttendanceQuery.Data> {
            return Rx2Apollo.from(
                apolloClient.query(
                    ExternalAttendanceQuery.builder().kindergartenId(kindergartenId).build()
                )
            ).map { it.data() }
        }

        /**
         * The input carries only the class id and no on or off value.
         */
        fun updateIMSwitchStatus(clazzId: String): Observable<UpdateIMSwitchMutation.Data> {
            val input = ClazzInstanceMessageSwitchInput.builder().clazzId(clazzId).build()
            val mutation = UpdateIMSwitchMutation.builder().input(input).build()
            return Rx2Apollo.from(apolloClient.mutate(mutation)).map { it.data() }
        }

        /**
         * isReply is sent as a filter next to forward paging by first and after.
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

        /**
         * Single mail by id.
         */
        fun getMailDetail(id: String): Observable<MailboxQuery.Data> {
            return Rx2Apollo.from(
                apolloClient.query(MailboxQuery.builder().id(id).build())
            ).map { it.data() }
        }

        /**
         * Sensitive word list for one kindergarten.
         */
        fun getSensitiveWords(kindergartenId: String): Observable<SensitiveWordsQuery.Data> {
            val query = SensitiveWordsQuery.builder().kindergartenId(kindergartenId).build()
            return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
        }

        /**
         * Takes the same feed id that createSensitiveFeed uses.
         */
        fun recoverSensitiveFeed(feedId: String): Observable<RecoverSensitiveFeedMutation.Data> {
            val input = RecoverSensitiveFeedInput.builder().feedId(feedId).build()
            val mutation = RecoverSensitiveFeedMutation.builder().input(input).build()
            return Rx2Apollo.from(apolloClient.mutate(mutation)).map { it.data() }
        }

        /**
         * clazzId may be null; paging is forward only.
         */
        fun getSensitiveFeeds(
            first: Int?, after: String?, kindergartenId: String, clazzId: String?
        ): Observable<SensitiveFeedListQuery.Data> {
            val query = SensitiveFeedListQuery.builder().first(first).after(after)
                .kindergartenId(kindergartenId).clazzId(clazzId).build()
            return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
        }

        /**
         * Labels of one kindergarten.
         */
        fun getLabels(kindergartenId: String): Observable<LabelQuery.Data> {
            val query = LabelQuery.builder().kindergartenId(kindergartenId).build()
            return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
        }

        /**
         * Needs both the kindergarten and the label id.
         */
        fun getLabelDetail(
            kindergartenId: String, labelId: String
        ): Observable<LabelDetailQuery.Data> {
            val query = LabelDetailQuery.builder().kindergartenId(kindergartenId)
                .labelId(labelId).build()
            return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
        }

        /**
         * select true sends SELECT and false sends UNSELECT. The same kindergarten id goes both
         * into the input and into a separate mutation variable.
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

        /**
         * Label values for one class, the ids that publishFeed sends as labelValueIds.
         */
        fun getLabelValues(clazzId: String): Observable<LabelValuesQuery.Data> {
            val query = LabelValuesQuery.builder().clazzId(clazzId).build()
            return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
        }

        /**
         * Topics for one grade and semester status.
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
         * includeCustom is always true, so every request also asks for custom plans.
         */
        fun getInspirationWeeklyPlans(
            topicId: String, clazzId: String
        ): Observable<InspirationWeeklyPlansQuery.Data> {
            val query = InspirationWeeklyPlansQuery.builder().topicId(topicId)
                .clazzId(clazzId).includeCustom(true).build()
            return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
        }

        /**
         * Class and kindergarten ids come from UserManager at call time, and each is replaced by
         * an empty string when null.
         */
        fun getInspirationCollections(
            collectionId: String
        ): Observable<InspirationCollectionQuery.Data> {
            val query = InspirationCollectionQuery.builder().collectionId(collectionId)
                .clazzId(UserManager.clazzId ?: "")
                .kindergartenId(UserManager.kindId ?: "")
                .build()
            return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
        }

        /**
         * id, gradeId, semesterStatus and the two basic values are sent as query variables.
         */
        fun getTextbook(
            id: String, gradeId: String, semesterStatus: Int, gradeLevel: Int,
            basicGradeLevel: Int, basicSemesterStatus: Int
        ): Observable<TextBookQuery.Data> {
            val query = TextBookQuery.builder().id(id).gradeId(gradeId).semesterStatus(semesterStatus)
                .basicGradeLevel(basicGradeLevel).basicSemesterStatus(basicSemesterStatus)
                .build()

            return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
        }

        /**
         * Same grade and semester values as getTextbook, scoped by kindergarten instead of a
         * textbook id.
         */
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
         * No arguments; uses the default cache policy.
         */
        fun getInspirationGradeGroup(): Observable<InspirationGradeGroupQuery.Data> {
            val query = InspirationGradeGroupQuery.builder().build()
            return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
        }

        /**
         * The four grade values are read back out of the input and also sent as separate mutation
         * variables, so both carry the same numbers.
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

        /**
         * Caller-built input, sent as is.
         */
        fun switchGradeGroupTopic(
            input: SwitchGradeGroupTopicInput
        ): Observable<SwitchGradeGroupTopicMutation.Data> {
            val mutation = SwitchGradeGroupTopicMutation.builder().input(input).build()
            return Rx2Apollo.from(apolloClient.mutate(mutation)).map { it.data() }
        }

        /**
         * companyId is sent as companionId, with forward paging by first and after.
         */
        fun getClazzCompanionFeeds(
            clazzId: String, companyId: String, first: Int?, after: String?
        ): Observable<ClazzCompanionFeedsQuery.Data> {
            val query = ClazzCompanionFeedsQuery.builder().clazzId(clazzId)
                .companionId(companyId).first(first).after(after).build()
            return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
        }



    /**
     * Caller-built input, sent as is; only the data comes back.
     */
    fun createTopicCollections(input: CreateTopicCollectionsInput): Observable<CreateTopicCollectionsMutation.Data> {
        val mutation = CreateTopicCollectionsMutation
                .builder()
                .input(input)
                .build()
        return Rx2Apollo.from(apolloClient.mutate(mutation))
                .map { it.data() }
    }

    /**
     * Only the topic id goes into the delete input.
     */
    fun deleteTopic(id: String): Observable<DeleteInspirationTopicMutation.Data> {
        val deleteInspirationTopicInput = DeleteTopicInput.builder()
                .id(id).build()
        val deleteInspirationTopicMutation = DeleteInspirationTopicMutation
                .builder()
                .input(deleteInspirationTopicInput)
                .build()
        return Rx2Apollo.from(apolloClient.mutate(deleteInspirationTopicMutation))
                .map { it.data() }
    }

    /**
     * Only the collection id goes into the delete input.
     */
    fun deleteCollection(id: String): Observable<DeleteInspirationCollectionMutation.Data> {
        val deleteInspirationCollectionInput = DeleteCollectionInput.builder()
                .id(id).build()
        val deleteInspirationCollectionMutation = DeleteInspirationCollectionMutation
                .builder()
                .input(deleteInspirationCollectionInput)
                .build()
        return Rx2Apollo.from(apolloClient.mutate(deleteInspirationCollectionMutation))
                .map { it.data() }
    }

    /**
     * Caller-built input, sent as is.
     */
    fun updateTopicCollections(input: UpdateTopicCollectionsInput): Observable<UpdateTopicCollectionsMutation.Data> {
        val mutation = UpdateTopicCollectionsMutation
                .builder()
                .input(input)
                .build()
        return Rx2Apollo.from(apolloClient.mutate(mutation))
                .map { it.data() }
    }
    /**
     * Only the habit clock id is sent; the export itself happens on the server.
     */
    fun exportHabitClockStatistics(id: String): Observable<ExportHabitClockStatisticsMutation.Data> {
        val exportHabitClockStatisticsInput = ExportHabitClockStatisticsInput
                .builder()
                .id(id)
                .build()
        val exportHabitClockStatisticsMutation = ExportHabitClockStatisticsMutation
                .builder()
                .input(exportHabitClockStatisticsInput)
                .build()
        return Rx2Apollo.from(apolloClient.mutate(exportHabitClockStatisticsMutation))
                .map { it.data() }
    }
    /**
     * Caller-built input, sent as is.
     */
    fun updateHabitClock(input: UpdateHabitClockInput): Observable<UpdateHabitClockMutation.Data> {
        val updateHabitClockMutation = UpdateHabitClockMutation
                .builder()
                .input(input)
                .build()
        return Rx2Apollo.from(apolloClient.mutate(updateHabitClockMutation))
                .map { it.data() }
    }
    /**
     * Point tasks for one class.
     */
    fun getClazzPointTask(clazzId: String): Observable<ClazzPointTasksQuery.Data> {
        val clazzPointTasksQuery = ClazzPointTasksQuery.builder().clazzId(clazzId).build()
        return Rx2Apollo.from(apolloClient.query(clazzPointTasksQuery))
                .map { it.data() }

    }

    /**
     * The term and class ids select one term's statistics; records and upgrade below use the same
     * pair.
     */
    fun getClazzPointStatistics(clazzId: String, termId: String): Observable<ClazzPointStatisticsQuery.Data> {
        val clazzPointStatisticsQuery = ClazzPointStatisticsQuery.builder().termId(termId).clazzId(clazzId).build()
        return Rx2Apollo.from(apolloClient.query(clazzPointStatisticsQuery))
                .map { it.data() }
    }

    /**
     * Records for one class in one term.
     */
    fun getClazzPointRecords(clazzId: String, termId: String): Observable<ClazzPointRecordsQuery.Data> {
        val clazzPointRecordsQuery = ClazzPointRecordsQuery.builder().termId(termId).clazzId(clazzId).build()
        return Rx2Apollo.from(apolloClient.query(clazzPointRecordsQuery))
                .map { it.data() }
    }

    /**
     * Upgrade data for one class in one term.
     */
    fun getClazzPointUpgrade(clazzId: String, termId: String): Observable<ClazzPointUpgradeQuery.Data> {
        val clazzPointUpgradeQuery = ClazzPointUpgradeQuery.builder().termId(termId).clazzId(clazzId).build()
        return Rx2Apollo.from(apolloClient.query(clazzPointUpgradeQuery))
                .map { it.data() }
    }

    /**
     * The confirm input carries the same term and class pair as getClazzPointUpgrade.
     */
    fun comfirmClazzPointUpgrade(clazzId: String, termId: String): Observable<ConfirmClazzPointUpgradeMutation.Data> {
        val confirmClazzPointUpgradeInput = ConfirmClazzPointUpgradePopupInput.builder().termId(termId).clazzId(clazzId).build()
        val confirmClazzPointUpgradeMutation = ConfirmClazzPointUpgradeMutation.builder().input(confirmClazzPointUpgradeInput).build()
        return Rx2Apollo.from(apolloClient.mutate(confirmClazzPointUpgradeMutation))
                .map { it.data() }
    }

    /**
     * No arguments; uses the default cache policy.
     */
    fun getTeacherCoinTotal(): Observable<TeacherCoinTotalQuery.Data> {
        val teacherCoinTotalQuery = TeacherCoinTotalQuery.builder().build()
        return Rx2Apollo.from(apolloClient.query(teacherCoinTotalQuery))
                .map { it.data() }
    }

    /**
     * Popup state for one class.
     */
    fun getTeacherCoinPopupStatus(
            clazzId:String
    ): Observable<TeacherCoinPopupStatusQuery.Data> {
        val teacherCoinPopupStatusQuery = TeacherCoinPopupStatusQuery
                .builder()
                .clazzId(clazzId)
                .build()
        return Rx2Apollo.from(apolloClient.query(teacherCoinPopupStatusQuery))
                .map { it.data() }
    }

    /**
     * Lists the teacher's available coin records for the class; chargeCoins takes one of their
     * ids.
     */
    fun getCloverAvailableRecords(
            clazzId:String
    ): Observable<TeacherAvailableCoinRecordsQuery.Data> {
        val teacherAvailableCoinRecordsQuery = TeacherAvailableCoinRecordsQuery
                .builder()
                .clazzId(clazzId)
                .build()

        return Rx2Apollo.from(apolloClient.query(teacherAvailableCoinRecordsQuery))
                .map { it.data() }
    }

    /**
     * Sends the class id with one coin record id, such as one listed by getCloverAvailableRecords.
     */
    fun chargeCoins(clazzId: String, coinRecordId: String): Observable<ChargeCoinsMutation.Data> {
        val chargeCoinsInput = ChargeCoinsInput.builder()
                .clazzId(clazzId)
                .coinRecordId(coinRecordId)
                .build()

        val chargeCoinsMutation=ChargeCoinsMutation
                .builder()
                .input(chargeCoinsInput)
                .build()

        return Rx2Apollo.from(apolloClient.mutate(chargeCoinsMutation))
                .map { it.data() }
    }


    /**
     * 班级积分兑换入口
     */
    fun getPointEntrance(clazzId: String): Observable<PointEntranceQuery.Data> {
        // Class-scoped query with the default cache policy.
        val pointEntranceQuery = PointEntranceQuery.builder().clazzId(clazzId).build()
        return Rx2Apollo.from(apolloClient.query(pointEntranceQuery))
                .map { it.data() }
    }

    /**
     * 积分商城配置
     */
    fun getPointShopConfig(): Observable<PointShopConfigQuery.Data> {
        // No arguments; the shop config is not tied to a class here.
        val pointShopConfigQuery = PointShopConfigQuery.builder().build()
        return Rx2Apollo.from(apolloClient.query(pointShopConfigQuery))
                .map { it.data() }
    }

    /**
     * No arguments; uses the default cache policy.
     */
    fun getCoinPeriod(): Observable<CoinPeriodQuery.Data> {
        val coinsPeriodQuery = CoinPeriodQuery.builder().build()
        return Rx2Apollo.from(apolloClient.query(coinsPeriodQuery))
                .map { it.data() }
    }
    /**
     * Only the class id goes into the confirm input.
     */
    fun confirmPointStrategyPopup(clazzId:String): Observable<ConfirmPointStrategyPopupMutation.Data>{
        val confirmPointStrategyPopupInput = ConfirmPointStrategyPopupInput.builder().clazzId(clazzId).build()
        val confirmPointStrategyPopupMutation=ConfirmPointStrategyPopupMutation.builder().input(confirmPointStrategyPopupInput).build()
        return Rx2Apollo.from(apolloClient.mutate(confirmPointStrategyPopupMutation))
                .map { it.data() }
    }
    /**
     * Strategy for one class.
     */
    fun getUpgradeStrategy(clazzId: String):Observable<UpgradeStrategyQuery.Data>{
        val upgradeStrategyQuery = UpgradeStrategyQuery.builder().clazzId(clazzId).build()
        return Rx2Apollo.from(apolloClient.query(upgradeStrategyQuery))
                .map { it.data() }
    }
    /**
     * 积分本周、上周排行榜（列表）
     */
    fun getPointRankList(clazzId:String,isLastWeek:Boolean=false): Observable<PointRankListQuery.Data> {
        // isLastWeek defaults to false, so a call with only the class id sends isLastWeek false.
        val pointRankListQuery = PointRankListQuery.builder().clazzId(clazzId).isLastWeek(isLastWeek).build()
        return Rx2Apollo.from(apolloClient.query(pointRankListQuery))
                .map { it.data() }
    }

    /**
     * Popup data for one class.
     */
    fun getClazzPointPopup(clazzId: String): Observable<ClazzPointPopupQuery.Data> {
        val classPointPopupQuery = ClazzPointPopupQuery.builder().clazzId(clazzId).build()
        return Rx2Apollo.from(apolloClient.query(classPointPopupQuery))
                .map { it.data() }
    }

    /**
     * Popup data for one class.
     */
    fun getIndexPointRankListPopup(clazzId: String): Observable<IndexPointRankListPopupQuery.Data> {
        val indexPointRankListPopupQuery = IndexPointRankListPopupQuery.builder().clazzId(clazzId).build()
        return Rx2Apollo.from(apolloClient.query(indexPointRankListPopupQuery))
                .map { it.data() }
    }

    /**
     * Popup state for one class.
     */
    fun getRankRewardCoinPopupStatus(clazzId: String): Observable<RankRewardCoinPopupStatusQuery.Data> {
        val rankRewardCoinPopupStatusQuery = RankRewardCoinPopupStatusQuery.builder().clazzId(clazzId).build()
        return Rx2Apollo.from(apolloClient.query(rankRewardCoinPopupStatusQuery))
                .map { it.data() }
    }

    /**
     * Needs both the class and term ids.
     */
    fun getRankRewardCoins(clazzId: String,termId: String): Observable<RankRewardCoinsQuery.Data> {
        val rankRewardCoinsQuery = RankRewardCoinsQuery.builder().clazzId(clazzId).termId(termId).build()
        return Rx2Apollo.from(apolloClient.query(rankRewardCoinsQuery))
                .map { it.data() }
    }

    /**
     * Every paging argument defaults to null, so calling getPointGifts() with no arguments sends
     * no cursor and no page size.
     */
    fun getPointGifts(after_id:String?=null,  firstCount:Int?=null, before_id:String?=null, lastCount:Int?=null): Observable<PointGiftsQuery.Data> {
        val pointGiftsQuery = PointGiftsQuery
                .builder()
                .first(firstCount)
                .after(after_id)
                .before(before_id)
                .last(lastCount)
                .build()
        return Rx2Apollo.from(apolloClient.query(pointGiftsQuery))
                .map { it.data() }
    }

    /**
     * Needs both the term and class ids.
     */
    fun getClazzOrderRewardCoinPopup(clazzId:String, termId:String): Observable<ClazzOrderRewardCoinPopupQuery.Data>{
        val clazzOrderRewardCoinPopupQuery = ClazzOrderRewardCoinPopupQuery.builder().termId(termId).clazzId(clazzId).build()
        return Rx2Apollo.from(apolloClient.query(clazzOrderRewardCoinPopupQuery))
                .map { it.data() }
    }


// Apollo-backed request methods that build queries and mutations and return them as observables.

    
    fun addMedia(media: ArrayList<Image>, feedId: String): Observable<Boolean> {
        // Appends media to an activity. Unlike transferMedias, nothing is filtered: every item
        // becomes one flow in its original order, without student ids or image size.
        val mediaFlows = mutableListOf<MediaFlowInput>()
        media.forEach {
            // apply returns the non-null video, so the run block after ?: only runs for items
            // without a video. Inside apply, this is the video while it is still the picked item,
            // which supplies the cover image id.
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
                // Image flows use the item's path as the url and carry rotation; width and height
                // are not sent.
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
        // The activity id and the ordered flows go into one append mutation.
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
            it.data()?.recruitMediaFlow()?.mediaFlows() != null
        }
    }

    /**
     * Sample activity data, with no arguments.
     */
    fun getActivitySample(): Observable<ActivitySampleQuery.Data> {
        val query = ActivitySampleQuery.builder().build()
        return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
    }

    /**
     * Sample task data, with no arguments.
     */
    fun getTeacherTaskSample(): Observable<TeacherTaskSampleQuery.Data> {
        val query = TeacherTaskSampleQuery.builder().build()
        return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
    }
    
    /**
     * Always the first 10 boards, with the cursors and last set explicitly to null.
     */
    fun getBoardsSample(): Observable<BoardsSampleQuery.Data> {
        val query = BoardsSampleQuery.builder()
            .after(null)
            .first(10)
            .before(null)
            .last(null)
            .build()
        return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
    }

    /**
     * Caller-built mutation, returned as the whole Response like deleteImage.
     */
    fun deleteMedia(mutation: DeleteMediaMutation): Observable<Response<DeleteMediaMutation.Data>> {
        return Rx2Apollo.from(apolloClient.mutate(mutation))
    }

    /**
     * A reply needs the parent mail id together with a title and content.
     */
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

    /**
     * Takes the same feed id that recoverSensitiveFeed uses.
     */
    fun createSensitiveFeed(feedId: String): Observable<CreateSensitiveFeedMutation.Data> {
        val input = CreateSensitiveFeedInput.builder().feedId(feedId).build()
        val mutation = CreateSensitiveFeedMutation.builder().input(input).build()
        return Rx2Apollo.from(apolloClient.mutate(mutation)).map { it.data() }
    }

    /**
     * Month-filtered feed list. year and month are sent as plain ints with no range check here,
     * and the whole Response is returned.
     */
    fun getFeedListOfMonth(
        clazz_id: String?,
        after_id: String?,
        firstCount: Int?,
        before_id: String?,
        lastCount: Int?,
        year: Int,
        month: Int
    ): Observable<Response<FeedListSearchOfMonthQuery.Data>> {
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

    /**
     * Only the kindergarten id goes into the switch input.
     */
    fun switchMailbox(kindergartenId: String): Observable<SwitchKindergartenMailboxStatusMutation.Data> {
        val input = SwitchMailboxStatusInput.builder()
            .kindergartenId(kindergartenId).build()
        val mutation = SwitchKindergartenMailboxStatusMutation.builder().input(input).build()
        return Rx2Apollo.from(apolloClient.mutate(mutation)).map { it.data() }
    }

    /**
     * Keyword search within one class, with the same paging arguments as getFeedList and the whole
     * Response returned.
     */
    fun getFeedListOfKeyword(
        clazz_id: String?,
        after_id: String?,
        firstCount: Int?,
        before_id: String?,
        lastCount: Int?,
        keyword: String
    ): Observable<Response<FeedListSearchOfKeywordQuery.Data>> {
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

    /**
     * Searches a whole kindergarten, whose id is sent as the query id, rather than one class.
     */
    fun getFeedListOfKeywordInKindergarten(
        kindergartenId: String,
        after_id: String?,
        firstCount: Int?,
        before_id: String?,
        lastCount: Int?,
        keyword: String,
    ): Observable<Response<FeedListSearchOfKeywordInKindergartenQuery.Data>> {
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

    /**
     * No arguments; the whole Response is returned.
     */
    fun getTeacherCloverRecord(): Observable<Response<TeacherCoinHistoryQuery.Data>> {
        val query = TeacherCoinHistoryQuery.builder().build()
        return Rx2Apollo.from(apolloClient.query(query))
    }

    /**
     * Reports for one kindergarten.
     */
    fun getClazzDataReports(kindergartenId: String): Observable<ClazzDataReportsQuery.Data> {
        val query = ClazzDataReportsQuery.builder().kindergartenId(kindergartenId).build()
        return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
    }

    /**
     * Caller-built settings input, sent as is.
     */
    fun setMailboxPermission(input: SettingsInput): Observable<MailboxPermissionMutation.Data> {
        val mutation = MailboxPermissionMutation.builder().input(input).build()
        return Rx2Apollo.from(apolloClient.mutate(mutation)).map { it.data() }
    }

    /**
     * userId is sent as teacherId.
     */
    fun getMailboxStatus(
        userId: String,
        kindergartenId: String
    ): Observable<MailboxStatusQuery.Data> {
        val query = MailboxStatusQuery.builder()
            .kindergartenId(kindergartenId)
            .teacherId(userId)
            .build()
        return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
    }

    /**
     * userId is sent as teacherId.
     */
    fun getKindergartenAvailable(userId: String): Observable<KindergartenAvailableQuery.Data> {
        val query = KindergartenAvailableQuery.builder().teacherId(userId).build()
        return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
    }

    /**
     * Edits an existing notice. Images are rebuilt from the object as in publishNotification,
     * without student tags. studentList is copied into a new list as newStudentIds and stays null
     * when the argument is null.
     */
    fun updateBoard(
        input: PublishNoticeObject,
        noticeId: String,
        studentList: ArrayList<String>?
    ): Observable<UpdateBoardMutation.Data> {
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

    /**
     * Statistics for one habit clock.
     */
    fun getHabitClockStatistics(id: String): Observable<HabitClockStatisticsQuery.Data> {
        val query = HabitClockStatisticsQuery.builder().id(id).build()
        return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
    }

    /**
     * date is forwarded as a string and is not validated here.
     */
    fun getHabitClockDaily(id: String, date: String): Observable<HabitClockDailyQuery.Data> {
        val query = HabitClockDailyQuery.builder().id(id).date(date).build()
        return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
    }

    /**
     * isAdmin travels as the text "true" or "false" because the query takes a string, and
     * isSettings defaults to false.
     */
    fun getHomePageApplications(
        clazzId: String,
        grade: Int,
        isAdmin: Boolean,
        isSettings: Boolean = false
    ): Observable<HomePageApplicationsQuery.Data> {
        val query = HomePageApplicationsQuery.builder()
            .clazzId(clazzId)
            .grade(grade)
            .isAdmin(isAdmin.toString())
            .isSettings(isSettings)
            .build()
        return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
    }

    /**
     * Caller-built sort input, sent as is.
     */
    fun sortHomepageApplications(input: SortHomepageApplicationsInput): Observable<SortHomepageApplicationsMutation.Data> {
        val mutation = SortHomepageApplicationsMutation.builder().input(input).build()
        return Rx2Apollo.from(apolloClient.mutate(mutation)).map { it.data() }
    }

    /**
     * Needs both the class and term ids.
     */
    fun getClazzAlbumStatistics(clazzId: String, termId: String): Observable<ClazzAlbumStatisticsQuery.Data> {
        val query = ClazzAlbumStatisticsQuery.builder().clazzId(clazzId).termId(termId).build()
        return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
    }

    /**
     * kindId is sent as kindergartenId, together with the term id.
     */
    fun getKindAlbumStatistics(kindId: String, termId: String): Observable<KindergartenAlbumStatisticsQuery.Data> {
        val query = KindergartenAlbumStatisticsQuery.builder().kindergartenId(kindId).termId(termId).build()
        return Rx2Apollo.from(apolloClient.query(query)).map { it.data() }
    }

// GraphQL query and mutation wrappers that send requests through the Apollo client
// and return them as observables, plus the call that clears the HTTP cache.


    fun unregisterAccount(): Observable<CancelAccountMutation.Data> {
        // Both account mutations build an empty input, so neither takes arguments.
        val cancelAccountInput =
            CancelAccountInput.builder().build()
        // The Mutation and ApolloCall types are written out to show the generic parameters; the
        // call is sent like the others.
        val inputCancelAccount: Mutation<CancelAccountMutation.Data,
                CancelAccountMutation.Data, CancelAccountMutation.Variables> =
            CancelAccountMutation.builder().input(cancelAccountInput).build()
        val call: ApolloCall<CancelAccountMutation.Data> =
            apolloClient.mutate(inputCancelAccount)
        return Rx2Apollo.from(call).map { it.data() }
    }

    /**
     * Mirror of unregisterAccount with the same empty-input form.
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
     * The page size is fixed at 20 and sent as both first and last, next to whichever of beforeId
     * and afterId the caller sets.
     */
    fun getInspirationList(
        categoryId: String,
        type: InspirationCategoryTypeEnum,
        grade: ActivityDescriptionExampleGradeEnum,
        beforeId: String?,
        afterId: String?,
        kindId: String
    ): Observable<InspirationListQuery.Data> {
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

    /**
     * The class id is sent as the query's id, together with the term id.
     */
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

    /**
     * The class id is sent as the clazz variable.
     */
    fun getTerms(clazzId: String): Observable<TermsQuery.Data> {
        val call = apolloClient.query(TermsQuery.builder()
            .clazz(clazzId).build()
        )
        return Rx2Apollo.from(call)
                .map { it.data() }
    }

    /**
     * Two list modes of one query. With isLibList true it sets isAiDbList and leaves
     * refreshAiInfoVisitedAt false. Otherwise it sets isAiAvailableList and refreshAiInfoVisitedAt
     * true. Cancelled students are excluded in both.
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
     * Sends the student id and image id in one create input.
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
     * The rerun flag is forwarded together with the record id and image id.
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

    /**
     * Needs both the class and term ids.
     */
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
     * Returns the whole Response and pages by 10 after afterId.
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
            // Example: uncollected true with termId t1 takes this branch. uncollected false or
            // null, or a blank termId, takes the else branch, where termId is still sent
            // unchanged.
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

        val call = apolloClient.query(builder.build())
        return Rx2Apollo.from(call)
    }

    /**
     * Caller-built input, sent as is.
     */
    fun modifyImagesCollections(input: ModifyImagesCollectionsInput):
            Observable<ModifyImagesCollectionsMutation.Data> {
        val inputModifyImagesCollectionsInput: Mutation<ModifyImagesCollectionsMutation.Data,
                ModifyImagesCollectionsMutation.Data, ModifyImagesCollectionsMutation.Variables> =
            ModifyImagesCollectionsMutation.builder().input(input).build()
        val call: ApolloCall<ModifyImagesCollectionsMutation.Data> =
            apolloClient.mutate(inputModifyImagesCollectionsInput)
        return Rx2Apollo.from(call).map { it.data() }
    }

    /**
     * Only the student id goes into the input; closeStudentAiSearch takes the same shape.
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

    /**
     * Only the student id goes into the input.
     */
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

    /**
     * Collection detail by id.
     */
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

    /**
     * userId is sent as the query id.
     */
    fun getAdminShareInfo(userId: String): Observable<AdminShareInfoQuery.Data> {
        val call = apolloClient.query(
            AdminShareInfoQuery.builder()
                .id(userId)
                .build()
        )
        return Rx2Apollo.from(call)
            .map { it.data() }
    }

    /**
     * ID photo students of one class.
     */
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
     * idPhoto is forwarded as given, with no check here.
     */
    fun updateStudentIdPhoto(studentId: String, idPhoto: String):
        Observable<UpdateStudentIdPhotoMutation.Data> {
        val updateStudentIDPhotoInput = UpdateStudentIDPhotoInput.builder().studentId(studentId).idPhoto(idPhoto).build()
        val inputUpdateStudentIdPhotoInput: Mutation<UpdateStudentIdPhotoMutation.Data,
                UpdateStudentIdPhotoMutation.Data, UpdateStudentIdPhotoMutation.Variables> =
            UpdateStudentIdPhotoMutation.builder().input(updateStudentIDPhotoInput).build()
        val call: ApolloCall<UpdateStudentIdPhotoMutation.Data> =
            apolloClient.mutate(inputUpdateStudentIdPhotoInput)
        return Rx2Apollo.from(call).map { it.data() }
    }

    /**
     * Banned students of one class.
     */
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
     * Unlike banClazz, this takes no flag, only the student id.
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
     * isBanned is sent with the class id, so the one mutation serves both values.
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
     * kindId is sent as the query id.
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

    /**
     * The student id is sent as the query id.
     */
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
     * All three ids are sent together: student, image and feed.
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
     * Deletes the disk HTTP cache store that the Apollo client uses. Any IOException from the
     * store reaches the caller.
     */
    @Throws(IOException::class)
    fun clearHttpCache() {
        // Runs synchronously on the caller's thread and touches the disk.
        cacheStore.delete()
    }
}
