/*
 * Lists the students of the current class with their ban state and lets the teacher toggle one
 * student or the whole class. The activity is the View of BanGuardianContract: it attaches itself
 * to a presenter built over BanGuardianModel and requests the list with UserManager.clazzId, or an
 * empty string when that is null. Results come back through onDataList and onBanSuccess. The
 * attach in initView runs before loadData, and detachView runs in onDestroy.
 */
package com.obviro.teacher.home.sensitive.ban

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obviro.library.SquareImageView
import com.obviro.library.business.UserManager
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.utils.setClick

class BanGuardianActivity : BaseActivity(), BanGuardianContract.View {

    private var adapter: BanStudentAdapter? = null

    private val presenter: BanGuardianPresenter by lazy {
        BanGuardianPresenter(BanGuardianModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ban_guardian)
        initView()
        loadData()
        initListener()
    }

    private fun initView() {
        presenter.attachView(this)
        findViewById<RecyclerView>(R.id.recyclerview)?.layoutManager = LinearLayoutManager(this)
        adapter = BanStudentAdapter(this)
        findViewById<RecyclerView>(R.id.recyclerview)?.adapter = adapter
        adapter?.setOnItemClickListener(object : BanStudentAdapter.OnItemClickListener {

            override fun onClick(id: String, position: Int) {
                presenter.banStudent(id)
            }
        })
    }

    private fun loadData() {
        presenter.getBanStudents(UserManager.clazzId ?: "")
    }

    private fun initListener() {

        findViewById<SquareImageView>(R.id.finish_page).setClick {
            finish()
        }
    }

    override fun onDataList(list: ArrayList<BanStudentBean>) {
        // Diffs the new list against the adapter's current items, then derives the banned count
        // and the label of the class-wide action from the new list.
        adapter?.let { it.setItems(list, BanStudentAdapter.DiffCallback(it.currentItems, list)) }
        val count = list.count { it.isBaned == true }
        findViewById<TextView>(R.id.tv_ban_count).text = getString(R.string.ban_student_count, count)
        initActionText(count)
        // This listener is re-registered on each delivery, and the lambda reads the list from that
        // delivery. It passes true unless every entry is banned: with 3 students and 2 banned, 2
        // != 3 sends true, while with all 3 banned it sends false.
        findViewById<TextView>(R.id.tv_action).setClick {
            val count = list.count { it.isBaned == true }
            presenter.banClazz(UserManager.clazzId ?: "", count != list.size)
        }
    }

    /**
     * Updates the screen locally instead of reloading the list. It finds the item by id and flips
     * its isBaned value, where null counts as not banned and so becomes true. It then redraws only
     * that row with a payload and recomputes the count and the action label. An id that is not in
     * the list changes nothing.
     */
    override fun onBanSuccess(id: String) {
        adapter?.let {
            val t = it.currentItems.firstOrNull { f -> f.id == id } ?: return@let
            val index = it.currentItems.indexOf(t)
            t.isBaned = t.isBaned != true
            it.notifyItemChanged(index, "payload")
            val count = it.currentItems.count { it.isBaned == true }
            findViewById<TextView>(R.id.tv_ban_count).text = getString(R.string.ban_student_count, count)
            initActionText(count)
        }
    }

    /**
     * The cancel label appears only when the banned count equals the item count. An empty list
     * with zero banned also matches, and a null adapter never does.
     */
    private fun initActionText(count: Int) {
        if (count == adapter?.itemCount) {
            findViewById<TextView>(R.id.tv_action).text = getString(R.string.cancel_ban_all_student)
        } else {
            findViewById<TextView>(R.id.tv_action).text = getString(R.string.ban_all_student)
        }
    }

    override fun onRefresh(refreshing: Boolean) {

    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    companion object {

        fun start(context: Context?) {
            context?.startActivity(Intent(context, BanGuardianActivity::class.java))
        }
    }
}
