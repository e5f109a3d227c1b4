/*
 * Fetches and deletes tasks, pages guardian work shows and creates short urls. Each call forwards
 * to API or RestApi and composes the result with SchedulerUtils.ioToMain(). getWorkShows also maps
 * the Apollo connection fragment into the app's Connection of GuardianTaskEdge, building each
 * node's likes, student, audio and images.
 */
package com.obviro.teacher.home.book.education.homework

import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.google.gson.JsonObject
import com.obviro.library.api.DeleteTeacherTaskMutation
import com.obviro.library.api.TeacherTaskQuery
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API
import com.obviro.teacher.components.api.RestApi
import com.obviro.teacher.components.data.Audio
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.data.Connection
import com.obviro.teacher.components.data.GuardianTaskEdge
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.Like
import com.obviro.teacher.components.data.PersonalLike

import io.reactivex.Observable

class HomeworkModel : HomeworkContract.Model {

    override fun getHomework(id: String, isGrowthPlanReleaseTaskId: Boolean): Observable<TeacherTaskQuery.Data> {
        // isGrowthPlanReleaseTaskId goes to API unchanged.
        return API.getHomework(id, isGrowthPlanReleaseTaskId).compose(SchedulerUtils.ioToMain())


    }

    override fun getWorkShows(id: String?,
                              after_id: String?,
                              firstCount: Int?,
                              before_id: String?,
                              lastCount: Int?,
                              cachePolicy: HttpCachePolicy.Policy): Observable<Connection<GuardianTaskEdge>> {
        return API.getWorkShows(id, after_id, firstCount, before_id, lastCount)
                .flatMap { data ->
                    val fragment = data.guardianTaskConnection()?.fragments()?.guardianTaskFragment()
                    // A response without the connection fragment emits no items rather than an
                    // error.
                    if (fragment != null) {
                        val edges: ArrayList<GuardianTaskEdge> = arrayListOf()
                        fragment.edges()?.let {
                            it.forEach { edge ->

                                var node: GuardianTaskEdge.Node? = null
                                // An edge whose node is null is still added, with a null Node and
                                // its cursor.
                                val edgeNode = edge.node()

                                val likes = arrayListOf<Like>()
                                // A null like list gives an empty list.
                                edgeNode?.likeList()?.forEach { like ->
                                    likes.add(Like(like.id(), like.creatorName(), like.creatorId(), like.id()))
                                }

                                // A missing student gives a null Child; for a present student,
                                // each missing field becomes an empty string.
                                val child: Child? = if (edgeNode?.student() != null) {
                                    Child(
                                            edgeNode.student()?.id() ?: "",
                                            edgeNode.student()?.avatarUrl() ?: "", edgeNode.student()?.name() ?: "")
                                } else {
                                    null
                                }

                                // Missing audio gives null; a missing duration becomes 0.
                                val audio: Audio? = if (edgeNode?.audio() != null) {
                                    Audio(edgeNode.audio()?.id() ?: "", edgeNode.audio()?.duration()?.toLong()
                                            ?: 0, edgeNode.audio()?.url() ?: "")
                                } else {
                                    null
                                }

                                val images = arrayListOf<Image>()
                                // The second Image argument is always an empty string, and
                                // is_del is always false. Width and height are converted with
                                // toInt().
                                edgeNode?.images()?.forEach { image ->
                                    images.add(Image(image.id(), "", image.rotation().toFloat(), is_del = false,
                                            width = image.width().toInt(), height = image.height().toInt(), url = image.url()))
                                }

                                // happenedAt and the teacher task id default to empty strings, and
                                // isRead to false. sensitiveWords is copied into a new ArrayList,
                                // so the activity's clear() on it touches only this copy.
                                if (edgeNode != null) {
                                    node = GuardianTaskEdge.Node(edgeNode.id(), edgeNode.content(), child, edgeNode.happenedAt()
                                            ?: "",
                                            audio, edgeNode.video(), images, edgeNode.isRead()
                                            ?: false, edgeNode.teacherTask()?.id()
                                            ?: "", PersonalLike(edgeNode.personalLike().isLiked(), edgeNode.personalLike().likeId()),
                                            likes, ArrayList(edgeNode.sensitiveWords()))
                                }

                                edges.add(GuardianTaskEdge(edge.cursor(), node))
                            }
                        }

                        // totalCount defaults to 0, and only hasNextPage is taken from pageInfo.
                        Observable.just(Connection(fragment.totalCount() ?: 0, Connection.PageInfo(fragment.pageInfo().hasNextPage()), edges))
                    } else {
                        Observable.empty<Connection<GuardianTaskEdge>>()
                    }
                }.compose(SchedulerUtils.ioToMain())
    }

    override fun deleteHomework(id: String): Observable<DeleteTeacherTaskMutation.DeleteTeacherTask> {
        return API.deleteTeacherTask(id).compose(SchedulerUtils.ioToMain())
    }

    override fun genShortUrl(token: String, title: String, url: String): Observable<JsonObject> {
        return RestApi.genShortUrl(token, title, url).compose(SchedulerUtils.ioToMain())
    }

}
