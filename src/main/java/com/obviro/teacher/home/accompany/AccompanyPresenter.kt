/*
 * Loads pages of a class's finished companion feeds and converts each feed node into the app's
 * ClazzFeedEdge model for the attached view. getClazzFinishedCompanionFeeds subscribes to the
 * model's request and maps every edge through transFeedNodeEdge. Whether an after cursor was
 * passed decides if the view's list is replaced or extended. The subscription is registered
 * through addSubscription. The success and error paths both clear the view's loading and
 * refreshing indicators.
 */
package com.obviro.teacher.home.accompany

import com.obviro.library.api.fragment.FeedNodeFragment
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.data.Audio
import com.obviro.teacher.components.data.ClazzFeedEdge
import com.obviro.teacher.components.data.Comment
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.Like
import com.obviro.teacher.components.data.PersonalLike
import com.obviro.teacher.components.data.Video
import io.sentry.Sentry

class AccompanyPresenter(model: AccompanyContract.Model) : BasePresenter<AccompanyContract.IView>(),
    AccompanyContract.IPresenter {

    /**
     * Only this presenter's single request method uses the model.
     */
    private var mModel = model

    override fun getClazzFinishedCompanionFeeds(
        clazzId: String,
        companionId: String,
        first: Int?,
        after: String?
    ) {
        checkViewAttached()
        val disposable = mModel.getClazzFinishedCompanionFeeds(clazzId, companionId, first, after)
            .subscribe({
                if (it != null) {
                    val list = mutableListOf<ClazzFeedEdge>()
                    // Edges whose node has no feedNodeFragment are skipped, so the delivered list
                    // can be shorter than the page the server returned.
                    it.clazzFinishedListCompanions()?.finishedFeeds()?.edges()?.forEach { feed ->
                        val feedNode = feed.node()
                        val node = feedNode?.fragments()?.feedNodeFragment()
                        node?.let { fragment ->
                            list.add(transFeedNodeEdge(fragment, feed.cursor()))
                        }
                    }
                    // A missing pageInfo counts as having no next page, so the view is told there
                    // is nothing more to load.
                    val hasNext =
                        it.clazzFinishedListCompanions()?.finishedFeeds()?.pageInfo()?.hasNextPage()
                            ?: false
                    // A null after cursor means a first load or a refresh, so setData receives the
                    // whole response and replaces the list.
                    if (after == null) {
                        mView?.setData(it, ArrayList(list), hasNext)
                    } else {
                        // 加载下一页时追加到列表末尾
                        mView?.addItemsOnFoot(ArrayList(list), hasNext)
                    }
                }
                // Both indicators are reset whichever action started the request, and also when
                // the response is null and no data is delivered.
                mView?.onLoadMore(false)
                mView?.onRefresh(false)
            }, {
                // Failures are printed and sent to Sentry, and the view keeps its current list.
                it.printStackTrace()
                Sentry.capture(it)
                mView?.onLoadMore(false)
                mView?.onRefresh(false)
            })
        // The disposable is handed to the base presenter rather than kept here.
        addSubscription(disposable)
    }

    /**
     * 转换下FeedNodeEdge的评论和点赞等数据结构
     */
    private fun transFeedNodeEdge(
        edge: FeedNodeFragment,
        cursor: String
    ): ClazzFeedEdge {
        // 转换下点赞评论的数据结构
        val node = edge.let {
            // personalLike() is read without a null check, unlike likeList, commentList and
            // metadata.
            val personalLike = PersonalLike(
                edge.personalLike().isLiked, edge.personalLike().likeId()
            )

            val likeList = mutableListOf<Like>()
            // A null like list gives an empty list, and each Like gets an empty avatar because the
            // fragment has none.
            edge.likeList()?.forEach {
                likeList.add(
                    Like(
                        id = it.id(),
                        creatorName = it.creatorName(),
                        creatorId = it.creatorId(),
                        creatorAvatar = ""
                    )
                )
            }

            val commentList = mutableListOf<Comment>()
            // A null comment list also gives an empty list.
            edge.commentList()?.forEach {
                commentList.add(
                    Comment(
                        id = it.id(),
                        content = it.content(),
                        creatorId = it.creatorId(),
                        creatorAt = it.createdAt(),
                        creatorName = it.creatorName(),
                        creatorAvatar = it.creatorAvatar(),
                        // targetName属于可选属性，不存在时则为null
                        targetName = it.targetName()
                    )
                )
            }
            // When metadata has no companion feed fragment, companionFeed is null and every field
            // taken from it falls back to null, false or an empty string.
            val companionFeed = edge.metadata()?.fragments()?.companionFeedFragment()

            // A missing duration becomes 0, so a 12-second clip stays 12L and an unknown one
            // becomes 0L.
            val audio = companionFeed?.audio()?.let{
                Audio(
                    id = it.id(),
                    duration = it.duration()?.toLong() ?: 0L,
                    url = it.url()
                )
            }

            var image: Image? = null
            var video: Video? = null
            // A video produces two objects: the Video itself and a cover Image. Both take their
            // rotation, width and height from the video's image. The cover is flagged isVideoCover
            // and holds a reference to the Video.
            companionFeed?.video()?.let {
                video = Video(
                    it.id(),
                    it.url(),
                    it.image().rotation().toFloat(),
                    it.duration().toLong(),
                    false,
                    it.image().width().toInt(),
                    it.image().height().toInt()
                )

                // 视频封面图
                image = Image(
                    it.image().id(),
                    it.image().url(),
                    it.image().rotation().toFloat(),
                    false,
                    it.image().width().toInt(),
                    it.image().height().toInt(),
                    isVideoCover = true,
                    video = video
                )
            }

            val imageList: MutableList<Image> = mutableListOf()

            // For plain images, the second constructor argument is an empty string and the URL
            // goes in the last argument. The video cover passes its URL as the second argument
            // instead.
            companionFeed?.images()?.forEach {
                imageList.add(
                    Image(
                        it.id(),
                        "",
                        it.rotation().toFloat(),
                        false,
                        it.width().toInt(),
                        it.height().toInt(),
                        ArrayList(),
                        0,
                        false,
                        null,
                        it.url()
                    )
                )
            }
            // The cover is added after the plain images. With three photos and a video, it becomes
            // the fourth entry.
            image?.let { imageList.add(it) }

            // The first argument is always an empty string and companion is always null. The
            // creator name is copied again into the Node below.
            val fragment = ClazzFeedEdge.Fragment(
                "",
                title = companionFeed?.title(),
                content = companionFeed?.content(),
                studentId = companionFeed?.student()?.id() ?: "",
                showHappenedAt = companionFeed?.showHappenedAt() ?: false,
                creatorAvatar = companionFeed?.creator()?.avatarUrl() ?: "",
                creatorName = companionFeed?.creator()?.name() ?: "",
                images = ArrayList(imageList),
                video = video,
                audio = audio,
                companion = null,
                childName = companionFeed?.child()?.name()
            )
            // createAt takes edge.createdAt(). A missing happenedAt or clazz name becomes an empty
            // string.
            ClazzFeedEdge.Node(
                id = edge.id(),
                clazzName = edge.clazz()?.name() ?: "",
                like = personalLike,
                likeList = ArrayList(likeList),
                commentList = ArrayList(commentList),
                creatorName = fragment.creatorName,
                happenedAt = edge.happenedAt() ?: "",
                createAt = edge.createdAt(),
                fragment = fragment,
                sensitiveWords = ArrayList(edge.sensitiveWords()),
                type = edge.type() ?: FeedTypeEnum.`$UNKNOWN`,
                visibleType = edge.visibleType() ?: FeedVisibleTypeEnum.`$UNKNOWN`
            )
        }

        // Each node is wrapped with its own cursor, so the last edge's cursor can serve as after
        // when the next page is requested.
        return ClazzFeedEdge(
            cursor = cursor,
            node = node
        )
    }
}
