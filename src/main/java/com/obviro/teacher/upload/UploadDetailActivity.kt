/*
 * Shows PublishManager's pending publish queue as a list of upload cells and mirrors upload state
 * in the cancel, continue and pause buttons. onCreate builds the list once from a copy of the
 * queue and then registers one listener for three publish types, and onDestroy removes it again.
 * Listener callbacks switch button visibility, refresh single cells through a payload, or rebind
 * every cell when the pause state flips. The isPause field records which pause flag the cells
 * currently hold, so a full rebind happens only when that flag changes.
 */
package com.obviro.teacher.upload

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.business.PublishManager
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.data.PublishDataCell
import com.obviro.teacher.components.data.PublishObject
import com.obviro.teacher.components.diffCallbacks.AnyDiffCallback
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.utils.setClick

import kotlinx.android.synthetic.main.activity_upload_detail.*

class UploadDetailActivity : BaseActivity() {

    var adapter: FeedUploadAdapter? = null

    // Starts at -1 so the first report, even 0, passes the duplicate check. The value is shared by
    // every object and file, so a new file whose first report equals the previous file's last one
    // is skipped.
    var lastProgress = -1

    // Read once when the activity is built; refreshPauseView compares against it to decide whether
    // cells need rewriting.
    private var isPause = PublishManager.isPause

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_detail)
        initView()
        // Registered after initView, so callbacks meet an adapter that already holds the list.
        registerPublishProgress()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the same listener instance from all three types registered in onCreate.
        unregisterPublishProgress()
    }

    private fun initView() {

        refreshCount()

        // This local shadows the field and reads the manager's current state for the initial
        // buttons and cell flags.
        val isPause = PublishManager.isPause
        if (isPause) {
            tv_cancel.visibility = View.VISIBLE
            tv_continue.visibility = View.VISIBLE
            tv_pause.visibility = View.GONE
        }

        // The ArrayList constructor copies the queue, so building cells iterates a fixed snapshot.
        val objList = ArrayList<PublishObject>(PublishManager.mPublishObjectList)

        val data = ArrayList<PublishDataCell>()

        // Each object gives one header cell with a null image, followed by one cell per image that
        // carries the pause flag. For example, objects with 3 and 1 images give 6 cells.
        for (publishObject in objList) {
            data.add(PublishDataCell(null, publishObject))
            publishObject.images?.forEach {
                data.add(PublishDataCell(it, publishObject, isPause))
            }
        }
        // finish does not return early, so the views below are still set up for an empty list.
        if (objList.size == 0) {
            finish()
        }

        recyclerview?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = FeedUploadAdapter(this)

        adapter?.setHasStableIds(true)
        recyclerview?.adapter = adapter

        (recyclerview?.itemAnimator as? SimpleItemAnimator)?.apply {
            // Turning off change animations keeps the frequent payload updates from animating each
            // cell.
            supportsChangeAnimations = false
        }

        adapter?.apply {
            // The diff compares the adapter's current items with the new cells.
            val diffCallback = AnyDiffCallback(currentItems, data)
            setItems(data, diffCallback)
        }

        iv_back?.setClick {
            onBackPressed()
        }

        tv_cancel?.setClick {
            DialogUtil.showCancelUploadDialog(this) {
                PublishManager.cancelPublish()
            }
        }

        tv_pause?.setClick {
            PublishManager.pausePublish(false)
        }

        tv_continue?.setClick {
            val wifiAvailable = NetWorkUtil.isWifiAvailable()
            val netWorkAvailable = NetWorkUtil.isNetWorkAvailable()
            // Resuming needs Wi-Fi or some network. Otherwise the failure prompt is shown and the
            // upload stays paused.
            if (!wifiAvailable && !netWorkAvailable) {
                //无网络，向用户发起提示
                NetWorkUtil.requestFail()
            } else {
                PublishManager.resumePublish()
            }
        }

    }

    override fun onBackPressed() {
        // 3000120: exit-upload-detail event
        val backMsg = Message.obtain(null, Events.EXIT_UPLOAD_DETAIL)
        EventManager.publishEvent(backMsg)
        finish()
    }

    // A single instance, so the reference registered in onCreate is the one that gets
    // unregistered.
    private val mPublishListener: PublishManager.PublishListener = object : PublishManager.PublishListener {
        override fun onPublishStart(publishObject: PublishObject, file: UploadFile) {
            runOnUiThread {
                tv_cancel.visibility = View.GONE
                tv_continue.visibility = View.GONE
                tv_pause.visibility = View.VISIBLE
                refreshPauseView(false)
            }
        }

        override fun onPublishPause(publishObject: PublishObject, current: Int, fromNoInternet: Boolean) {
            runOnUiThread {
                tv_cancel.visibility = View.VISIBLE
                tv_continue.visibility = View.VISIBLE
                tv_pause.visibility = View.GONE
                refreshPauseView(true)
            }

        }

        override fun onPublishStop(publishObject: PublishObject) {
            runOnUiThread {
                tv_cancel.visibility = View.VISIBLE
                tv_continue.visibility = View.GONE
                tv_pause.visibility = View.GONE
            }
        }

        override fun onPublishProgressChanged(publishObject: PublishObject, progress: Int, file: UploadFile) {
            // The duplicate check runs on the calling thread, before the UI hop.
            if (progress == lastProgress) return
            lastProgress = progress

            runOnUiThread {
                adapter?.apply {
                    // At 100 the count is refreshed and the object's header cell, the one with a
                    // null image, is redrawn. Below 100 the cell whose image or video path matches
                    // the file's local path is redrawn instead.
                    if (progress == 100) {
                        refreshCount()
                        val index = currentItems.indexOfFirst { it.publishObject == publishObject && it.image == null }
                        if (index >= 0) {
                            notifyItemChanged(currentItems.indexOf(currentItems[index]), 1)
                        }
                    } else {
                        val index = currentItems.indexOfFirst { it.publishObject == publishObject && (file.localPath == it.image?.path || file.localPath == it.image?.video?.path) }
                        if (index >= 0) {
                            notifyItemChanged(currentItems.indexOf(currentItems[index]), 1)
                        }
                    }
                }

                tv_cancel.visibility = View.GONE
                tv_continue.visibility = View.GONE
                tv_pause.visibility = View.VISIBLE

            }
        }

        override fun onPublishAllCompleted() {
            // Waits 1000 ms and leaves only if the queue is then null or empty.
            tv_cancel?.postDelayed({
                if (PublishManager.mPublishObjectList.isNullOrEmpty()) {
                    onBackPressed()
                }
            }, 1000)
        }

        override fun onPublishCompleted() {

        }
    }

    private fun registerPublishProgress() {
        PublishManager.registerPublishListener(PublishType.HOMEWORK, mPublishListener)
        PublishManager.registerPublishListener(PublishType.FEED, mPublishListener)
        PublishManager.registerPublishListener(PublishType.HABIT_CLOCK, mPublishListener)
    }

    private fun unregisterPublishProgress() {
        PublishManager.unRegisterPublishListener(PublishType.FEED, mPublishListener)
        PublishManager.unRegisterPublishListener(PublishType.HOMEWORK, mPublishListener)
        PublishManager.unRegisterPublishListener(PublishType.HABIT_CLOCK, mPublishListener)
    }

    fun refreshCount() {
        // A null list shows as "null" in the count text.
        tv_count.text = "剩余 ${PublishManager.mPublishObjectList?.size} 条"
    }

    fun refreshPauseView(pause: Boolean) {
        // Does nothing when the state is unchanged. Otherwise it writes the flag into every cell
        // and rebinds the whole list.
        if (pause != isPause) {
            isPause = pause
            adapter?.apply {
                currentItems?.forEach {
                    it.isPasue = isPause
                }
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        fun start(context: Context?){
            // A null context starts nothing.
            context?.run {
                startActivity(Intent(context, UploadDetailActivity::class.java))
            }

        }
    }

}
