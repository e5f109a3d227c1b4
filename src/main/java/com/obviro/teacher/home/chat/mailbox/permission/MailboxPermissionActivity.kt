/*
 * Lets a user choose which kindergarten teachers get mailbox access. The presenter loads the
 * teacher list into setData. setData fills a full teacher list and a wrapping chip list of
 * teachers who already have access, with super admins first. Tapping a teacher row adds or removes
 * its chip, and closing a chip clears the matching row. Confirm sends the ids held in flexList to
 * the presenter, and onMailboxPermission closes the screen only when the save succeeded.
 */
package com.obviro.teacher.home.chat.mailbox.permission

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.obviro.library.ToastUtils
import com.obviro.library.api.type.SettingsInput
import com.obviro.library.business.UserManager
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.utils.setClick
import kotlinx.android.synthetic.main.activity_mailbox_permission.*

class MailboxPermissionActivity : BaseActivity(), MailboxPermissionContract.View {
    companion object {
        /**
         * Starts the screen with no extras; everything it shows is loaded in onCreate from
         * UserManager.kindId.
         */
        fun start(context: Context?) {
            val intent = Intent(context, MailboxPermissionActivity::class.java)
            context?.startActivity(intent)
        }

    }

    // Created on first use in onCreate, where it is bound to this view, and detached again in
    // onDestroy.
    private val presenter by lazy { MailboxPermissionPresenter(MailboxPermissionModel) }
    private var flexPermissionAdapter: MailboxPermissionFlexAdapter? = null
    private var teacherPermissionAdapter: TeachersPermissionAdapter? = null
    // Holds the same list object last passed to setData; it is reassigned there, not copied.
    private var allList: ArrayList<TeacherPermissionData> = ArrayList()
    // Teachers shown as chips; its size feeds the confirm button label and its ids are what
    // confirm saves.
    private var flexList: ArrayList<TeacherPermissionData> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_mailbox_permission)

        // Attached before the request below so the results of that request have a view to come
        // back to.
        presenter.attachView(this)

        // Both adapters must exist before the teacher request, since setData only fills adapters
        // that are non-null at that moment.
        initFlexPermissionAdapter()
        initTeacherPermissionAdapter()

        initListener()

        presenter.getKindergartenTeachers(UserManager.kindId ?: "")
    }

    private fun initListener() {
        iv_back?.setClick {
            finish()
        }

        tv_confirm?.setClick {
            // 设置信箱人员
            val idList: List<String> = arrayListOf<String>().apply {
                flexList.forEach {
                    it.id?.let { this.add(it) }
                }
            }

            // A missing kindergarten id becomes an empty string; the save result comes back
            // through onMailboxPermission.
            val input = SettingsInput.builder()
                    .kindergartenId(UserManager.kindId ?: "")
                    .teacherIds(idList)
                    .build()

            presenter.setMailboxPermission(input)

        }

    }

    private fun initFlexPermissionAdapter() {
        // Chips flow left to right and wrap onto new lines, and items in a line are stretched to
        // that line's height.
        var layout = FlexboxLayoutManager(this)
        layout.apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            alignItems = AlignItems.STRETCH
        }

        flex_recyclerview.layoutManager = layout
        flexPermissionAdapter = MailboxPermissionFlexAdapter(this)
        flex_recyclerview.adapter = flexPermissionAdapter
        flexPermissionAdapter?.setOnItemClickListener(object : MailboxPermissionFlexAdapter.OnItemClickListener {
            // Runs after the flex adapter has already dropped the chip, so only the matching
            // teacher row is updated here.
            override fun onClick(item: TeacherPermissionData) {
                teacherPermissionAdapter?.let {
                    val find = it.currentItems.find {
                        it.id == item.id
                    }
                    // If no row has this id, find is null and indexOf gives -1, which the bounds
                    // check below rejects.
                    val indexOf = it.currentItems.indexOf(find)
                    val itemCount = it.itemCount
                    if (indexOf >= 0 && itemCount > indexOf) {
                        // The row is marked as having no mailbox and only that position is
                        // rebound.
                        find?.hasMailbox = false
                        it.notifyItemChanged(indexOf)
                    }
                }
                // The label counts flexList, not the flex adapter's currentItems.
                tv_confirm?.text = getString(R.string.confirm_count, flexList.size)
            }

        })


    }


    private fun initTeacherPermissionAdapter() {
        teacher_recyclerview.layoutManager = LinearLayoutManager(this)
        teacherPermissionAdapter = TeachersPermissionAdapter(this)
        teacher_recyclerview.adapter = teacherPermissionAdapter

        teacherPermissionAdapter?.setOnItemClickListener(object : TeachersPermissionAdapter.OnItemClickListener {
            override fun onClick(item: TeacherPermissionData) {
                flexPermissionAdapter?.let {

                    val find = it.currentItems.find {
                        it.id == item.id

                    }

                    // Toggles by id: a teacher with no chip gets one appended at the end, and a
                    // teacher who has a chip loses it; then the whole chip list is redrawn.
                    if (find == null) {
                        it.currentItems.add(item)
                    } else {
                        it.currentItems.remove(find)
                    }
                    it.notifyDataSetChanged()
                }
                tv_confirm?.text = getString(R.string.confirm_count, flexList.size)
            }

        })


    }


    override fun setData(data: ArrayList<TeacherPermissionData>, hasMore: Boolean) {
        // An empty result leaves the tips, divider, both lists and the label unchanged.
        if(data.size>0) {
            tv_tips.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
            allList = data
            // Only teachers who already have access become chips. Super admins go to the front and
            // the others keep their order. For example, [A has, B super admin has, C none] gives
            // [B, A]. Several super admins end up in reverse order, because each one is inserted
            // at index 0.
            data.forEach {
                if (it.hasMailbox) {
                    if (it.isSuperAdmin) {
                        flexList.add(0, it)
                    } else {
                        flexList.add(it)
                    }
                }
            }
            // Each adapter diffs its current items against the new list, matching rows by teacher
            // id.
            flexPermissionAdapter?.let { it.setItems(flexList, MailboxPermissionFlexAdapter.DiffCallback(it.currentItems, flexList)) }
            teacherPermissionAdapter?.let { it.setItems(allList, TeachersPermissionAdapter.DiffCallback(it.currentItems, allList)) }
            tv_confirm?.text = getString(R.string.confirm_count, flexList.size)
        }

    }

    override fun addItemsOnFoot(data: ArrayList<TeacherPermissionData>, hasMore: Boolean) {

    }

    // On failure the screen stays open, so the same selection can be sent again.
    override fun onMailboxPermission(success: Boolean) {
        if (success) {
            ToastUtils.toast(getString(R.string.set_success))
            finish()
        } else {
            ToastUtils.toast(getString(R.string.set_fail))
        }
    }


    override fun onLoadFinish(result: ListResult) {

    }

    // Shows the loading view while a refresh is reported as running, and hides it otherwise.
    override fun onRefresh(refreshing: Boolean) {
        if (refreshing)
            loading?.visibility = View.VISIBLE
        else
            loading?.visibility = View.GONE
    }

    override fun onLoadMore(loading: Boolean) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view that was attached in onCreate.
        presenter.detachView()
    }
}
