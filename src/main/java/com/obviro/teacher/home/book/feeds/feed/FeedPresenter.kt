/*
 * Runs a single feed screen's requests through the model's observables and turns each result into
 * calls on the attached view. Every request method checks that a view is attached, subscribes with
 * separate success and error consumers, and registers the disposable through addSubscription so
 * the base presenter can dispose it. Loading a feed shows the refresh indicator, sends the feed,
 * builds an image list from its media, and reports collection counts. Error paths report to Sentry
 * and, for most requests, give the view a failure value such as false, an empty string or a
 * ListResult state.
 */
package com.obviro.teacher.home.book.feeds.feed

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.Video
import com.obviro.teacher.components.network.GraphErrorResponse
import com.obviro.teacher.components.utils.JsonToMapList
import io.reactivex.functions.Consumer
import io.sentry.Sentry

class FeedPresenter constructor(model: FeedContract.Model) : BasePresenter<FeedContract.IView>(), FeedContract.IPresenter {
    var mModel: FeedContract.Model = model

    override fun start() {
    }

    /**
     * Success reports exactly one ListResult state: NORMAL when the result holds an activity,
     * otherwise NO_DATA. The refresh indicator is switched off on both the success and error
     * paths.
     */
    override fun requestFeed(feed_id: String) {
        checkViewAttached()
        mView?.onRefresh(true)

        val disposable = mModel.getFeed(feed_id)!!
                .subscribe(
                        Consumer {
                            if (it != null) {
                                it.activity()?.let {
                                    mView?.onLoadFinish(ListResult.NORMAL)
                                    mView?.setFeed(it)

                                    // Gets one Image per media entry that has an image or video
                                    // fragment, kept in media order; entries with neither are
                                    // skipped. Two photos and one video therefore give three
                                    // entries.
                                    val datas: ArrayList<Image> = arrayListOf()

                                    it.medias()?.forEach { mdia ->
                                        val imgFragment = mdia.fragments().mediaFragment().fragments().imageFragment()
                                        val videoFragment = mdia.fragments().mediaFragment().fragments().videoFragment()
                                        // A fresh list is made for each media entry, so student
                                        // ids never carry over between entries.
                                        val students: ArrayList<String> = arrayListOf()

                                        if (imgFragment != null) {

                                            // A null student id becomes an empty string, so the
                                            // list always has one entry per student.
                                            imgFragment.students()?.forEach { student ->
                                                students.add(student.id() ?: "")
                                            }

                                            datas.add(Image(
                                                    imgFragment.id(),
                                                    imgFragment.url(),
                                                    imgFragment.rotation().toFloat(),
                                                    false,
                                                    width = imgFragment.width().toInt(),
                                                    height = imgFragment.height().toInt(),
                                                    child_ids = students))

                                        } else if (videoFragment != null) {

                                            videoFragment.students()?.forEach { student ->
                                                students.add(student.id() ?: "")
                                            }

                                            // The tagged student ids are attached to the Video,
                                            // not to the cover Image built from it.
                                            val video = Video(
                                                    videoFragment.id(),
                                                    videoFragment.url(),
                                                    videoFragment.rotation().toFloat(),
                                                    videoFragment.duration().toLong(),
                                                    child_ids = students)

                                            // A video is shown as its cover image, marked with
                                            // isVideoCover and carrying the Video so the view can
                                            // tell it apart from a plain photo.
                                            datas.add(Image(
                                                    videoFragment.image().id(),
                                                    videoFragment.image().url(),
                                                    videoFragment.image().rotation().toFloat(),
                                                    false,
                                                    width = videoFragment.image().width().toInt(),
                                                    height = videoFragment.image().height().toInt(),
                                                    isVideoCover = true,
                                                    video = video))
                                        }
                                    }

                                    mView?.setImages(datas)

                                    // Missing student lists count as 0; for example, three
                                    // collected and no unCollectStudents list gives
                                    // setCollections(3, 0).
                                    val collects = it.collectStudents()?.size ?: 0
                                    val uncollects = it.unCollectStudents()?.size ?: 0

                                    mView?.setCollections(collects, uncollects)
                                }

                                // Here `it` is the outer result again, not the activity from the
                                // let block above, so this catches a result that came back without
                                // an activity.
                                if (it.activity() == null)
                                    mView?.onLoadFinish(ListResult.NO_DATA)

                            } else
                                mView?.onLoadFinish(ListResult.NO_DATA)

                            mView?.onRefresh(false)
                        }
                        ,
                        Consumer {
                            mView?.onRefresh(false)

                            val gson = Gson()
                            // Reads the error code from the cause's message, treated as a GraphQL
                            // error JSON body, using the first error's extensions code. A message
                            // that is not valid JSON, or any missing link in the chain, leaves
                            // code null.
                            val code = try {
                                gson.fromJson(it.cause?.message, GraphErrorResponse::class.java)?.errors?.firstOrNull()?.extensions?.code
                            } catch (e: JsonSyntaxException) {
                                null
                            }

                            // 70403: server denied access to this feed
                            if (code == 70403)
                                // Any other code, or no code at all, is shown as a network
                                // failure.
                                mView?.onLoadFinish(ListResult.NO_PERMISSION)
                            else
                                mView?.onLoadFinish(ListResult.NO_INTERNET)

                            Sentry.capture(it)
                            it?.printStackTrace()
                        }
                )
        addSubscription(disposable)
    }

    /**
     * The model's boolean result goes straight to the view, and an error is reported as false.
     * This request does not use the refresh indicator.
     */
    override fun deleteFeed(feedId: String, withCollections: Boolean) {
        checkViewAttached()

        val disposable = mModel.deleteFeed(feedId, withCollections)!!
                .subscribe(
                        Consumer {
                            mView?.onDeletedFinish(it)
                        }
                        ,
                        Consumer {
                            mView?.onDeletedFinish(false)
                            Sentry.capture(it)
                            it.printStackTrace()
                        }
                )
        addSubscription(disposable)
    }

    /**
     * Turns the refresh indicator on. Success passes the result to onAddPhotoFinish, and only the
     * error consumer clears the indicator here.
     */
    override fun addPhoto(images: ArrayList<Image>, feedId: String, title: String, withOutWiFi: Boolean) {
        checkViewAttached()
        mView?.onRefresh(true)

        val disposable = mModel.addPhoto(images, feedId, title, withOutWiFi)
                .subscribe(
                        Consumer {
                            mView?.onAddPhotoFinish(it)
                        }
                        ,
                        Consumer {
                            it.printStackTrace()
                            Sentry.capture(it)
                            mView?.onRefresh(false)
                        }
                )
        addSubscription(disposable)
    }

    /**
     * The title and content may be null. Success forwards the model's result, and an error reports
     * false.
     */
    override fun updateTeacherActivityDate(id: String, feedTitle: String?, feedContent: String?, feedDate: String) {
        checkViewAttached()

        val disposable = mModel.updateTeacherActivityDate(id, feedTitle, feedContent, feedDate)
                .subscribe(
                        Consumer {
                            mView?.onUpdateFinish(it)
                        }
                        ,
                        Consumer {
                            mView?.onUpdateFinish(false)
                            it.printStackTrace()
                            Sentry.capture(it)
                        }
                )
        addSubscription(disposable)
    }

    override fun genShortUrl(token: String, title: String, url: String) {
        checkViewAttached()
        val disposable = mModel.genShortUrl(token, title, url)
                .subscribe(
                        Consumer {
                            // Parses the response's string form into a map and reads "short_url".
                            // A missing or non-string value gives "", the same value the error
                            // path sends, so the view receives an empty string for any failure.
                            val shortUrl = JsonToMapList.getMap(it.toString())?.get("short_url") as? String
                            mView?.onShortUrl(shortUrl ?: "")
                        }
                        ,
                        Consumer {
                            mView?.onShortUrl("")
                            it.printStackTrace()
                            Sentry.capture(it)
                        }
                )
        addSubscription(disposable)
    }
}
