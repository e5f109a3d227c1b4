/*
 * Shows the signed-in teacher a grouped, expandable list of chat contacts and opens a one-to-one
 * chat when a contact is tapped. onCreate attaches the presenter, wires the views and asks for the
 * teacher group. The presenter then calls loadTeacherContacts, which either requests the student
 * group (inside a class range) or builds the adapter at once. Tapping a contact asks the presenter
 * for that contact's chat account, and the loadXxxContactAccid callbacks start the chat. A bottom
 * dialog edits the IM switch, keeping imSwitchStatus and UserManager.currentClazzIMSwitchStatus in
 * step, while onLoadFinish and onRefresh toggle the failure and loading views.
 */
package com.obviro.teacher.home.chat.contacts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.data.NimUserInfo
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.data.chat.ContactGroup
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.components.widgets.groupadapter.adapter.GroupedRecyclerViewAdapter
import com.obviro.teacher.components.widgets.groupadapter.holder.GroupViewHolder
import com.obviro.teacher.home.chat.IMManager
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.session.SessionCustomization
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import kotlinx.android.synthetic.main.activity_im_contacts.*

class ContactsActivity : BaseActivity(), ContactsContract.View {
	companion object {
		/**
		 * With a null context the intent is still built, but nothing is started.
		 */
		fun actionStart(context: Context?) {
			val intent = Intent(context, ContactsActivity::class.java)
			context?.startActivity(intent)
		}
	}

	// Read when the activity object is constructed; checkNotNull throws IllegalStateException if
	// no user id is set at that moment.
	private val userId = checkNotNull(UserManager.userId)
	// Created on first use in onCreate; attachView must run before any load call so the
	// presenter's callbacks reach this view.
	private val presenter by lazy { ContactsPresenter(ContactsModel) }

	// Inflated from the stub only on the first NO_INTERNET result and reused after that.
	private var defaultFailLayout: View? = null
	// Holds the teacher group at index 0 and, when present, the student group at index 1; the
	// click listeners index into this list by group position.
	private var contactGroups: ArrayList<ContactGroup> = arrayListOf()
	private var mAdapter: ContactsAdapter? = null
	private var mLayoutManager: LinearLayoutManager? = null

	// Local copy of the class IM switch, false when the stored value is null; confirming the
	// dialog writes both this field and UserManager.
	private var imSwitchStatus: Boolean = UserManager.currentClazzIMSwitchStatus ?: false


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_im_contacts)

		presenter.attachView(this)

		initView()
		initListener()

		// Runs after attaching and wiring because the callbacks it triggers update views.
		loadData()
	}

	// Inside a class range this is the current class id, or an empty string when that is null;
	// outside it, the admin class id from IMManager.
	private fun getClazzId(): String {
		return if (UserConfig.inClazzRange) UserManager.clazzId ?: ""
		else IMManager.adminClazzId()
	}

	private fun loadData() {
		// Starts only the teacher-group load; the student group is requested later from
		// loadTeacherContacts. kindId must be non-null or checkNotNull throws.
		presenter.loadTeacherContacts(checkNotNull(UserManager.kindId))
	}

	private fun initView() {
		contacts_list?.layoutManager = LinearLayoutManager(this).also { mLayoutManager = it }
		sticky_layout.isSticky = true

		updateIMSwitchStatus(imSwitchStatus)
	}

	//区分班级和跨班级时布局显示不同
	private fun updateIMSwitchStatus(imSwitchStatus: Boolean) {
		// The banner and setting button appear only inside a class range, but the icon and text
		// below are updated in both cases.
		if (UserConfig.inClazzRange) {
			//班级范围内才显示IM开关设置按钮
			im_switch_layout?.visibility = View.VISIBLE
			im_setting?.visibility = View.VISIBLE
		} else {
			im_switch_layout?.visibility = View.GONE
			im_setting?.visibility = View.GONE
		}

		if (imSwitchStatus) {
			//IM是开启状态
			iv_im_switch?.setImageResource(R.drawable.ic_opened_tips)
			tv_im_switch?.text = getString(R.string.im_opened_tips)
		} else {
			iv_im_switch?.setImageResource(R.drawable.ic_closed_tips)
			tv_im_switch?.text = getString(R.string.im_closed_tips)
		}
	}

	private fun initListener() {
		finish_page?.setOnClickListener {
			finish()
		}

		im_setting?.setOnClickListener {
			switchIMSwitchStatus()
		}
	}

	// Builds a full-width bottom dialog that back and outside taps cannot close, so only its
	// confirm or cancel buttons dismiss it.
	private fun switchIMSwitchStatus() {
		val dialog = CustomDialogFragment.Builder.getInstance()
				.setResId(R.layout.dialog_im_switch_setting)
				.setNoTitle(true)
				.setCancelable(false)
				.setCancelEnableOnTouchOutside(false)
				.setGravity(Gravity.BOTTOM)
				.setAnimationId(R.anim.dialog_enter_bottom)
				.setWidthPercentage(1f)
				.setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
					override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
						val settingBtn = view.findViewById<ImageView>(R.id.iv_setting)
						val cancelBtn = view.findViewById<TextView>(com.bridelin.teacher.R.id.cancel)
						val confirmBtn = view.findViewById<TextView>(com.bridelin.teacher.R.id.confirm)

						// Pending value edited by the toggle; imSwitchStatus stays unchanged until
						// confirm, which lets cancel compare the two.
						var switchStatus = imSwitchStatus
						updateSwitchButtonStatus(imSwitchStatus, settingBtn)

						settingBtn?.setOnClickListener {
							switchStatus = !switchStatus
							updateSwitchButtonStatus(switchStatus, settingBtn)
						}

						confirmBtn?.setOnClickListener {
							dialog.dismissAllowingStateLoss()

							// The field, banner and stored value all change before the server
							// request is sent, so the screen does not wait for a reply.
							imSwitchStatus = switchStatus
							updateIMSwitchStatus(switchStatus) //更新IM开关界面布局
							UserManager.currentClazzIMSwitchStatus = switchStatus
							//请求后端返回IM开关状态
							presenter.loadUpdateIMSwitchStatus(UserManager.clazzId ?: IMManager.adminClazzId() ?: "")
						}

						cancelBtn?.setOnClickListener {
							//做放弃操作时，取消修改并关闭弹窗
							if (switchStatus != imSwitchStatus) {
								//如果两者的值不一样
								ConfirmDialog(this@ContactsActivity)
										.builder
										.setTitle(getString(R.string.confirm_give_up_update))
										.setPositiveButton(getString(R.string.confirm)) { dialog1, _ ->
											dialog1?.dismiss()
											// Giving up closes both the confirm dialog and the
											// settings dialog, and the pending value is dropped
											// with them.
											dialog.dismissAllowingStateLoss()
										}
										.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
											dialog?.dismiss()
										}
										.show()
							} else {
								dialog.dismissAllowingStateLoss()
							}
						}
					}

				})
		dialog.show(supportFragmentManager)
	}

	private fun updateSwitchButtonStatus(imSwitchStatus: Boolean, settingBtn: ImageView?) {
		settingBtn?.setImageResource(if (imSwitchStatus) R.drawable.ic_opened else R.drawable.ic_closed)
	}

	override fun loadTeacherContacts(teacherGroup: ContactGroup) {
		// The entry whose id equals userId is taken out, so the signed-in teacher does not appear
		// in the list.
		val teacher = teacherGroup.contacts.find {
			it.id == userId
		}
		teacherGroup.contacts.remove(teacher)
		contactGroups.add(teacherGroup)
		// Inside a class range the adapter waits for the student group, giving [teachers,
		// students]; otherwise only [teachers] is shown, expanded from the start.
		if (UserConfig.inClazzRange) {
			presenter.loadStudentContacts(userId, getClazzId())
		} else {
			teacherGroup.isExpand = true
			setAdapter()
		}
	}

	override fun loadStudentContacts(studentGroup: ContactGroup) {
		contactGroups.add(studentGroup)
		setAdapter()
	}

	// Builds a fresh adapter over the shared contactGroups list; header taps flip isExpand on that
	// same list, so notifyDataChanged redraws with the new state.
	private fun setAdapter() {
		mAdapter = ContactsAdapter(this, contactGroups)
		mAdapter?.setOnHeaderClickListener(object : GroupedRecyclerViewAdapter.OnHeaderClickListener {
			override fun onHeaderClick(adapter: GroupedRecyclerViewAdapter?, holder: GroupViewHolder?,
			                           groupPosition: Int) {
				contactGroups[groupPosition].isExpand = !contactGroups[groupPosition].isExpand //点击切换时取反
				adapter?.notifyDataChanged()
			}
		})
		mAdapter?.setOnChildClickListener(object : GroupedRecyclerViewAdapter.OnChildClickListener {
			override fun onChildClick(adapter: GroupedRecyclerViewAdapter?, holder: GroupViewHolder?,
			                          groupPosition: Int, childPosition: Int) {
				// For example, groupPosition 1 and childPosition 3 pick the fourth contact of the
				// student group.
				val contact = contactGroups[groupPosition].contacts[childPosition]
				val map = hashMapOf<String, Any?>("clazzId" to getClazzId())
				// Teachers open a chat only when isTeacherActive is true, with null counting as
				// not active. Parents need studentIsInit true and the IM switch on, or a warning
				// shows. Contacts matching neither case do nothing.
				if (contact.isTeacher && contact.isTeacherActive == true) {
					map["role"] = 1 //老师：1，家长：2
					map["teacherId"] = contact.id ?: ""
					map["nickname"] = contact.nickname
					// The map is serialized as the JSON extension of NimUserInfo, carrying
					// clazzId, role 1, teacherId and nickname.
					val json = Gson().toJson(map)
					val userInfo = NimUserInfo("", contact.name ?: "",
							contact.headImg ?: "", "",
							null, null, null, null, null, null, json)
					// The fourth argument is the contact's own clazzId, not getClazzId(); empty
					// strings stand in for nulls.
					presenter.getTeacherContactAccid(userId, getClazzId(), contact.id ?: "", contact.clazzId
					?: "", userInfo)
				} else if (contact.studentIsInit == true) {
					if (imSwitchStatus) {
						map["role"] = 2 //老师：1，家长：2
						map["guardianId"] = contact.id ?: ""
						map["studentId"] = contact.studentId ?: ""
						map["guardianRole"] = contact.role
						val json = Gson().toJson(map)
						val userInfo = NimUserInfo("", contact.name ?: "",
								contact.headImg ?: "", "",
								null, null, null, null, null, null, json)
						presenter.getStudentContactAccid(userId, getClazzId(), contact.id ?: "", contact
								.studentId ?: "", userInfo)
					} else {
						imClosedWarningDialog()
					}
				}
			}
		})
		contacts_list.adapter = mAdapter
	}

	override fun loadUpdateIMSwitchStatus() {

	}

	override fun loadStudentContactAccid(accid: String) {
		val customization = SessionCustomization()
		customization.enterPath = "startChat"
		// Parent chats allow sending only while the stored switch is exactly true, so a null value
		// counts as off.
		customization.allowSendMessage = UserManager.currentClazzIMSwitchStatus == true
		NimUIKit.startChatting(this, accid, SessionTypeEnum.P2P, customization, null)
	}

	override fun loadTeacherContactAccid(accid: String) {
		val customization = SessionCustomization()
		customization.enterPath = "startChat"
		// Teacher chats allow sending whatever the IM switch is.
		customization.allowSendMessage = true
		NimUIKit.startChatting(this, accid, SessionTypeEnum.P2P, customization, null)
	}

	private fun imClosedWarningDialog() {
		ConfirmDialog(this)
				.builder
				.setMessage(getString(R.string.im_closed_warning))
				.setPositiveButton(getString(R.string.confirm)) { dialog, _ ->
					dialog.dismiss()
				}.setCancelable(true).show()
	}

	// NO_INTERNET hides the list and shows the failure layout; any other result brings the list
	// back and hides the failure layout.
	override fun onLoadFinish(result: ListResult) {
		when (result) {
			ListResult.NO_INTERNET -> {
				sticky_layout.visibility = View.GONE

				if (defaultFailLayout == null) {
					defaultFailLayout = stub_show_fail?.inflate()

					defaultFailLayout?.apply {
						findViewById<TextView>(com.bridelin.teacher.R.id.reload)?.setClick {
							// Reloads only when the network check passes; otherwise the failure
							// layout stays visible.
							if (NetWorkUtil.checkNetwork()) {
								defaultFailLayout?.visibility = View.GONE
								loadData()
							}
						}
					}
				}
				defaultFailLayout?.visibility = View.VISIBLE
			}
			else -> {
				sticky_layout?.visibility = View.VISIBLE
				defaultFailLayout?.visibility = View.GONE
			}
		}
	}

	override fun onRefresh(refreshing: Boolean) {
		loading.visibility = if (refreshing) View.VISIBLE else View.GONE
	}

	override fun onDestroy() {
		super.onDestroy()
		// Pairs with attachView in onCreate.
		presenter.detachView()
	}
}
