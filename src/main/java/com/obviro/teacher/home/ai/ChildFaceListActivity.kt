/*
 * Shows a class's students in a four-column grid for AI face enrollment and sends a tapped student
 * either to their existing face screen or to the add-avatar screen. onCreate attaches the view,
 * requests the students and wires the click handlers. The presenter then calls back through
 * onRefresh to toggle the spinner and through onStudents to fill the list. A pulsing hand guide
 * appears when no student has an AI image and is hidden on the first tap. A refresh event reloads
 * the list without forcing, and onDestroy detaches the view and stops the animations.
 */
package com.obviro.teacher.home.ai

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.obviro.library.ToastUtils
import com.obviro.library.api.AiStudentsQuery
import com.obviro.library.business.UserManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.utils.setClick

import kotlinx.android.synthetic.main.activity_child_face_list.*

import kotlin.text.isNullOrBlank

class ChildFaceListActivity : BaseActivity(), FacebodyContract.View {


    /**
     * Built lazily on first access, which is the attachView call in onCreate.
     */
    private val mPresenter by lazy { FacebodyPresenter(FacebodyModel) }
    private lateinit var mAdapter: ChildFaceListAdapter
    private var thumbGuideAnimatorX: ObjectAnimator? = null
    private var thumbGuideAnimatorY: ObjectAnimator? = null

    companion object {
        /**
         * clazzId is optional; a null or blank value makes loadData fall back to the current
         * class.
         */
        fun start(context: Context, clazzId: String? = null) {
            val intent = Intent(context, ChildFaceListActivity::class.java)
            intent.putExtra("clazzId", clazzId)
            context.startActivity(intent)
        }
    }

    /**
     * 页面创建
     **/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached before loadData, so the request made there has this view to report to.
        mPresenter.attachView(this)
        setContentView(R.layout.activity_child_face_list)
        loadData(true)
        initListener()
        initAdapter()

    }

    /**
     * 初始化适配器
     **/
    private fun initAdapter(){
        mAdapter = ChildFaceListAdapter(this)
        recycler_view?.layoutManager = GridLayoutManager(this, 4)
        recycler_view?.adapter = mAdapter
        mAdapter.setOnItemClickListener(object :ChildFaceListAdapter.OnItemClickListener{
            override fun onItemClick(_item: AiStudentsQuery.Student) {
                hindGuide()
                // A student with at least one AI image opens the face screen; a null image list
                // counts as zero.
                if((_item.studentAiImageRps()?.size?:0) > 0){
                    // A null id ends the click with nothing opened, though the guide is already
                    // hidden.
                    _item.id()?:return
                    ChildFaceActivity.start(this@ChildFaceListActivity,_item.id()!!)
                }else {
                    // A graduated class may still view existing faces (branch above) but cannot
                    // add new ones.
                    if(UserManager.currentClazz?.isGraduated==true){
                        ToastUtils.toast(getString(R.string.clazz_graduated_ai_face_cannot_use))
                        return
                    }
                    // A null id ends the click; a null name is passed as an empty string.
                    AddFaceAvatarActivity.start(this@ChildFaceListActivity,_item.id()?:return, _item.name() ?: "")
                }
            }

        })
    }
    /**
     * 监听
     **/
    private fun initListener() {
        finish_page.setClick { finish() }
        rl_introduce.setClick { AiIntroduceActivity.start(this,false) }

    }

    /**
     * 选择班级
     **/
    private fun loadData(_force:Boolean) {
        // Example: an extra of "" or null gives UserManager.clazzId, and if that is also null, ""
        // is sent.
        var _clazzId = intent.getStringExtra("clazzId")
        if (_clazzId.isNullOrBlank()) _clazzId = UserManager.clazzId
        mPresenter.getStudents(_clazzId?:"", UserManager.termId?:"",true,_force)
    }

    private fun showGuide(){
        // Skips re-posting while the guide is already visible; it becomes visible only after the
        // 200 ms delay.
        if(ll_guide.visibility!= View.VISIBLE){
            ll_guide?.postDelayed({
                ll_guide.visibility= View.VISIBLE
                startGuideAnimator()
            },200)
        }
    }

    private fun startGuideAnimator(){
        // Both axes run -10 to 10 to -10 over 1000 ms and repeat forever, so the icon swings
        // diagonally until cancelled.
        thumbGuideAnimatorX = ObjectAnimator.ofFloat(iv_guide, "translationX", -10f, 10f, -10f)
        thumbGuideAnimatorY = ObjectAnimator.ofFloat(iv_guide, "translationY", -10f, 10f, -10f)
        thumbGuideAnimatorX?.duration = 1000
        thumbGuideAnimatorY?.duration = 1000
        thumbGuideAnimatorX?.repeatCount = ValueAnimator.INFINITE
        thumbGuideAnimatorY?.repeatCount = ValueAnimator.INFINITE
        thumbGuideAnimatorX?.start()
        thumbGuideAnimatorY?.start()
    }

    private fun hindGuide(){
        if(ll_guide.visibility == View.VISIBLE){
            thumbGuideAnimatorX?.cancel()
            thumbGuideAnimatorY?.cancel()
            ll_guide.visibility = View.GONE
        }
    }
    /**
     * A forced load shows the spinner; any other call hides it.
     */
    override fun onRefresh(_force: Boolean) {
        if (_force) spin_kit_view?.visibility = View.VISIBLE
        else spin_kit_view?.visibility = View.GONE
    }

    /**
     * 班级学生列表
     **/
    override fun onStudents(_data: AiStudentsQuery.Data) {
        val students = arrayListOf<AiStudentsQuery.Student>()
        // A null class or student list yields an empty list, which shows the default view.
        _data.clazz()?.students()?.forEach { students.add(it) }
        nestview.visibility= View.VISIBLE
        if(students.isEmpty()){
            fl_content.visibility= View.GONE
            ll_default_view.visibility= View.VISIBLE
        }else{
            fl_content.visibility= View.VISIBLE
            ll_default_view.visibility= View.GONE
            // The old list is read before setItems so the diff compares the previous items with
            // the new ones.
            val oldList = mAdapter.currentItems
            // 使用DiffUtil比较实体差异
            mAdapter.setItems(students,ChildFaceListAdapter.ChildDiffCallback(oldList,students))
            if((_data.clazz()?.students()?.size?:0) > 0){
                // 所有学生都未录入人脸时显示引导
                _data.clazz()?.students()?.all { it.studentAiImageRps().isNullOrEmpty() }?.run {
                    if (this) showGuide()
                }

            }
        }

    }

    /**
     * 消息事件
     **/
    override fun onNewEvent(_msg: Message) {
        when (_msg.what) {
            // Reloads with the same class lookup as the first load, but with _force false.
            Events.REFRESH_AI_CHILD_LIST -> loadData(false)
        }
    }

    /**
     * 页面销毁
     **/
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
        // The animators repeat indefinitely, so they are cancelled here to stop them when the page
        // is destroyed.
        thumbGuideAnimatorX?.cancel()
        thumbGuideAnimatorY?.cancel()
    }
}
