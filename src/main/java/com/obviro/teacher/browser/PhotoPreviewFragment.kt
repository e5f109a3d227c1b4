/*
 * Shows one media item full screen, either as a looping video or as a zoomable image, taken from
 * the Parcelable stored under ITEM in the fragment arguments. onViewCreated picks the source: the
 * video path for video items, a cached original for cloud images, or a screen-width preview
 * otherwise, offering a button that fetches and swaps in the original. Image loads report back
 * through onFinish, which sets the volatile load flag that isPhotoLoadFinish exposes; rotateImage
 * clears it and reloads. The host's tap and long-press listeners are stored and forwarded from the
 * views, and the player follows the resume, pause and destroy callbacks.
 */
package com.obviro.teacher.browser

import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.bumptech.glide.Priority
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.base.DataListener
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.fromCloud
import com.obviro.teacher.components.utils.ImageCacheUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.PhotoLoadFinishListener
import com.obviro.teacher.components.utils.SingleCallback
import com.obviro.teacher.components.utils.UiThreadExecutor
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.widgets.PreviewImageView
import com.obviro.teacher.components.widgets.video.ExoPlayerListener

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase

class PhotoPreviewFragment : BaseFragment(), PhotoLoadFinishListener {

    /**
     * Volatile so a reader calling isPhotoLoadFinish on another thread sees the value written by
     * onFinish; it is false from the start of each load until the loader calls back.
     */
    @Volatile
    private var photoLoadFinish: Boolean = false

    private var mSingleTapListener: View.OnClickListener? = null
    private var mLongClickListener: View.OnLongClickListener? = null
    /**
     * Only set for screen-width preview loads, so that onDestroy can detach this fragment from the
     * options' listener.
     */
    private var ops: ImageOptions? = null

    /**
     * Stays null for image-only items, which is why every lifecycle use goes through a safe call.
     */
    private var exoPlayer: SimpleExoPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_image_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment has no activity, the metrics stay at their default and a width of 0 is
        // passed to the preview loads below.
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        val mScreenWidth = dm.widthPixels
        view.findViewById<PreviewImageView>(R.id.image_touch).displayType = ImageViewTouchBase.DisplayType.FIT_TO_SCREEN
        // The listener field is read at tap time, so setOnClickListener may be called before or
        // after the view exists.
        view.findViewById<PreviewImageView>(R.id.image_touch).setSingleTapListener { mSingleTapListener?.onClick(view.findViewById(R.id.image_touch)) }
        // Returning false leaves the long click unconsumed; the host listener always receives the
        // image view.
        view.findViewById<PreviewImageView>(R.id.image_touch).setOnLongClickListener {
            mLongClickListener?.onLongClick(view.findViewById(R.id.image_touch))
            false
        }
        // Long presses on the media container are forwarded with the image view too, so the host
        // sees one source view for both.
        view.findViewById<FrameLayout>(R.id.media_content).setOnLongClickListener {
            mLongClickListener?.onLongClick(view.findViewById(R.id.image_touch))
            false
        }

        val image = arguments?.getParcelable<Image>(ITEM)
        if (image != null) {
            photoLoadFinish = false
            // Video items have no original image to fetch, so the button is hidden.
            if (image.video != null) {
                initVideoPlay(image.video?.path)
                view.findViewById<PlayerView>(R.id.video_preview)?.visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.look_origin_image).visibility = View.GONE
            } else {
                view.findViewById<PlayerView>(R.id.video_preview)?.visibility = View.GONE
                // Only cloud images with a non-blank id look for a cached original; everything
                // else loads its preview directly.
                if (!image.id.isNullOrBlank() && image.fromCloud()) {
                    // cloud image: show the cached original if present, otherwise a preview
                    ImageCacheUtil.getImageFromCache(App.context, image.path ?: "", object : DataListener<String> {
                        override fun onComplete(result: String) {
                            // A non-blank result is a cached original, loaded without a target
                            // width; a blank result means none is cached yet, so the preview loads
                            // and the button is shown.
                            if (result.isNotBlank()) {
                                view.findViewById<PreviewImageView>(R.id.image_touch)?.loadUrl(ImageOptions(result, rotation = image.rotation, priority = Priority.HIGH, listener = this@PhotoPreviewFragment))
                                view.findViewById<TextView>(R.id.look_origin_image).visibility = View.GONE
                            } else {
                                // Requires a non-null path; an empty path falls back to url.
                                val url = if (image.path!!.isEmpty()) image.url else image.path
                                // The screen width is passed as the target width, e.g. 1080 on a
                                // 1080-pixel-wide screen, and the options are kept for onDestroy.
                                ops = ImageOptions(url, rotation = image.rotation, priority = Priority.HIGH, width = mScreenWidth, listener = this@PhotoPreviewFragment)
                                view.findViewById<PreviewImageView>(R.id.image_touch)?.loadUrl(ops!!)
                                view.findViewById<TextView>(R.id.look_origin_image).visibility = View.VISIBLE
                            }
                        }
                    })
                } else {
                    view.findViewById<TextView>(R.id.look_origin_image).visibility = View.GONE
                    val url = if (image.path!!.isEmpty()) image.url else image.path
                    ops = ImageOptions(url, rotation = image.rotation, priority = Priority.HIGH, width = mScreenWidth, listener = this@PhotoPreviewFragment)
                    view.findViewById<PreviewImageView>(R.id.image_touch)?.loadUrl(ops!!)
                }
            }
        }
        // downloads the original image into the cache and shows it
        view.findViewById<TextView>(R.id.look_origin_image)?.setOnClickListener {
            // Uses the item read when the view was created; with no item the click does nothing.
            val currentImage = image
            if (currentImage != null) {
                val url = if (currentImage.path!!.isEmpty()) currentImage.url else currentImage.path
                // The progress value is ignored; each callback schedules a reload of the saved
                // path on the UI thread after a 1000 ms delay, with no load listener, so
                // photoLoadFinish is not set by this load.
                ImageCacheUtil.saveImageToCache(App.context, url, object : SingleCallback<String, Int> {
                    override fun onSingleCallback(path: String, progress: Int) {
                        UiThreadExecutor.runTask("UpdateImage", Runnable {
                            view.findViewById<PreviewImageView>(R.id.image_touch)?.loadUrl(ImageOptions(path, rotation = currentImage.rotation, priority = Priority.HIGH))
                            view.findViewById<TextView>(R.id.look_origin_image)?.visibility = View.GONE
                        }, 1000)
                    }
                })
            }
        }
    }

    /**
     * Must run after the view exists, because it binds the player to the PlayerView through
     * requireView; playback starts only once onResume sets playWhenReady.
     */
    private fun initVideoPlay(videoPath: String?) {
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)
        exoPlayer = ExoPlayerFactory.newSimpleInstance(activity, trackSelector)
        requireView().findViewById<PlayerView>(R.id.video_preview).player = exoPlayer
        requireView().findViewById<PlayerView>(R.id.video_preview).hideController()
        val defaultBandwidthMeter = DefaultBandwidthMeter()
        val dataSourceFactory = DefaultDataSourceFactory(activity, Util.getUserAgent(activity, getString(R.string.app_name)), defaultBandwidthMeter)
        val videoSource = ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(videoPath))
        // Wrapping the source makes the clip restart from the beginning when it ends.
        val loopingSource = LoopingMediaSource(videoSource)
        exoPlayer?.addListener(object : ExoPlayerListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
                // Buffering shows the spinner and the image view over the player; ready hides both
                // so the video shows, and other states leave visibility unchanged.
                when (playbackState) {
                    Player.STATE_BUFFERING -> {
                        requireView().findViewById<SpinKitView>(R.id.video_loading)?.visibility = View.VISIBLE
                        requireView().findViewById<PreviewImageView>(R.id.image_touch)?.visibility = View.VISIBLE
                    }
                    Player.STATE_READY -> {
                        requireView().findViewById<SpinKitView>(R.id.video_loading)?.visibility = View.GONE
                        requireView().findViewById<PreviewImageView>(R.id.image_touch)?.visibility = View.GONE
                    }
                }
            }
        })
        exoPlayer?.prepare(loopingSource)
    }

    /**
     * Writes the item back into the arguments so a recreated view loads the rotated item; with no
     * view the flag is reset but nothing loads.
     */
    fun rotateImage(item: Image) {
        arguments?.putParcelable(ITEM, item)
        photoLoadFinish = false
        // Same choice as in onViewCreated, a non-empty path before url, but the load passes no
        // screen width and does not touch ops.
        val url = if (item.path!!.isNotEmpty()) item.path else item.url
        view?.findViewById<PreviewImageView>(R.id.image_touch)?.loadUrl(ImageOptions(url, rotation = item.rotation, priority = Priority.HIGH, listener = this))
    }

    fun setOnClickListener(listener: View.OnClickListener?) {
        mSingleTapListener = listener
    }

    fun setOnLongClickListener(listener: View.OnLongClickListener?) {
        mLongClickListener = listener
    }

    fun isPhotoLoadFinish(): Boolean {
        return photoLoadFinish
    }

    override fun onFinish() {
        photoLoadFinish = true
    }

    override fun onPause() {
        super.onPause()
        // Pausing only clears playWhenReady, so the player keeps its position and resumes from
        // there in onResume.
        exoPlayer?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        exoPlayer?.playWhenReady = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the listener keeps a late load callback from reaching this destroyed fragment.
        ops?.listener = null
        ops = null
        mSingleTapListener = null
        exoPlayer?.release()
    }

    companion object {
        const val ITEM = "ITEM"
        /**
         * The only shown way to supply the item; without ITEM, onViewCreated only wires the
         * listeners.
         */
        fun newInstance(image: Image): PhotoPreviewFragment {
            val fragment = PhotoPreviewFragment()
            val args = Bundle()
            args.putParcelable(ITEM, image)
            fragment.arguments = args
            return fragment
        }
    }

}
