package com.obviro.teacher.components.api

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.AppendImageMutation
import com.obviro.library.api.CreateCommentMutation
import com.obviro.library.api.CreateEvaluationValueMutation
import com.obviro.library.api.CreateLikeMutation
import com.obviro.library.api.DeleteCommentMutation
import com.obviro.library.api.DeleteEvaluationAttributeMutation
import com.obviro.library.api.DeleteEvaluationMutation
import com.obviro.library.api.DeleteEvaluationValuesMutation
import com.obviro.library.api.DeleteLikeMutation
import com.obviro.library.api.EvaluationAttributeQuery
import com.obviro.library.api.EvaluationDetailQuery
import com.obviro.library.api.EvaluationPreviewQuery
import com.obviro.library.api.EvaluationsQuery
import com.obviro.library.api.GuardianFeedQuery
import com.obviro.library.api.InspirationSearchQuery
import com.obviro.library.api.MessageListQuery
import com.obviro.library.api.MessageRemindQuery
import com.obviro.library.api.NewMessageListQuery
import com.obviro.library.api.PublishEvaluationMutation
import com.obviro.library.api.SearchKeyLibraryQuery
import com.obviro.library.api.StudentEvaluationQuery
import com.obviro.library.api.UpdateEvaluationAttributeMutation
import com.obviro.library.api.UpdateEvaluationFinishedMutation
import com.obviro.library.api.UpdateStudentEvaluationMutation
import com.obviro.library.api.type.CreateCommentInput
import com.obviro.library.api.type.CreateEvaluationValueInput
import com.obviro.library.api.type.CreateLikeInput
import com.obviro.library.api.type.DeleteCommentInput
import com.obviro.library.api.type.DeleteEvaluationAttributeInput
import com.obviro.library.api.type.DeleteEvaluationInput
import com.obviro.library.api.type.DeleteEvaluationValuesInput
import com.obviro.library.api.type.DeleteLikeInput
import com.obviro.library.api.type.EvaluationValueInput
import com.obviro.library.api.type.ImageInput
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.library.api.type.PublishEvaluationInput
import com.obviro.library.api.type.RecruitImageInput
import com.obviro.library.api.type.UpdateEvaluationAttributeInput
import com.obviro.library.api.type.UpdateEvaluationFinishedInput
import com.obviro.library.api.type.UpdateEvaluationValueInput
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.data.Event
import com.obviro.teacher.components.data.Image
import io.reactivex.Observable

// Request and mutation helpers for evaluations, messages, likes, comments and
// inspiration search. Each helper builds its input or query, sends it through
// the shared Apollo client and returns the result as an Observable.
class API {
    companion object {
        /**
         * Shared by every API instance. Reading it before it is assigned throws
         * UninitializedPropertyAccessException, so every helper below needs it set before the
         * first call.
         */
        private lateinit var apolloClient: ApolloClient
    }
    fun addPhotos(photos: ArrayList<Image>, feedId: String): Observable<Boolean> {
        val images: ArrayList<ImageInput> = ArrayList()

        // One ImageInput per photo, in list order. An empty photos list still sends the mutation
        // with an empty images list.
        photos.forEach {
            images.add(ImageInput.builder()
                    .id(it.id)
                    .rotation(it.rotation.toInt())
                    .url(it.path)
                    .build())
        }
        // Rx2Apollo.from wraps the prepared call, so the request goes out when the Observable is
        // subscribed, not when this method returns.
        return Rx2Apollo.from(apolloClient.mutate(AppendImageMutation.builder()
                .input(RecruitImageInput.builder()
                        .activityId(feedId)
                        .images(images)
                        .build())
                .build()))
                .map {
                    // Emits true only when the response carries an images list. Missing data, a
                    // null appendImage or a null images field all emit false rather than an error.
                    // An empty list still counts as true.
                    it.data()?.appendImage()?.images() != null
                }
    }

    fun requestEvaluationList(clazz_id: String): Observable<EvaluationsQuery.Data?> {
        return Rx2Apollo.from(apolloClient.query(EvaluationsQuery.builder()
                .clazz_id(clazz_id)
                .build()))
                .map { item ->
                    item.data()
                }
    }

    fun requestEvaluation(id: String): Observable<EvaluationDetailQuery.Data?> {
        return Rx2Apollo.from(apolloClient.query(EvaluationDetailQuery.builder()
                .id(id)
                .build()))
                .map { item ->
                    item.data()
                }
    }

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
     * nextAttributeId may be null and is passed to the input unchanged.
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
     * The input is keyed by the evaluation id, so this acts on that evaluation's values, not on a
     * single attribute.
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
     * The content argument is written to the attribute's title field.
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

    fun requestEvaluationAttribute(id: String): Observable<EvaluationAttributeQuery.Data?> {
        return Rx2Apollo.from(apolloClient.query(EvaluationAttributeQuery.builder()
                .attributeId(id)
                .build()))
                .map { item ->
                    item.data()
                }
    }

    fun requestEvaluationPreviewInfo(evaluationId: String): Observable<EvaluationPreviewQuery.Data?> {
        return Rx2Apollo.from(apolloClient.query(EvaluationPreviewQuery.builder()
                .evaluationId(evaluationId)
                .build()))
                .map { item ->
                    item.data()
                }
    }

    fun saveEvaluationInfo(evaluationId: String,
                           categoryId: String,
                           attributeId: String,
                           children: ArrayList<Child>,
                           nextAttributeId: String?): Observable<CreateEvaluationValueMutation.Data?> {
        val infos: ArrayList<EvaluationValueInput> = ArrayList()

        // One value per child, carrying its star rating and student id in list order. An empty
        // children list sends the mutation with no values.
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

    fun saveStudentEvaluation(studentId: String, events: ArrayList<Event>): Observable<UpdateStudentEvaluationMutation.Data?> {
        val evaluationInputs: ArrayList<EvaluationValueInput> = ArrayList()
        // Each event's id is sent as the evaluation attribute id, paired with its star rating, so
        // the list maps attributes to ratings for one student.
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
     * Both ids are required, and the result covers one student within one evaluation.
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
     * This publishes the evaluation. Finishing it is the separate completeEvaluation call below.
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
     * This marks the evaluation finished and is separate from publishing it via sendEvaluation.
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
     * A response without data ends the stream with an error instead of emitting, since RxJava 2
     * does not let map produce null. The same holds for the other helpers whose Data type is
     * non-null.
     */
    fun getMessageList(limit: Int?, afterId: String?, startId: String?): Observable<MessageListQuery.Data> {
        return Rx2Apollo.from(apolloClient.query(MessageListQuery.builder()
                .first(limit)
                .after(afterId)
                .startId(startId)
                .build())).map {
                    // Like every other helper here, this emits the Data object and leaves the
                    // other Response fields behind.
                    it.data()
                }
    }

    /**
     * No arguments are set, so the server decides which messages count as new and how many come
     * back.
     */
    fun getNewMessageList(): Observable<NewMessageListQuery.Data> {
        return Rx2Apollo.from(apolloClient.query(NewMessageListQuery.builder()
                .build())).map {
                    it.data()
                }
    }

    /**
     * The whole Response is returned, so GraphQL errors reach the caller alongside any data.
     * Unwrapping with data() would drop them.
     */
    fun createLike(feedId: String): Observable<Response<CreateLikeMutation.Data>> {
        return Rx2Apollo.from(apolloClient.mutate(CreateLikeMutation.builder()
                .input(CreateLikeInput.builder()
                        .feedId(feedId)
                        .build())
                .build()))
    }

    /**
     * The like is identified by its own id, not by the feed it belongs to.
     */
    fun deleteLike(likeId: String): Observable<Response<DeleteLikeMutation.Data>> {
        return Rx2Apollo.from(apolloClient.mutate(DeleteLikeMutation.builder()
                .input(DeleteLikeInput.builder()
                        .likeId(likeId)
                        .build())
                .build()))
    }

    /**
     * targetId is sent as the comment's parentId and may be null. Content is sent exactly as
     * given.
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
     * The comment is identified by its own id. Any child comments are left to the server.
     */
    fun deleteComment(commentId: String): Observable<Response<DeleteCommentMutation.Data>> {
        return Rx2Apollo.from(apolloClient.mutate(DeleteCommentMutation.builder()
                .input(DeleteCommentInput.builder()
                        .commentId(commentId)
                        .build())
                .build()))
    }

    /**
     * A missing data payload errors the stream here too, because the Data type is non-null.
     */
    fun getGuardianFeed(id:String): Observable<GuardianFeedQuery.Data>
            = Rx2Apollo.from(apolloClient.query(GuardianFeedQuery.builder()
            .id(id)
            .build())).map { it.data() }

    /**
     * NETWORK_ONLY skips the HTTP cache, so every call asks the server again. The other queries
     * here use the client's default cache policy.
     */
    fun getMessageRemind(clazzId: String?): Observable<MessageRemindQuery.Data>
            = Rx2Apollo.from(apolloClient.query(MessageRemindQuery.builder()
            .clazzId(clazzId)
            .build())
            .httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
    ).map { it.data() }

    /**
     * Cursor paging: after is the cursor from the previous page and first is the page size,
     * defaulting to 10. A null after is passed on as-is.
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
     * Only the inspiration types narrow this query. Unlike the search, it has no key or paging
     * arguments.
     */
    fun getSearchKeyLibrary(types: List<InspirationTypeEnum>): Observable<SearchKeyLibraryQuery.Data> =
            Rx2Apollo.from(apolloClient.query(SearchKeyLibraryQuery.builder()
                                                       .types(types)
                                                       .build()))
                     .map { it.data() }
}
