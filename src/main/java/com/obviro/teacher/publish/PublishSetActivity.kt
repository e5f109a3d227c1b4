/*
 * Confirmation screen for a publish: it previews the first media item with a count label, title
 * and content, then gates the publish button through class, kindergarten and class-limit checks
 * before handing the publish object to the presenter. The presenter reports back through
 * publishFinish, which either closes the screen with RESULT_OK and starts the upload or shows a
 * failure tip. Network events arriving through onNewEvent hide that tip again. The companion
 * object holds an inspiration and a garden-library selection shared with other screens, and both
 * are cleared when this activity is destroyed.
 */
package com.obviro.teacher.publish

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import com.obviro.library.SquareImageView
import com.obviro.library.ToastUtils
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.Position
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.utils.setCustomDrawable
import com.obviro.teacher.components.widgets.PublishOptionsView
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.home.garden.select.SelectGardenLibraryUtil
import com.obviro.teacher.home.inspiration.domain.model.Inspiration

/**
 * 描述　: 设置发布信息
 */

class PublishSetActivity : BasePublishActivity(), PublishContract.IView {

    /**
     * The options view is given the presenter before the listeners are wired and the data is
     * shown, so it already has the presenter when the screen first appears.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_publish)
        (findViewById(R.id.publish_options_view) as PublishOptionsView).setPresenter(presenter)

        // One 16dp value converted to pixels is used as both the width and the height of the
        // warning icon drawn left of the failure tip.
        val px = DensityUtil.dip2px(16f)
        findViewById<TextView>(R.id.publish_feed_fail_tip).apply {
            setCustomDrawable(R.mipmap.ic_waring_white, Position.LEFT, px, px)
        }

        initListener()
        initData()
    }

    private fun initData() {
        val images = presenter.publishObject.images
        // The count label appears only for two or more items. Its wording follows the mix of
        // items: with 3 items and no video it uses image_count_str, with 3 videos it uses
        // video_count_str, and with 3 items of which 1 is a video it uses media_count_str. All
        // three show the total of 3.
        if (images.size > 1) {
            (findViewById(R.id.images_count) as TextView).visibility = View.VISIBLE
            val videoCount = images.count { it.video != null }
            if (videoCount == 0) {
                findViewById<TextView>(R.id.images_count).text = getString(R.string.image_count_str, images.size)
            } else if (videoCount == images.size) {
                findViewById<TextView>(R.id.images_count).text = getString(R.string.video_count_str, images.size)
            } else {
                findViewById<TextView>(R.id.images_count).text = getString(R.string.media_count_str, images.size)
            }
        } else {
            (findViewById(R.id.images_count) as TextView).visibility = View.GONE
        }

        // The video mark depends only on the first item, because that item is the one shown as the
        // cover.
        if (images.size > 0 && images[0].video != null) {
            findViewById<ImageView>(R.id.video_mark).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.video_mark).visibility = View.GONE
        }

        // Title and content are filled in only when there is at least one item. With an empty list
        // these views keep their layout defaults.
        if (images.isNotEmpty()) {
            val localImage = images[0]
            val imageOptions = ImageOptions(localImage.path, 4f, rotation = localImage.rotation)
            findViewById<ImageView>(R.id.images_face).loadUrl(imageOptions)
            findViewById<TextView>(R.id.publish_title).text = presenter.publishObject.title
            findViewById<TextView>(R.id.publish_content).text = presenter.publishObject.content
        }
    }

    private fun initListener() {
        findViewById<SquareImageView>(R.id.nav_icon).setClick {
            finish()
        }

        // The checks run in a fixed order, and the first one that fails shows its dialog and ends
        // the click without publishing.
        findViewById<TextView>(R.id.publish_action).setClick {
            val clazz = UserManager.currentClazz
            clazz?.let {
                // 检查班级是否毕业
                if (it.isGraduated) {
                    DialogUtil.showGraduatedDialog(supportFragmentManager)
                    return@setClick
                }
            }

            if (UserManager.currentKindergartenCoEducationDisable == true) {
                DialogUtil.showExpriedDialog(this, supportFragmentManager)
                return@setClick
            }

            // When there is no current kindergarten, both values fall back to 0 and the limit
            // check is skipped, because 1 <= 0 is false. With a maximum of 5, six classes show the
            // dialog, while five pass because the comparison is strictly greater.
            val maxClazzCount = UserManager.currentKind?.maxClazzLimitation() ?: 0
            val currentClazzCount = UserManager.currentKind?.currentClazzsCount() ?: 0
            if (1 <= maxClazzCount && currentClazzCount > maxClazzCount) {
                DialogUtil.showClazzLimitDialog(this, currentClazzCount, maxClazzCount, supportFragmentManager)
                return@setClick
            }

            // The reminder appears only when no subject is chosen, the user has not opted out, and
            // the presenter reports a non-empty subject list. In every other case the publish goes
            // ahead directly.
            if (presenter.publishObject.subjectId == null && !UserConfig.hadIgnorePublishEmptySubjectRemind && !presenter.isEmptySubjectList()) {
                showEmptySubjectTip()
            } else {
                publish()
            }
        }
    }

    private fun showEmptySubjectTip() {
        CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(false)
            .setCancelable(false)
            .setNoTitle(true)
            .setResId(R.layout.no_choose_subject)
            .setWidthPercentage(0.8f)
            .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                override fun rootView(root: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                    val mDialogDismiss = root.findViewById<ImageView>(R.id.dialog_dismiss)
                    val check = root.findViewById<CheckBox>(R.id.dialog_check)
                    val mDirectPublish = root.findViewById<TextView>(R.id.dialog_direct_publish)
                    val mSelectSubject = root.findViewById<TextView>(R.id.dialog_select_subject)
                    mDialogDismiss?.setOnClickListener {
                        dismissDialog(dialog, check)
                    }
                    mDirectPublish?.setOnClickListener {
                        dismissDialog(dialog, check)
                        publish()
                    }
                    mSelectSubject?.setOnClickListener {
                        dismissDialog(dialog, check)
                        ChooseSubjectActivity.actionStart(this@PublishSetActivity)
                    }
                }

                // Each way of closing the dialog saves the checkbox state. A checked box
                // suppresses later reminders, and an unchecked one sets the flag back to false.
                private fun dismissDialog(dialog: DialogFragment, checkbox: CheckBox) {
                    dialog.dismiss()
                    UserConfig.hadIgnorePublishEmptySubjectRemind = checkbox.isChecked
                }

            }).show(supportFragmentManager)
    }

    /**
     * When the network check fails, nothing is sent from here.
     */
    private fun publish() {
        if (NetWorkUtil.checkNetwork()) {
            presenter.publish(presenter.publishObject, true)
        }
    }

    /**
     * The resume is forwarded to the options view every time the screen comes back to the
     * foreground, including after ChooseSubjectActivity opened from the reminder dialog.
     */
    override fun onResume() {
        super.onResume()
        (findViewById(R.id.publish_options_view) as PublishOptionsView).onResume()
    }

    /**
     * On success, two events are broadcast and RESULT_OK is set before uploadStart and finish. On
     * failure, the screen stays open with the tip visible and a no-network toast.
     */
    override fun publishFinish(success: Boolean) {
        if (success) {
            EventManager.publishEvent(Message.obtain(null, Events.PUBLISH_ACTIVITY_FINISH))
            EventManager.publishEvent(Message.obtain(null, Events.PUBLISH_ACTIVITY_SHOW_CARD_TIPS))
            setResult(RESULT_OK)
            uploadStart()
            finish()
        } else {
            findViewById<TextView>(R.id.publish_feed_fail_tip).visibility = View.VISIBLE
            ToastUtils.toast(getString(R.string.no_network_tip))
        }
    }

    override fun onNewEvent(msg: Message) {
        when (msg.what) {
            Events.NETWORK_NOW_MOBILE,
            Events.NETWORK_NOW_WIFI,
            -> {
                // The tip is hidden on the UI thread because the view change is posted there
                // rather than done on the thread that delivers the event.
                runOnUiThread {
                    findViewById<TextView>(R.id.publish_feed_fail_tip).visibility = View.GONE
                }
            }
            Events.PUBLISH_SELECT_ONE_CHILD -> {
                ToastUtils.toast(getString(R.string.one_child_collect_photo), Toast.LENGTH_LONG)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both shared selections are reset so that they do not carry over into the next publish.
        INSPIRATION = null
        GARDEN_LIBRARY = null
    }

    companion object {
        var INSPIRATION: Inspiration? = null
        var GARDEN_LIBRARY: SelectGardenLibraryUtil.SelectedGardenLibrary? = null
        /**
         * The screen is started for a result, so the caller receives RESULT_OK with the given
         * request code only after a successful publish.
         */
        fun actionStart(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, PublishSetActivity::class.java), requestCode)
        }
    }
}
