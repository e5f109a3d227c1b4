/*
 * Implements InspirationSource by sending GraphQL requests through Apollo and the API helpers,
 * turning the generated response types into domain models (week groups, Inspiration, Image) and
 * handing them to the caller's callback. Every request is observed on the RxJava IO scheduler, so
 * callbacks run off the main thread and callers must switch threads before touching UI. Transport
 * errors are sent to Sentry and reported as onDataNotAvailable. The two transformInspiration
 * overloads, which share the private image and video mappers, are used both by the detail loader
 * and by other code.
 */
package com.obviro.teacher.components.data.source.remote

import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.InspirationListQuery
import com.obviro.library.business.UserManager
import com.obviro.teacher.components.utils.toInspiration
import com.obviro.teacher.home.inspiration.domain.model.MonthInspiration
import com.obviro.teacher.home.inspiration.domain.model.WeekInspiration
import com.obviro.teacher.home.inspiration.domain.usecase.GetInspirations
import com.obviro.library.api.fragment.DetailInspirationFragment
import com.obviro.library.api.fragment.InspirationFragment
import com.obviro.library.api.type.DocumentEnum
import com.obviro.teacher.components.api.API
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.Video
import com.obviro.teacher.components.data.source.InspirationSource
import com.obviro.teacher.home.inspiration.domain.model.AgeRange
import com.obviro.teacher.home.inspiration.domain.model.Inspiration
import com.obviro.teacher.home.inspiration.domain.usecase.GetInspirationBoard
import com.obviro.teacher.home.inspiration.domain.usecase.GetInspirationDetail
import com.obviro.teacher.home.inspiration.domain.usecase.GetPickedTextbook
import com.obviro.teacher.home.inspiration.domain.usecase.GetPublishedTaskCount

import io.reactivex.schedulers.Schedulers
import io.sentry.Sentry

object InspirationRemoteSource : InspirationSource {

    /**
     * A page of the inspiration index; the inspirations of one category make one week entry, keyed
     * and named by the category. The index carries no month, so the month is left empty.
     */
    override fun getInspirations(
        requestValues: GetInspirations.RequestValues,
        callback: InspirationSource.GetInspirationsCallback
    ) {
        // The page size and the cursor come from the request, and the kindergarten comes from
        // UserManager.kindId at call time, so the user must be set before paging starts.
        val query = InspirationListQuery.builder().first(requestValues.firstCount).after(requestValues.after)
            .kindergartenId(UserManager.kindId).build()
        // Rx2Apollo wraps the Apollo call as an Observable. It emits one response, or it reports
        // an error through the second lambda.
        Rx2Apollo.from(API.apolloClient.query(query))
            .observeOn(Schedulers.io())
            .subscribe({ response ->
                val index = response.data()?.inspirationIndex() ?: return@subscribe callback.onDataNotAvailable()
                val weeks = ArrayList<WeekInspiration>()
                // groupBy keeps keys in the order they first appear, so edges with categories A,
                // B, A give two weeks: A with two inspirations, then B with one. Edges with no
                // category share the null key and become one week with id "".
                index.edges()?.groupBy { it.node().categoryLv2()?.id() }?.forEach { (id, edges) ->
                    val name = edges.first().node().categoryLv2()?.name() ?: ""
                    weeks.add(WeekInspiration(id ?: "", name, MonthInspiration("", "", null, null, null, null),
                        edges.map { it.node().toInspiration() }))
                }
                // hasNextPage tells the caller whether another page can be requested.
                callback.onInspirationsLoaded(index.pageInfo().hasNextPage(), weeks)
            }, { e ->
                Sentry.capture(e)
                callback.onDataNotAvailable()
            })
    }

    override fun getInspirationBoard(
        requestValues: GetInspirationBoard.RequestValues,
        callback: InspirationSource.GetInspirationBoardCallback
    ) {
        // Only the documents' types are inspected. The request values do not change this query.
        API.getDocuments(null)
            .observeOn(Schedulers.io())
            .subscribe({ data ->
                if (data != null) {
                    // Guides and tips stay in one list in server order. A null document list
                    // yields an empty list, not onDataNotAvailable.
                    val inspirationGuides = arrayListOf<DocumentsQuery.Document>()
                    data.document()?.forEach { document: DocumentsQuery.Document ->
                        if (document.type() == DocumentEnum.INSPIRATION_GUIDE
                            || document.type() == DocumentEnum.INSPIRATION_TIP
                        ) {
                            inspirationGuides.add(document)
                        }
                    }
                    callback.onInspirationBoardLoad(inspirationGuides)
                } else {
                    callback.onDataNotAvailable()
                }
            }, { e ->
                Sentry.capture(e)
                e.printStackTrace()
                callback.onDataNotAvailable()
            })
    }

    /**
     * Builds an Inspiration from the list fragment alone. hadRead and hasSelected are fixed at
     * true, topics are left empty and relatedCount is 0 instead of being read from the fragment.
     */
    fun transformInspiration(
        ins: InspirationFragment,
        isDetail: Boolean
    ): Inspiration {
        val recommendTags = mutableListOf<String>()
        return Inspiration(
            id = ins.id(),
            fragment = ins.metadata()?.fragments(),
            type = ins.type(),
            specialStyle = ins.albumPageStyle(),
            commonStyle = ins.albumPageStyleIntro()?.url()?.toString() ?: "",
            selectedTimes = ins.selectedCount(),
            hadRead = true,
            hasSelected = true,
            ageRange = AgeRange(ins.age().startMonth(), ins.age().endMonth()),
            recommendTopic = recommendTags,
            relatedCount = 0,
            currentClassSelection = ins.lastUsedTeacher()?.name(),
            images = transformImages(ins.images()),
            video = transformVideo(ins.video()),
            source = ins.source(),
            kindergartenLibrary = ins.kindergartenLibrary(),
            kindergartenSelect = ins.kindergartenSelect()
        )
    }

    /**
     * Builds an Inspiration from the detail fragment. Shared fields come from the embedded
     * InspirationFragment, while read and selected state, the related count and the tags come from
     * the detail level.
     */
    fun transformInspiration(
        ins: DetailInspirationFragment,
        isDetail: Boolean
    ): Inspiration {
        val recommendTags = mutableListOf<String>()
        // Tags are ordered parent first. A category "Art" under parent "Crafts" gives ["Crafts",
        // "Art"]. A missing or empty parent leaves just ["Art"], and no category gives an empty
        // list.
        ins.recommendTag()?.category()?.let { category ->
            recommendTags.add(category.name().toString())
            category.parent()?.name()?.let { parentName ->
                if (parentName.isNotEmpty()) {
                    recommendTags.add(0, parentName)
                }
            }
        }

        // The embedded fragment carries the same base fields as list items, so both overloads fill
        // them the same way.
        val inspiration = ins.fragments().inspirationFragment()

        return Inspiration(
            id = inspiration.id(),
            fragment = inspiration.metadata()?.fragments(),
            type = inspiration.type(),
            specialStyle = inspiration.albumPageStyle(),
            commonStyle = inspiration.albumPageStyleIntro()?.url()?.toString() ?: "",
            selectedTimes = inspiration.selectedCount(),
            hadRead = ins.hasRead(),
            hasSelected = ins.hasSelect(),
            ageRange = AgeRange(inspiration.age().startMonth(), inspiration.age().endMonth()),
            recommendTopic = recommendTags,
            relatedCount = ins.relatedInspirationCount(),
            currentClassSelection = ins.lastUsedTeacher()?.name(),
            images = transformImages(inspiration.images()),
            video = transformVideo(inspiration.video()),
            source = inspiration.source(),
            kindergartenLibrary = inspiration.kindergartenLibrary(),
            kindergartenSelect = inspiration.kindergartenSelect()
        )
    }

    private fun transformVideo(video: InspirationFragment.Video?): Image? {
        // A null video gives a null Image. Otherwise the cover image fields come from
        // video.image(), path reuses the cover URL, and the video's path and url both hold the
        // video URL.
        return video?.let {
            // isVideoCover marks this Image as the still for a video. The GraphQL numeric types
            // are narrowed here: rotation to Float, size to Int and duration to Long.
            Image(
                id = video.image().id(),
                url = video.image().url(),
                rotation = video.image().rotation().toFloat(),
                isVideoCover = true,
                width = video.image().width().toInt(),
                height = video.image().height().toInt(),
                origin = Image.Origin.LIBRARY,
                path = video.image().url(),
                video = Video(
                    id = video.id(),
                    path = video.url(),
                    url = video.url(),
                    duration = video.duration().toLong()
                )
            )
        }
    }

    /**
     * A null image list gives an empty list, never null. Each entry keeps the server order.
     * As for the video's cover, path (what the detail and the publish screens load) reuses the url.
     */
    private fun transformImages(images: List<InspirationFragment.Image>?): ArrayList<Image> {
        val results = ArrayList<Image>()
        // Every image is marked as a library item with progress 100.
        images?.forEach { image ->
            results.add(
                Image(
                    id = image.id(),
                    url = image.url(),
                    path = image.url(),
                    rotation = image.rotation().toFloat(),
                    width = image.width().toInt(),
                    height = image.height().toInt(),
                    origin = Image.Origin.LIBRARY,
                    progress = 100
                )
            )
        }
        return results
    }

    override fun getInspirationDetail(
        requestValues: GetInspirationDetail.RequestValues,
        callback: InspirationSource.GetInspirationDetailCallback
    ) {
        val clazzId = requestValues.clazzId
        // A null or blank class id selects the admin query, which takes no class. Any other id
        // selects the class-scoped query. Both branches build the result list the same way.
        if (clazzId.isNullOrBlank()) {
            API.getAdminInspirationDetail(
                requestValues.inspirationId,
                requestValues.kindergartenId,
                requestValues.collectionId
            ).observeOn(Schedulers.io())
                .subscribe({ data ->
                    if (data != null) {
                        // The result always lists the requested inspiration first, then its
                        // collection siblings. With collection [A, B, C] and B requested, the list
                        // is [B, A, C].
                        val allInspirations = arrayListOf<Inspiration>()
                        data.inspiration()?.let { detailInspiration ->
                            allInspirations.add(
                                transformInspiration(
                                    detailInspiration.fragments().detailInspirationFragment(),
                                    true
                                )
                            )
                            // other inspirations of the same collection, without the requested one
                            detailInspiration.fragments().detailInspirationFragment()
                                .collection()?.inspirations()?.filter {
                                    // Matching on the requested id keeps the requested inspiration
                                    // from appearing twice, since the collection can include it.
                                    it.fragments().inspirationFragment().id() != requestValues.inspirationId
                                }?.let { relatedInspirations ->
                                    for (it in relatedInspirations) {
                                        val inspiration = it.fragments().inspirationFragment()
                                        allInspirations.add(transformInspiration(inspiration, true))
                                    }
                                }

                        }
                        // When the response has no inspiration, an empty list is still delivered
                        // as loaded.
                        callback.onInspirationDetailLoaded(allInspirations)
                    }
                }, { e ->
                    e.printStackTrace()
                    Sentry.capture(e)
                    // Any transport or parse error ends the request with onDataNotAvailable after
                    // being recorded in Sentry.
                    callback.onDataNotAvailable()
                })
        } else
            API.getInspirationDetail(
                requestValues.inspirationId,
                clazzId,
                requestValues.kindergartenId,
                requestValues.collectionId
            ).observeOn(Schedulers.io())
                .subscribe({ data ->
                    if (data != null) {
                        // This is the same list building as the admin branch, except that the
                        // query is scoped to the given class.
                        val allInspirations = arrayListOf<Inspiration>()
                        data.inspiration()?.let { detailInspiration ->
                            allInspirations.add(
                                transformInspiration(
                                    detailInspiration.fragments().detailInspirationFragment(),
                                    true
                                )
                            )
                            // other inspirations of the same collection, without the requested one
                            detailInspiration.fragments().detailInspirationFragment()
                                .collection()?.inspirations()?.filter {
                                    // The requested id is dropped here too, so it stays first and
                                    // unique in the list.
                                    it.fragments().inspirationFragment().id() != requestValues.inspirationId
                                }?.let { relatedInspirations ->
                                    relatedInspirations.forEach {
                                        val inspiration = it.fragments().inspirationFragment()
                                        allInspirations.add(transformInspiration(inspiration, true))
                                    }
                                }

                        }
                        // The callback receives the requested inspiration followed by the related
                        // ones, or an empty list.
                        callback.onInspirationDetailLoaded(allInspirations)
                    }
                }, { e ->
                    e.printStackTrace()
                    Sentry.capture(e)
                    callback.onDataNotAvailable()
                })
    }

    override fun getPublishedTaskCount(
        requestValues: GetPublishedTaskCount.RequestValues,
        callback: InspirationSource.GetPublishedTaskCountCallback
    ) {
        // Counts published tasks for the class id in the request. A non-null response passes its
        // count straight to onResult.
        API.getPublishedTaskCount(requestValues.clazzId)
            .observeOn(Schedulers.io())
            .subscribe({ data ->
                if (data != null) {
                    callback.onResult(data.publishedTasksCount())
                } else {
                    callback.onDataNotAvailable()
                }
            }, { e ->
                Sentry.capture(e)
                e.printStackTrace()
                // Errors are logged, captured in Sentry and reported as unavailable data.
                callback.onDataNotAvailable()
            })
    }

    override fun getPickedTextbook(
        requestValues: GetPickedTextbook.RequestValues,
        callback: InspirationSource.GetPickedTextbookCallback
    ) {
    }
}
