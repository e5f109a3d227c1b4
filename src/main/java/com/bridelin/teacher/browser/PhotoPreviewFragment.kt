/*
 * Shows one Image in a zoomable PreviewImageView, reading the image from the fragment arguments.
 * When the view is created, it sets fit-to-screen display and a gray background, routes tap and
 * long-press gestures to the listener fields, and starts loading the path with its rotation. The
 * loader reports back through onFinish, which sets the flag read by isPhotoLoadFinish and switches
 * the background to white. rotateImage stores a new Image and reloads it into the same view.
 */
package com.bridelin.teacher.browser

import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Priority
import com.bridelin.teacher.App
import com.bridelin.teacher.R
import com.bridelin.teacher.compontents.base.BaseFragment
import com.bridelin.teacher.compontents.data.Image
import com.bridelin.teacher.compontents.utils.PhotoLoadFinishListener
import com.bridelin.teacher.compontents.utils.loadUrl
import com.bridelin.teacher.compontents.widgets.PreviewImageView
import it.sephiroth.android.library.imagezoom.ImageViewTouch
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase

class PhotoPreviewFragment : BaseFragment() ,PhotoLoadFinishListener{

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_image_preview, container, false)
    }

    /**
     * Both listeners are read when the gesture happens, so setting them after the view exists
     * still takes effect; a null listener means the gesture is ignored.
     */
    private var mLongClickListener: View.OnLongClickListener? = null
    private var mSingleTapListener: View.OnClickListener? = null

    companion object {
        val ITEM = "ITEM"
        /**
         * The Image goes into the arguments Bundle, so it is still there when the system recreates
         * the fragment.
         */
        fun newInstance(image: Image): PhotoPreviewFragment {
            val fragment = PhotoPreviewFragment()
            val bundle = Bundle()
            bundle.putParcelable(ITEM, image)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val metric = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metric)
        // Passed only to the first load below; it stays zero when there is no activity, because
        // the metrics are then never filled.
        val mScreenWidthPixels = metric.widthPixels

        requireView().findViewById<PreviewImageView>(R.id.image_touch).setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN)
        requireView().findViewById<PreviewImageView>(R.id.image_touch).setBackgroundColor(ContextCompat.getColor(App.instance, R.color.gray_background))
        requireView().findViewById<PreviewImageView>(R.id.image_touch).setSingleTapListener(object : ImageViewTouch.OnImageViewTouchSingleTapListener {
            override fun onSingleTapConfirmed() {
                if (mSingleTapListener != null) {
                    mSingleTapListener!!.onClick(requireView().findViewById(R.id.image_touch))
                }
            }
        })
        requireView().findViewById<PreviewImageView>(R.id.image_touch).setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                if (mLongClickListener != null) {
                    mLongClickListener!!.onLongClick(requireView().findViewById(R.id.image_touch))
                }
                return false
            }
        })
        // Without an Image argument nothing loads, and the flag stays false.
        var item: Image? = arguments?.getParcelable(ITEM)
        if (item != null) {
            photoLoadFinish = false
            requireView().findViewById<PreviewImageView>(R.id.image_touch).loadUrl(context,
                item.path,
                0F,
                null,
                item.rotation,
                false,
                false,
                Priority.HIGH,
                this,
                mScreenWidthPixels
            )
        }
    }

    /**
     * Volatile, so a write in onFinish is seen by reads on other threads.
     */
    @Volatile
    private var photoLoadFinish: Boolean = false

    fun isPhotoLoadFinish(): Boolean {
        return photoLoadFinish
    }

    fun rotateImage(item: Image) {
        // Writing the Image back into the arguments means a view rebuilt later loads this version;
        // if the arguments are null, nothing is stored.
        arguments?.putParcelable(ITEM, item)

        photoLoadFinish = false
        // requireView throws unless the fragment's view exists, so this must only be called while
        // the view is alive.
        requireView().findViewById<PreviewImageView>(R.id.image_touch).loadUrl(context,
            item.path,
            0F,
            null,
            item.rotation,
            false,
            false,
            Priority.HIGH,
            this
        )
    }

    fun setOnClickListener(listener: View.OnClickListener?) {
        mSingleTapListener = listener
    }

    fun setOnLongClickListener(listener: View.OnLongClickListener?) {
        mLongClickListener = listener
    }

    override fun onFinish() {
        photoLoadFinish = true
        val activity: FragmentActivity? = this.activity
        if (activity != null)
            // The background change goes through runOnUiThread so it runs on the main thread; the
            // view may be gone by then, hence the safe calls.
            activity.runOnUiThread(object : Runnable {
                override fun run() {
                    view?.findViewById<PreviewImageView>(R.id.image_touch)
                        ?.setBackgroundColor(ContextCompat.getColor(App.instance, R.color.white))
                }
            })
    }
}
