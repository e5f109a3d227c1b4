/*
 * Implements the habit-clock model by forwarding each request to API or, for the short link,
 * RestApi, and passing every resulting stream through SchedulerUtils.ioToMain(). Most methods hand
 * back the GraphQL payload unchanged. The feed listing instead maps the GuardianHabitFeedsQuery
 * result into the app's own Connection of GuardianHabitEdge items before that step. That mapping
 * flattens each finished-feed node, its metadata fragment, likes, audio and mixed image/video
 * media into plain data objects, substituting empty strings, zeros, false or empty lists wherever
 * the response leaves a field null.
 */
package com.obviro.teacher.home.book.education.habitclock

import com.google.gson.JsonObject
import com.obviro.library.api.DeleteTeacherHabitMutation
import com.obviro.library.api.ExportHabitClockStatisticsMutation
import com.obviro.library.api.GuardianHabitFeedsQuery
import com.obviro.library.api.HabitClockDailyQuery
import com.obviro.library.api.HabitClockQuery
import com.obviro.library.api.HabitClockStatisticsQuery
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API
import com.obviro.teacher.components.api.RestApi
import com.obviro.teacher.components.data.Audio
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.data.Connection
import com.obviro.teacher.components.data.GuardianHabitEdge
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.Like
import com.obviro.teacher.components.data.PersonalLike
import com.obviro.teacher.components.data.Video
import io.reactivex.Observable

class HabitClockModel : HabitClockContract.Model {
    override fun getHabit(id: String): Observable<HabitClockQuery.Data> =
        API.getHabitClock(id).compose(SchedulerUtils.ioToMain())

    /**
     * after_id and firstCount go to the query unchanged, null included; hasNextPage in the result
     * is taken from the server's pageInfo.
     */
    override fun getHabitShows(id: String, after_id: String?, firstCount: Int?): Observable<Connection<GuardianHabitEdge>> =
        API.getHabitShows(id, after_id, firstCount).map { data: GuardianHabitFeedsQuery.Data ->
            data.habitClock()?.finishedFeeds()?.run {
                Connection(
                    totalCount() ?: 0,
                    Connection.PageInfo(pageInfo().hasNextPage()),
                    edges()?.mapTo(arrayListOf()) { edge ->
                        edge.node()?.run {
                            // Likes are collected by side effect inside map, whose own returned
                            // list is discarded; a null likeList leaves the list empty.
                            val likes = arrayListOf<Like>().apply {
                                likeList()?.map {
                                    add(Like(it.id(), it.creatorName(), it.creatorId(), it.id()))
                                }
                            }
                            // Every field after this reads through the feed fragment with safe
                            // calls, so absent metadata gives null content, a child with empty
                            // avatar and name, no audio, no media, isRead false and finishedNumber
                            // 0.
                            val jsonObject = metadata()?.fragments()?.guardianHabitFeedFragment()
                            GuardianHabitEdge(edge.cursor(), GuardianHabitEdge.Node(
                                id(),
                                jsonObject?.content(),
                                Child("",
                                    jsonObject?.child()?.avatarUrl() ?: "",
                                    jsonObject?.child()?.name() ?: ""),
                                createdAt(),
                                if (jsonObject?.audio() != null) Audio(jsonObject.audio()?.id() ?: "",
                                    jsonObject.audio()?.duration()?.toLong() ?: 0,
                                    jsonObject.audio()?.url() ?: "") else null,
                                arrayListOf<Image>().apply {
                                    // Each media entry is tested first as an image, then as a
                                    // video; an entry that is neither adds nothing, so this list
                                    // can be shorter than medias.
                                    jsonObject?.medias()?.forEach {
                                        val mediaFragment = it.fragments().mediaFragment().fragments()
                                        val fragmentFragment = mediaFragment.imageFragment()
                                        val videoFragment = mediaFragment.videoFragment()
                                        if (fragmentFragment != null) {
                                            val image = fragmentFragment.let {
                                                // Plain images keep their own id, rotation, width
                                                // and height, with an empty second argument, false
                                                // for the flag after rotation, and the image url
                                                // passed by name.
                                                Image(it.id(),
                                                    "",
                                                    it.rotation().toFloat(),
                                                    false,
                                                    it.width().toInt(),
                                                    it.height().toInt(),
                                                    url = it.url())
                                            }
                                            add(image)
                                        } else if (videoFragment != null) {
                                            // Size comes from the video's cover image, not from
                                            // the video fragment, while its url is the video URL
                                            // itself.
                                            val video: Video = videoFragment.image().run {
                                                Video(
                                                    videoFragment.id(),
                                                    videoFragment.url(),
                                                    videoFragment.rotation().toFloat(),
                                                    videoFragment.duration().toLong(),
                                                    width = width().toInt(),
                                                    height = height().toInt(),
                                                    url = videoFragment.url()
                                                )
                                            }
                                            // A video is stored as an Image built from its cover
                                            // (id, url, rotation, size), flagged isVideoCover and
                                            // carrying the Video, so one list holds both kinds.
                                            val image = videoFragment.image().run {
                                                Image(
                                                    id(),
                                                    url(),
                                                    rotation().toFloat(),
                                                    width = width().toInt(),
                                                    height = height().toInt(),
                                                    isVideoCover = true,
                                                    video = video,
                                                    url = url()
                                                )
                                            }
                                            add(image)
                                        }
                                    }
                                },
                                jsonObject?.isRead() ?: false,
                                "",
                                PersonalLike(personalLike().isLiked(),
                                    personalLike().likeId()),
                                likes,
                                jsonObject?.finishedNumber() ?: 0,
                                arrayListOf<String>().apply {
                                    // Sensitive words are copied into a new ArrayList rather than
                                    // passing the response's list through.
                                    addAll(
                                        sensitiveWords()
                                    )
                                }))
                        } ?: GuardianHabitEdge(edge.cursor(), null)
                    } ?: arrayListOf())
            } ?: Connection(0, Connection.PageInfo(false), arrayListOf<GuardianHabitEdge>())
        }.compose(SchedulerUtils.ioToMain())

    /**
     * This and the following calls return the API result unmapped, differing only in the request
     * they forward.
     */
    override fun deleteHabit(id: String): Observable<DeleteTeacherHabitMutation.DeleteHabitClock> =
        API.deleteTeacherHabit(id).compose(SchedulerUtils.ioToMain())

    override fun exportHabitClockStatistics(id: String): Observable<ExportHabitClockStatisticsMutation.Data> =
        API.exportHabitClockStatistics(id).compose(SchedulerUtils.ioToMain())

    override fun getHabitClockStatistics(id: String): Observable<HabitClockStatisticsQuery.Data> =
        API.getHabitClockStatistics(id).compose(SchedulerUtils.ioToMain())

    override fun getHabitClockDaily(id: String, date: String): Observable<HabitClockDailyQuery.Data> =
        API.getHabitClockDaily(id, date).compose(SchedulerUtils.ioToMain())

    /**
     * Only this call goes to RestApi and yields a raw Gson JsonObject, leaving extraction of the
     * short link to the caller.
     */
    override fun genShortUrl(token: String, title: String, url: String): Observable<JsonObject> =
        RestApi.genShortUrl(token, title, url).compose(SchedulerUtils.ioToMain())
}
