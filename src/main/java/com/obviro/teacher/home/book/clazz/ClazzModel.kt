/*
 * Fetches one page of guardian feeds for a class through API and rebuilds each returned edge as a
 * ClazzFeedEdge, the app's own feed type. ClazzModel's single method chains three steps: the API
 * call, a map that converts the whole response inside one try block, and SchedulerUtils.ioToMain
 * for threading. For each edge, comments, likes, media, personal like state, an optional companion
 * block and the text fragment are first gathered into locals and then packed into one node. A
 * node's feed type decides whether its media and text are read from the class feed fragment or the
 * companion feed fragment.
 */
package com.obviro.teacher.home.book.clazz

import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API
import com.obviro.teacher.components.data.Audio
import com.obviro.teacher.components.data.ClazzFeedEdge
import com.obviro.teacher.components.data.Comment
import com.obviro.teacher.components.data.Connection
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.Like
import com.obviro.teacher.components.data.PersonalLike
import com.obviro.teacher.components.data.Video
import io.reactivex.Observable

/**
 * A singleton with no fields, so every caller shares the same stateless implementation of
 * ClazzContract.Model.
 */
object ClazzModel : ClazzContract.Model {

    /**
     * The paging arguments go to API.getGuardianFeedList unchanged and in the same order. The
     * result is a Connection built from the response's guardianFeeds, with edges kept in response
     * order.
     */
    override fun getParentFeeds(
        userId: String, clazzId: String, after_id: String?,
        firstCount: Int?, before_id: String?, lastCount: Int?
    ): Observable<Connection<ClazzFeedEdge>?> {
        return API.getGuardianFeedList(clazzId, after_id, firstCount, before_id, lastCount)
            .map {
                // Any failure while mapping the feed list yields a null connection
                try {
                    val edges = arrayListOf<ClazzFeedEdge>()
                    // If guardianFeeds or its edges are missing, no edges are added. A Connection
                    // is still returned, with totalCount 0 and hasNextPage false.
                    it.guardianFeeds()?.edges()?.forEach { feedEdge ->
                        val comments = arrayListOf<Comment>()
                        // Each comment is copied field by field from its commentFragment. A node
                        // with no comment list gets an empty list, not null.
                        feedEdge.node()?.commentList()?.forEach { c ->
                            c.fragments().commentFragment()
                                .let { fragment ->
                                    comments.add(
                                        Comment(
                                            fragment.id(),
                                            fragment.content(),
                                            fragment.creatorId(),
                                            fragment.createdAt(),
                                            fragment.creatorAvatar(),
                                            fragment.creatorName(),
                                            fragment.targetName()
                                        )
                                    )
                                }
                        }

                        // A missing like list also yields an empty list, so the Node always
                        // receives a non-null likes list.
                        val likes = arrayListOf<Like>()
                        feedEdge.node()?.likeList()?.forEach { like ->
                            likes.add(
                                Like(
                                    like.id(),
                                    like.creatorName(),
                                    like.creatorId(),
                                    like.creatorId()
                                )
                            )
                        }

                        // Both stay null unless the node is GUARDIAN_ACTIVITY or COMPANION_FEED
                        // and its fragment has a video. Every other type, including an unknown
                        // one, ends up with no video and no cover image.
                        var video: Video? = null
                        var videoImage: Image? = null
                        if (feedEdge.node()?.type() == FeedTypeEnum.GUARDIAN_ACTIVITY) {
                            feedEdge.node()?.metadata()?.fragments()?.clazzFeedFragment()?.video()
                                ?.let { v ->
                                    with(v.image()) {
                                        // Inside with(v.image()), rotation(), width() and height()
                                        // come from the cover image, not from v. The Video
                                        // therefore takes its id, url and duration from v and its
                                        // geometry from the cover.
                                        video = Video(v.id(), v.url(), rotation().toFloat(), v.duration().toLong(), false, width().toInt(), height().toInt())
                                        // The cover Image is flagged isVideoCover and holds a
                                        // reference to the Video just built, so the picture can
                                        // lead back to its clip.
                                        videoImage = Image(id(), url(), rotation().toFloat(), false, width().toInt(), height().toInt(), isVideoCover = true, video = video)
                                    }
                                }
                        } else if (feedEdge.node()?.type() == FeedTypeEnum.COMPANION_FEED) {
                            feedEdge.node()?.metadata()?.fragments()?.companionFeedFragment()?.video()
                                ?.let { v ->
                                    with(v.image()) {
                                        // Same construction as the class feed branch, reading the
                                        // video from the companion feed fragment instead.
                                        video =
                                            Video(v.id(), v.url(), rotation().toFloat(), v.duration().toLong(), false, width().toInt(), height().toInt())
                                        videoImage = Image(
                                            id(), url(), rotation().toFloat(), false, width().toInt(), height().toInt(), isVideoCover = true, video = video
                                        )
                                    }
                                }
                        }

                        // Regular images are built with "" as the second argument and the url as
                        // the last argument, unlike the cover image, which passes url second. This
                        // keeps the two kinds distinguishable by which slot holds the url.
                        val imageList = arrayListOf<Image>()
                        if (feedEdge.node()?.type() == FeedTypeEnum.GUARDIAN_ACTIVITY) {
                            feedEdge.node()?.metadata()?.fragments()?.clazzFeedFragment()?.images()?.forEach { image ->
                                imageList.add(
                                    Image(
                                        image.id(),
                                        "",
                                        image.rotation().toFloat(),
                                        false,
                                        image.width().toInt(),
                                        image.height().toInt(),
                                        arrayListOf(),
                                        0,
                                        false,
                                        null,
                                        image.url()
                                    )
                                )
                            }
                            // The cover is appended after all regular images. For example, three
                            // photos plus a video give four entries, with the cover at index 3.
                            videoImage?.let {
                                imageList.add(it)
                            }
                        } else if (feedEdge.node()?.type() == FeedTypeEnum.COMPANION_FEED) {
                            feedEdge.node()?.metadata()?.fragments()?.companionFeedFragment()?.images()?.forEach { image ->
                                imageList.add(
                                    Image(
                                        image.id(),
                                        "",
                                        image.rotation().toFloat(),
                                        false,
                                        image.width().toInt(),
                                        image.height().toInt(),
                                        arrayListOf(),
                                        0,
                                        false,
                                        null,
                                        image.url()
                                    )
                                )
                            }
                            // Same ordering rule for companion feeds: the video cover, if any,
                            // always comes last.
                            videoImage?.let {
                                imageList.add(it)
                            }
                        }

                        // Audio is taken from the fragment that matches the feed type. A missing
                        // duration becomes 0, and any other type leaves audio null.
                        var audio: Audio? = null
                        if (feedEdge.node()?.type() == FeedTypeEnum.GUARDIAN_ACTIVITY) {
                            feedEdge.node()?.metadata()?.fragments()?.clazzFeedFragment()?.audio()?.let { a ->
                                audio = Audio(a.id(), a.duration()?.toLong() ?: 0, a.url())
                            }
                        } else if (feedEdge.node()?.type() == FeedTypeEnum.COMPANION_FEED) {
                            feedEdge.node()?.metadata()?.fragments()?.companionFeedFragment()?.audio()?.let { a ->
                                audio = Audio(a.id(), a.duration()?.toLong() ?: 0, a.url())
                            }
                        }

                        // When the node has no personalLike, isLiked falls back to false and
                        // likeId stays null.
                        val personalLike = PersonalLike(
                            feedEdge.node()?.personalLike()?.isLiked() ?: false,
                            feedEdge.node()?.personalLike()?.likeId()
                        )

                        // Only COMPANION_FEED nodes can carry a CompanionBean. Each missing text
                        // field becomes "", and a missing image makes the bean's image null.
                        var companionFragment: ClazzFeedEdge.CompanionBean? = null
                        if (feedEdge.node()?.type() == FeedTypeEnum.COMPANION_FEED) {
                            feedEdge.node()?.metadata()?.fragments()?.companionFeedFragment()?.companion()
                                ?.let { c ->
                                    companionFragment = ClazzFeedEdge.CompanionBean(
                                        c.id() ?: "",
                                        c.title() ?: "",
                                        c.content() ?: "",
                                        c.h5Url() ?: "",
                                        c.backgroundColor() ?: "",
                                        c.image()?.let { companionImages ->
                                            Image(
                                                companionImages.id(),
                                                "",
                                                companionImages.rotation().toFloat(),
                                                false,
                                                companionImages.width().toInt(),
                                                companionImages.height().toInt(),
                                                arrayListOf(),
                                                0,
                                                false,
                                                null,
                                                companionImages.url()
                                            )
                                        }
                                    )
                                }
                        }

                        // COMPANION_FEED reads its text from companionFeedFragment, while every
                        // other type, unknown ones included, reads from clazzFeedFragment. Title
                        // and content may stay null. The student id, avatar and creator name
                        // default to "", and showHappenedAt defaults to false.
                        var fragment: ClazzFeedEdge.Fragment
                        if (feedEdge.node()?.type() == FeedTypeEnum.COMPANION_FEED) {
                            fragment = ClazzFeedEdge.Fragment(
                                "",
                                feedEdge.node()?.metadata()?.fragments()?.companionFeedFragment()?.title(),
                                feedEdge.node()?.metadata()?.fragments()?.companionFeedFragment()?.content(),
                                feedEdge.node()?.metadata()?.fragments()?.companionFeedFragment()?.student()?.id() ?: "",
                                feedEdge.node()?.metadata()?.fragments()?.companionFeedFragment()?.showHappenedAt() ?: false,
                                feedEdge.node()?.metadata()?.fragments()?.companionFeedFragment()?.creator()?.avatarUrl() ?: "",
                                feedEdge.node()?.metadata()?.fragments()?.companionFeedFragment()?.creator()?.name() ?: "",
                                audio, imageList, video, companionFragment
                            )
                        } else {
                            // For non-companion feeds, companionFragment is still null here, so
                            // these fragments carry no companion block.
                            fragment = ClazzFeedEdge.Fragment(
                                "",
                                feedEdge.node()?.metadata()?.fragments()?.clazzFeedFragment()?.title(),
                                feedEdge.node()?.metadata()?.fragments()?.clazzFeedFragment()?.content(),
                                feedEdge.node()?.metadata()?.fragments()?.clazzFeedFragment()?.student()?.id() ?: "",
                                feedEdge.node()?.metadata()?.fragments()?.clazzFeedFragment()?.showHappenedAt() ?: false,
                                feedEdge.node()?.metadata()?.fragments()?.clazzFeedFragment()?.creator()?.avatarUrl() ?: "",
                                feedEdge.node()?.metadata()?.fragments()?.clazzFeedFragment()?.creator()?.name() ?: "",
                                audio, imageList, video, companionFragment
                            )
                        }

                        // A node without a sensitive-word list gets an empty one.
                        edges.add(
                            ClazzFeedEdge(
                                feedEdge.cursor(),
                                ClazzFeedEdge.Node(
                                    feedEdge.node()?.id() ?: "",
                                    feedEdge.node()?.clazz()?.name() ?: "",
                                    personalLike,
                                    likes,
                                    comments,
                                    feedEdge.node()?.creatorName() ?: "",
                                    feedEdge.node()?.happenedAt() ?: "",
                                    feedEdge.node()?.createdAt() ?: "",
                                    fragment,
                                    ArrayList(feedEdge.node()?.sensitiveWords() ?: listOf()),
                                    feedEdge.node()?.type() ?: FeedTypeEnum.`$UNKNOWN`,
                                    feedEdge.node()?.visibleType() ?: FeedVisibleTypeEnum.`$UNKNOWN`
                                )
                            )
                        )
                    }
                    // Built only after every edge converts, so one failing edge discards the whole
                    // page.
                    Connection(
                        totalCount = it.guardianFeeds()?.totalCount() ?: 0,
                        pageInfo = Connection.PageInfo(it.guardianFeeds()?.pageInfo()?.hasNextPage()
                            ?: false),
                        edges = edges
                    )
                } catch (e: Exception) {
                    null
                }
            }
            .compose(SchedulerUtils.ioToMain())
    }
}
