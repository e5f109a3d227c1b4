/*
 * Shows a single ID photo, taken from a PreviewImage in the arguments bundle, in a zoomable view
 * sized to the screen width minus a margin. newInstance stores the image, and onViewCreated reads
 * it, asks ImageCacheUtil for a cached copy, then loads either that copy or the remote URL. While
 * only the remote URL is shown, a look-origin button stays visible; tapping it saves the image to
 * the cache and swaps in the saved path. Host callbacks for taps and update clicks live in two
 * fields and are read only when a click happens, so setting them any time before then is enough.
 */
package com.obviro.teacher.home.album.special

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Priority
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.base.DataListener
import com.obviro.teacher.components.data.PreviewImage
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.ImageCacheUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.PhotoLoadFinishListener
import com.obviro.teacher.components.utils.SingleCallback
import com.obviro.teacher.components.utils.UiThreadExecutor
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.PreviewImageView
import it.sephiroth.android.library.imagezoom.ImageViewTouch
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase

class IdPhotoPreviewFragment : BaseFragment(), PhotoLoadFinishListener {

    /**
     * Called for a confirmed single tap on the image and for a click on the content layout; null
     * means those taps do nothing.
     */
    private var mSingleTapListener: View.OnClickListener? = null
    /**
     * Receives the shown PreviewImage when the update row is clicked; null makes the click a
     * no-op.
     */
    private var mUpdateClickListener: OnItemClickListener? = null

    companion object {
        const val ITEM = "ITEM"
        /**
         * Arguments are used instead of constructor parameters so the image survives the fragment
         * being recreated; onViewCreated reads it back under the ITEM key.
         */
        fun newInstance(image: PreviewImage): IdPhotoPreviewFragment {
            val fragment = IdPhotoPreviewFragment()
            val args = Bundle()
            args.putParcelable(ITEM, image)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_id_photo_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the zoomable view scaled to fit inside its bounds.
        requireView().findViewById<PreviewImageView>(R.id.image_touch).displayType =
            ImageViewTouchBase.DisplayType.FIT_TO_SCREEN
        requireView().findViewById<PreviewImageView>(R.id.image_touch).setSingleTapListener(object :
            ImageViewTouch.OnImageViewTouchSingleTapListener {
            override fun onSingleTapConfirmed() {
                mSingleTapListener?.onClick(requireView().findViewById(R.id.image_touch))
            }
        })

        // The content layout forwards its own view, so the host can tell which area was tapped.
        requireView().findViewById<LinearLayout>(R.id.content_layout).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                mSingleTapListener?.onClick(requireView().findViewById(R.id.content_layout))
            }
        })
        // With no image in the arguments, the view is still sized but nothing is loaded and no
        // click handlers except the tap handlers are attached.
        val image: PreviewImage? = arguments?.getParcelable<PreviewImage>(ITEM)
        val imageTouch = requireView().findViewById<PreviewImageView>(R.id.image_touch)
        val params = imageTouch.layoutParams as FrameLayout.LayoutParams
        // For example, a screen 1080 px wide with the 32 dp margin resolving to 96 px gives a
        // width of 984 and then a height of 984 * 7 / 5 = 1377 after truncation.
        params.width = DensityUtil.getScreenWidth(imageTouch.context) - DensityUtil.dip2px(32F)
        // ID photos are shown in a 5:7 width-to-height ratio
        params.height = (params.width * 7.0 / 5).toInt()
        imageTouch.layoutParams = params
        if (image != null) {
            ImageCacheUtil.getImageFromCache(
                App.context,
                image.url,
                object : DataListener<String> {
                    override fun onComplete(result: String) {
                        // A non-blank result is used as the cached image source, so the
                        // look-origin button is hidden; a blank result falls back to the remote
                        // URL.
                        if (result.isNotBlank()) {
                            requireView().findViewById<PreviewImageView>(R.id.image_touch)
                                .loadUrl(
                                    ImageOptions(
                                        result,
                                        priority = Priority.HIGH
                                    )
                                )
                            requireView().findViewById<TextView>(R.id.look_origin_image).visibility = View.GONE
                        } else {
                            // The remote load passes the computed view width, unlike the cached
                            // path, which is loaded without a size.
                            requireView().findViewById<PreviewImageView>(R.id.image_touch)
                                .loadUrl(
                                    ImageOptions(
                                        image.url, priority = Priority.HIGH, width = params.width
                                    )
                                )
                            requireView().findViewById<TextView>(R.id.look_origin_image).visibility = View.VISIBLE
                        }
                    }
                })

            requireView().findViewById<TextView>(R.id.look_origin_image)?.setOnClickListener {
                // Once the save reports a path, the view is reloaded from that path and the button
                // is hidden.
                ImageCacheUtil.saveImageToCache(App.context, image.url, object : SingleCallback<String, Int> {
                    override fun onSingleCallback(path: String, progress: Int) {
                        UiThreadExecutor.runTask("UpdateImage", Runnable {
                            // The safe call on view skips the update when the fragment's view is
                            // already gone by the time the task runs.
                            this@IdPhotoPreviewFragment.view?.findViewById<PreviewImageView>(R.id.image_touch)?.loadUrl(
                                ImageOptions(
                                    path,
                                    priority = Priority.HIGH
                                )
                            )
                            this@IdPhotoPreviewFragment.view?.findViewById<TextView>(R.id.look_origin_image)
                                ?.visibility = View.GONE
                        }, 1000L)
                    }
                })
            }

            requireView().findViewById<TextView>(R.id.tv_name).text =
                image.name
            // Passes the PreviewImage read from the arguments to the host's update listener.
            requireView().findViewById<LinearLayout>(R.id.ll_update).setClick {
                mUpdateClickListener?.onUpdateClick(image)
            }
        }
    }

    fun setOnClickListener(listener: View.OnClickListener?) {
        mSingleTapListener = listener
    }

    fun setOnUpdateClickListener(listener: OnItemClickListener?) {
        mUpdateClickListener = listener
    }

    /**
     * Implemented by the host to react when the user asks to replace the shown photo.
     */
    interface OnItemClickListener {

        fun onUpdateClick(item: PreviewImage)
    }

    /**
     * Load-finish notifications are accepted and ignored.
     */
    override fun onFinish() {
    }
}
