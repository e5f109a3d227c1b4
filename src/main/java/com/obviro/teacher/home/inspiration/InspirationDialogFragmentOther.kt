package com.obviro.teacher.home.inspiration

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.github.ielse.imagewatcher.ImageWatcher
import com.github.ielse.imagewatcher.MImage
import com.obviro.library.api.fragment.InspirationNotice
import com.obviro.library.api.fragment.InspirationShare
import com.obviro.library.api.fragment.InspirationTask
import com.obviro.library.business.UserManager
import com.obviro.teacher.R
import com.obviro.teacher.browser.PlayVideoActivity
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.data.Expandable
import com.obviro.teacher.components.domain.UseCaseHandler
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.widgets.bubble.BubbleLayout
import com.obviro.teacher.home.inspiration.domain.model.Inspiration
import kotlin.jvm.internal.Ref

/**
 * Presents an inspiration in a dialog
 */
class InspirationDialogFragment : DialogFragment() {
    /**
     * lazy accepts any () -> T, so the PresenterFactory object serves as the initializer and runs
     * on first access.
     */
    private val mPresenter: InspirationPresenter by lazy(PresenterFactory)

    /**
     * Read on first access; checkNotNull throws IllegalStateException if UserManager has no kind
     * id at that moment.
     */
    private val kindId: String by lazy(KindIdProvider)

    private var toDownloadUrl: String = ""

    private object PresenterFactory: () -> InspirationPresenter {
        override fun invoke(): InspirationPresenter {
            return InspirationPresenter(UseCaseHandler.getInstance())
        }
    }

    // Saves the picture picked by the last long press
    private fun savePhoto() {
        mPresenter.savePhoto(toDownloadUrl)
    }

    /*
     * Click listeners
     */
    fun onCommonStyleClick(uri: String) {
        // Opens the common style page, then commits an event carrying the same URI.
        WebActivity.start(requireContext(), uri = uri)

        InspirationStandardCommonEvent(uri).commit()
    }

    fun onSpecialStyleClick(uri: String) {
        // The special style page is opened with an HTML body built by HtmlUtil from PrefUtils,
        // followed by a topic event.
        WebActivity.start(
                requireContext(),
                uri = uri,
                body = HtmlUtil.getAuthenticatedHtml(PrefUtils.getAuthenticatedHtml())
        )

        InspirationStandardTopicEvent(uri).commit()
    }

    fun onSelected(ins: Inspiration) {
        // The selection event is committed before the activity check, so it is recorded even when
        // no activity is attached and nothing opens.
        SelectInspirationEvent(ins.id, "detailPage").commit()

        val ctx: Context? = activity ?: null
        if (ctx != null) {
            val topicUrl = ins.specialStyle.uri()

            ShowSelectedTopicsActivity.start(ctx as BaseActivity, listOf(ins), topicUrl)
        }
    }

    fun onPutIn(ins: Inspiration) {
        val ctx = activity ?: null
        // A null fragmentPutInLibrary counts as not yet put in.
        val alreadyPut = ins.fragmentPutInLibrary
                ?: false

        // Any of three conditions shows the already-put-in error: no activity, already put in, or
        // InspirationUtils reporting the library subject out of count.
        if (ctx == null || alreadyPut || InspirationUtils.checkOutOfCount(ins.kindergartenLibrary.subjectId)) {
            ToastUtil.Builder.setMessage(R.string.already_putin)
                .toastError()
        } else {
            // The dialog is shown only on a FragmentActivity that is not finishing; otherwise the
            // click does nothing.
            if (ctx is FragmentActivity && !ctx.isFinishing) {
                // 上传到题库
                PutInExampleDialogFragment.newInstance(ins, showEditor = false)
                    .show(ctx.supportFragmentManager, "fragment_put_in_example")

                // 打开了上传到题库得弹窗
                OpenExampleEvent(ins.commonStyle, "inspirationDetail").commit()
            }
        }
    }
    /*
     * End of click listeners
     */

    /*
     * Long press listeners
     */
    private inner class ThumbPictureLongPressListener(private val activity: FragmentActivity)
            : ImageWatcher.OnPictureLongPressListener {

        override fun onPictureLongPress(view: ImageView, image: MImage, i: Int) {
            toDownloadUrl = image.url
            // The stored URL is downloaded only after the user confirms the save dialog.
            DialogUtil.showSaveFileDialog(activity, false) {
                savePhoto()
            }
        }
    }
    /*
     * End of long press listeners
     */

    private inner class ShareClickListener(
            private val anchor: View,
            private val share: InspirationShare,
            private val id: String?) : View.OnClickListener {

        /**
         * Opens the detail screen for a non-null id, using the anchor's context and the current
         * class id; the notice and task listeners below behave the same way.
         */
        override fun onClick(v: View) {
            if (id != null) {
                InspirationDetailActivity.start(id, anchor.context, UserManager.getClazzId(), from = "exampleDialogPage")
            }
        }
    }

    private inner class NoticeClickListener(
            private val anchor: View,
            private val notice: InspirationNotice,
            private val id: String?) : View.OnClickListener {

        override fun onClick(v: View) {
            if (id != null) {
                InspirationDetailActivity.start(id, anchor.context, UserManager.getClazzId(), from = "exampleDialogPage")
            }
        }
    }

    private inner class TaskClickListener(
            private val anchor: View,
            private val task: InspirationTask,
            private val id: String?) : View.OnClickListener {

        override fun onClick(v: View) {
            if (id != null) {
                InspirationDetailActivity.start(id, anchor.context, UserManager.getClazzId(), from = "exampleDialogPage")
            }
        }
    }

    private class WebAction(
            private val context: Context,
            private val ins: Inspiration) : () -> Unit {

        override fun invoke() {
            // Opens the library subject page of the inspiration.
            WebActivity.start(context, ins.kindergartenLibrary.subjectUrl())
        }
    }

    private class PlayVideoAction(
            private val context: Context,
            private val ins: Inspiration): () -> Unit {

        override fun invoke() {
            // Passes the video URL and the cover URL; both are null when the inspiration has no
            // video.
            PlayVideoActivity.actionStart(context, ins.video?.video?.url, ins.video?.url)
        }
    }

    /**
     * Action for cases that need no click behaviour.
     */
    private object NoOpAction: () -> Unit {
        override fun invoke() {}
    }

    private inner class SelectClickListener(
            private val ins: Inspiration,
            private val inspirations: ArrayList<Expandable<Inspiration>>) : View.OnClickListener {
        /**
         * Selection runs first, then the tip bubble is hidden; view!! requires the fragment's view
         * to exist at click time.
         */
        override fun onClick(v: View?) {
            onSelected(ins)
            view!!.findViewById<BubbleLayout>(R.id.detail_action_tip_layout)?.let {
                it.visibility = View.GONE
            }
        }
    }

    private inner class PutInClickListener(
            private val ins: Inspiration,
            private val inspirations: ArrayList<Expandable<Inspiration>>) : View.OnClickListener {
        override fun onClick(v: View?) {
            onPutIn(ins)
        }
    }

    private inner class SpecialStyleClickListener(
            private val ins: Inspiration,
            private val inspirations: ArrayList<Expandable<Inspiration>>) : View.OnClickListener {
        override fun onClick(v: View?) {
            // A null special-style URI leaves the click without effect.
            ins.specialStyle.uri()?.let {
                onSpecialStyleClick(it)
            }
        }
    }

    private inner class CommonStyleClickListener(
            private val ins: Inspiration,
            private val inspirations: ArrayList<Expandable<Inspiration>>) : View.OnClickListener {
        override fun onClick(v: View?) {
            onCommonStyleClick(ins.commonStyle)
        }
    }

    private inner class PositionWidthUpdater(
            private val positionWidth: Ref.IntRef,
            private val inspirations: ArrayList<Expandable<Inspiration>>) : Runnable {
        /**
         * Reads positionWidth.element when it runs, so a value written into the IntRef after
         * posting and before running is the one used for the arrow.
         */
        override fun run() {
            view!!.findViewById<BubbleLayout>(R.id.detail_action_tip_layout)?.let {
                it.setArrowPosition(positionWidth.element)
            }
        }
    }

    private object KindIdProvider: () -> String {
        override fun invoke() = checkNotNull(UserManager.getKindId())
    }
}
