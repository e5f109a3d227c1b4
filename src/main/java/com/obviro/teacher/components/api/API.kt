package com.obviro.teacher.components.api

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.cache.http.ApolloHttpCache
import com.apollographql.apollo.cache.http.DiskLruHttpCacheStore
import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.Config
import com.obviro.library.api.CreateActivityMutation
import com.obviro.library.api.CreateBoardMutation
import com.obviro.library.api.CreateHabitClockMutation
import com.obviro.library.api.CreateTeacherTaskMutation
import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.FeedQuery
import com.obviro.library.api.StudentsQuery
import com.obviro.library.api.SubjectQuery
import com.obviro.library.api.UpdateTeacherActivityMutation
import com.obviro.library.api.UpdateTeacherTaskMutation
import com.obviro.library.api.type.ClazzInput
import com.obviro.library.api.type.CreateBoardV1Input
import com.obviro.library.api.type.CreateHabitClockInput
import com.obviro.library.api.type.CreateTeacherActivityInput
import com.obviro.library.api.type.CreateTeacherTaskInput
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.api.type.ImageInput
import com.obviro.library.api.type.MediaEnum
import com.obviro.library.api.type.MediaFlowInput
import com.obviro.library.api.type.UpdateTeacherActivityInput
import com.obviro.library.api.type.UpdateTeacherTaskInput
import com.obviro.library.api.type.VideoInput
import com.obviro.library.api.type.VisibleTypeEnum
import com.obviro.teacher.App
import com.obviro.teacher.components.data.PublishFeedObject
import com.obviro.teacher.components.data.PublishHabitClockObject
import com.obviro.teacher.components.data.PublishNoticeObject
import com.obviro.teacher.components.data.PublishObject
import com.obviro.teacher.components.data.PublishTaskObject
import com.obviro.teacher.components.data.UpdateTaskObject
import com.obviro.teacher.components.network.GraphQLHostInterceptor
import io.reactivex.Observable
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

// Holds the HTTP cache and Apollo client setup, then the GraphQL queries,
// mutations and helpers that build their inputs.
object API {
	/**
	 * The limit is 10 * 1024 * 1024 = 10,485,760 bytes, after which the least recently used cached
	 * responses are evicted.
	 */
	private const val HTTP_CACHE_SIZE = (10 * 1024 * 1024).toLong()

	/**
	 * The cache lives under the app cache directory, so the system may clear it, and every query
	 * then goes back to the network.
	 */
	private val httpCache = File(App.instance.cacheDir.absolutePath + File.separator + "httpCache")
	private val cacheStore = DiskLruHttpCacheStore(httpCache, HTTP_CACHE_SIZE)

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

	fun getDocuments(type: DocumentEnum): Observable<DocumentsQuery.Data> {
		val documentsQuery = DocumentsQuery.builder().type(type).build()
		// If the response has no data, data() returns null, and RxJava 2 then ends the stream with
		// an error because it does not allow null items. The methods that return the full Response
		// leave that check to the caller.
		return Rx2Apollo.from(apolloClient.query(documentsQuery))
			.map { it.data() }
	}

	/**
	 * The caller picks the cache policy, for example to read the cached list first or to force a
	 * fresh one. Only students with isCancelled false are requested.
	 */
	fun getChildren(clazzId: String, httpCachePolicy: HttpCachePolicy.Policy): Observable<Response<StudentsQuery.Data>> {
		val studentsQuery = StudentsQuery.builder()
			.clazz_id(clazzId)
			.isCancelled(false)
			.build()
		return Rx2Apollo.from(apolloClient.query(studentsQuery).httpCachePolicy(httpCachePolicy))
	}

	fun getFeed(id: String): Observable<Response<FeedQuery.Data>> {
		val feedQuery = FeedQuery.builder().id(id).build()
		return Rx2Apollo.from(apolloClient.query(feedQuery))
	}

	fun getSubjectList(classId: String): Observable<Response<SubjectQuery.Data>> {
		val query = SubjectQuery.builder().clazz_id(classId).build()
		return Rx2Apollo.from(
			apolloClient.query(query)
				.httpCachePolicy(HttpCachePolicy.NETWORK_FIRST)
		)
	}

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
					// With no reminder set, remindTime is null, so autoRemindAt is left unset.
					autoRemindAt(input.remindTime?.sec)
					labelValueIds(input.labelValues)
					build()
				}
			)
			.build()
		return Rx2Apollo.from(apolloClient.mutate(mutation))
			.map { item ->
				item.data()
			}
	}

	fun updateTeacherActivity(feedId: String, feedTitle: String?, feedContent: String?): Observable<UpdateTeacherActivityMutation.Data> {
		val mutation = UpdateTeacherActivityMutation.builder()
			.input(
				UpdateTeacherActivityInput.builder()
					.id(feedId).title(feedTitle).content(feedContent).build()
			)
			.build()
		return Rx2Apollo.from(apolloClient.mutate(mutation)).map { it.data() }
	}

	fun updateTeacherActivityDate(id: String, feedTitle: String?, feedContent: String?, date: String): Observable<UpdateTeacherActivityMutation.Data> {
		val mutation = UpdateTeacherActivityMutation.builder()
			.input(
				UpdateTeacherActivityInput.builder()
					.id(id).title(feedTitle).content(feedContent).happenedAt(date).build()
			)
			.build()
		return Rx2Apollo.from(apolloClient.mutate(mutation)).map { it.data() }
	}

	fun updateTeacherTask(taskId: String, title: String?, content: String?, subjectId: String?): Observable<UpdateTeacherTaskMutation.Data> {
		val mutation = UpdateTeacherTaskMutation.builder()
			.input(
				UpdateTeacherTaskInput.builder()
					.id(taskId).title(title).description(content).subjectId(subjectId).build()
			)
			.build()
		return Rx2Apollo.from(apolloClient.mutate(mutation)).map { it.data() }
	}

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
		return Rx2Apollo.from(apolloClient.mutate(mutation))
			.map { item ->
				item.data()
			}
	}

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

		return Rx2Apollo.from(apolloClient.mutate(mutation)).map { item -> item.data() }
	}

	fun publishHabitClock(
		input: PublishHabitClockObject
	): Observable<CreateHabitClockMutation.Data> {
		val images =
			ArrayList<ImageInput>()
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

		var video: VideoInput? = null

		// A single image carrying a video is sent as the video only
		if (input.images.size == 1) {
			input.images.first().video?.let {
				video =
					VideoInput.builder().also { v ->
						v.id(input.images.first().video?.id.toString())
							.coverImageId(input.images.first().id)
					}.build()
				images.clear()
			}
		}

		val mutation = CreateHabitClockMutation.builder()
			.input(
				CreateHabitClockInput.builder()
					.run {
						clazzId(input.clazzId)
						title(input.title)
						description(input.content)
						creatorId(input.creatorId)
						// The input's endDays is what the server receives as durationDays.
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
	 * Builds the media list in the same order as input.images. An image without a video is sent
	 * only when its id is not blank. An image with a video is sent as a VIDEO entry only when both
	 * its own id and the video id are not blank, and its own id becomes the cover image. Any other
	 * entry is dropped without an error.
	 */
	private fun transferMedias(input: PublishObject): ArrayList<MediaFlowInput> {
		val mediaList =
			ArrayList<MediaFlowInput>()
		input.images.forEach {
			if (it.video == null) {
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
				if(!(it.id.isNullOrBlank()) && !(video?.id.isNullOrBlank())) {
					val imageInput = VideoInput.builder()
						.id(it.video?.id.toString())
						.coverImageId(it.id)
						.studentIds(video?.child_ids)
						.build()
					mediaList.add(MediaFlowInput.builder()
						.type(MediaEnum.VIDEO)
						.video(imageInput)
						.build())
				}
			}
		}
		return mediaList
	}

	/**
	 * Any string not listed here, including a misspelt one, falls back to ALL_CHILDREN, which
	 * widens visibility instead of failing.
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

}
