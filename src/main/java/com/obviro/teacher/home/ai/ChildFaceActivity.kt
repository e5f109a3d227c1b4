/*
 * Shows one student's name and latest face photo, fetched through FacebodyPresenter, with an
 * update button that opens AddFaceAvatarActivity. The presenter is attached before getStudent is
 * called, so the onStudent callback can reach this view. It is detached in onDestroy. A
 * REFRESH_AI_CHILD_LIST event closes the screen.
 */
package com.obviro.teacher.home.ai

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.widget.ImageView
import android.widget.TextView
import com.obviro.library.SquareImageView
import com.obviro.library.api.AiStudentQuery
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick

class ChildFaceActivity : BaseActivity(), FacebodyContract.View {

    /**
     * Built lazily on first use, which happens in onCreate.
     */
    private val mPresenter: FacebodyPresenter by lazy {
        FacebodyPresenter(FacebodyModel)
    }

    /**
     * Stays empty when launched through start(context) without an id, and that empty value is
     * still passed to getStudent.
     */
    var studentId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_child_face)
        mPresenter.attachView(this)
        studentId = intent.getStringExtra("studentId") ?: ""
        mPresenter.getStudent(studentId)
        initView()
    }

    private fun initView() {
        val layoutParams = findViewById<ImageView>(R.id.iv_avatar).layoutParams
        // Makes the avatar a square, screen width minus 16dp on each side. For example, if
        // dip2px(16f) gives 48 px, a 1080 px screen yields 1032 × 1032.
        layoutParams.width = DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(16f)
        layoutParams.height = DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(16f)
        findViewById<ImageView>(R.id.iv_avatar).layoutParams = layoutParams

        findViewById<SquareImageView>(R.id.finish_page).setClick{
            finish()
        }
    }

    override fun onStudent(data: AiStudentQuery.Data?) {
        data?.student()?.let { student ->
            val name = student.name()
            val avatarUrl =
                student.studentAiImageRps()?.lastOrNull()?.image()?.url()
            val id = student.studentAiImageRps()?.lastOrNull()?.id()
            findViewById<TextView>(R.id.tv_title).text = name
            findViewById<ImageView>(R.id.iv_avatar).loadUrl(ImageOptions(url = avatarUrl))
            // The listener is reattached on every result and captures that result's values. A null
            // name or url becomes an empty string, while the id may stay null.
            findViewById<TextView>(R.id.tv_update).setClick {
                AddFaceAvatarActivity.start(this, studentId, name ?: "", avatarUrl ?: "", id)
            }
        }
    }

    override fun onNewEvent(msg: Message) {
        when (msg.what) {
            // Any other message is ignored.
            Events.REFRESH_AI_CHILD_LIST -> {
                finish()
            }
        }
    }

    override fun onRefresh(refreshing: Boolean) {
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    companion object{
        /**
         * Starts the screen without a studentId extra, so studentId ends up as "".
         */
        fun start(context: Context){
            context.startActivity(Intent(context, ChildFaceActivity::class.java))
        }

        fun start(context: Context, studentId: String){
            context.startActivity(Intent(context, ChildFaceActivity::class.java).apply {
                putExtra("studentId", studentId)
            })
        }
    }
}
