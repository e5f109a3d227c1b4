/*
 * Shows a feed's images in a three-column grid and opens a browser screen when one is tapped. The
 * caller hands over the image and child lists through static fields in the companion, and
 * everything else through intent extras. onCreate copies those lists into instance fields and
 * fills the adapter. A tap passes the lists to CollectCenter before starting BrowserActivity. An
 * IMAGE_REFRESH event reloads the images from CollectCenter and diffs them into the grid. The
 * presenter is attached in onCreate and detached in onDestroy, and most of its view callbacks are
 * empty here.
 */
package com.obviro.teacher.home.book.feeds.feed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.browser.BrowserActivity
import com.obviro.teacher.browser.CollectCenter
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.QrcodeFeedInfo
import com.obviro.teacher.components.diffCallbacks.ImageDiffCallback
import com.obviro.teacher.components.utils.setClick
import kotlinx.android.synthetic.main.activity_feed_images.*

class FeedImagesActivity : BaseActivity(), FeedContract.IView,
     GridImageAdapter.ImageItemClickListener {

    // These static fields hold the lists between start and onCreate, so start must run before the
    // activity is created. Assigning them keeps references to the caller's list objects rather
    // than copies.
    companion object {
        private var IMAGES = ArrayList<Image>()
        private var CHILDREN = ArrayList<Child>()

        fun start(
            context: Context,
            feedId: String,
            feedTeacherId: String,
            images: ArrayList<Image>,
            children: ArrayList<Child>,
            isHasSpecialStyle: Boolean = false,
            isExample: Boolean = false,
            qrcodeFeedInfo: QrcodeFeedInfo? = null
        ) {
            // The lists are stored before startActivity because onCreate reads them later and they
            // are not put into the intent.
            IMAGES = images
            CHILDREN = children

            val intent = Intent(context, FeedImagesActivity::class.java)
            intent.putExtra("feedId", feedId)
            intent.putExtra("feedTeacherId", feedTeacherId)
            intent.putExtra("isHasSpecialStyle", isHasSpecialStyle)
            intent.putExtra("isExample", isExample)
            intent.putExtra("qrcodeFeedInfo", qrcodeFeedInfo)
            context.startActivity(intent)
        }
    }

    private lateinit var imageAdapter: GridImageAdapter
    private lateinit var presenter: FeedContract.IPresenter
    private var qrcodeFeedInfo: QrcodeFeedInfo? = null

    private var children = ArrayList<Child>()
    private var images = ArrayList<Image>()

    // Calls the default body declared in FeedContract.IView explicitly, so that implementation
    // runs for this activity.
    override fun onShortUrl(url: String) {
        super<FeedContract.IView>.onShortUrl(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_images)

        presenter = FeedPresenter(FeedModel())
        presenter.attachView(this)

        // This may be null when the caller passed no QrcodeFeedInfo, and it is forwarded unchanged
        // to BrowserActivity on a tap.
        qrcodeFeedInfo = intent.getParcelableExtra("qrcodeFeedInfo")

        finish_feed_images?.setClick {
            finish()
        }

        feed_images_list?.layoutManager = GridLayoutManager(this, 3)
        imageAdapter = GridImageAdapter(
            this, FeedTypeEnum.TEACHER_ACTIVITY, 300,
            showAdd = false
        )
        imageAdapter.setImageItemClickListener(this)
        feed_images_list?.adapter = imageAdapter

        // Both lists are picked up from the companion here, so a later start call that reassigns
        // IMAGES does not change this instance.
        images = IMAGES
        children = CHILDREN
        // Diffing against an empty list makes every image an insertion on the first fill.
        imageAdapter.setItems(images, ImageDiffCallback(arrayListOf(), images))
    }

    override fun onItemClick(view: View, position: Int, image: Image, viewMore: Boolean) {
        // CollectCenter receives this screen's current lists before the browser opens, and
        // refreshData later reads its images back.
        CollectCenter.getCleanInstance(children, images, null) {}
        BrowserActivity.actionStart(
            this, intent.getStringExtra("feedId") ?: "",
            position, 207,
            intent.getStringExtra("feedTeacherId") ?: "",
            intent.getBooleanExtra("isHasSpecialStyle", false),
            hideAction = intent.getBooleanExtra("isExample", false),
            qrcodeFeedInfo = qrcodeFeedInfo
        )
    }

    override fun onRefresh(refreshing: Boolean) {}

    override fun setFeed(feed: Any) {}

    // The new list is diffed against what the adapter currently shows, so only the changed cells
    // update. The images field is left unchanged.
    override fun setImages(images: ArrayList<Image>) {
        val oldImages = imageAdapter.currentItems
        imageAdapter.setItems(images, ImageDiffCallback(oldImages, images))
    }

    override fun onLoadFinish(result: ListResult) {}

    override fun onAddActionClick() {}

    override fun setCollections(collectedSize: Int, unCollectedSize: Int) {}

    override fun onUpdateFinish(result: Boolean) {}

    override fun onAddPhotoFinish(result: Boolean) {}

    override fun onDeletedFinish(result: Boolean) {}

    private fun refreshData() {
        // Replacing the field means a later tap passes the refreshed list to CollectCenter and
        // BrowserActivity.
        images = CollectCenter.getImages()
        val oldImages = imageAdapter.currentItems
        imageAdapter.setItems(images, ImageDiffCallback(oldImages, images))
    }

    override fun onNewEvent(msg: Message) {
        super.onNewEvent(msg)
        when (msg.what) {
            Events.IMAGE_REFRESH -> refreshData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }
}
