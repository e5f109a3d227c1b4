/*
 * Shows the signed-in user's classes grouped by grade and closes as soon as one is picked.
 * onCreate attaches the screen to PickClazzPresenter before asking it to load, and the presenter
 * answers through setClazzList. The screen wraps each grade and class in Checkable and hands them
 * to GradeAdapter. A class pick comes back through the adapter's callback into onClazzPicked,
 * which sets the result, may open a target screen, and then finishes. onDestroy detaches the
 * presenter.
 */
package com.obviro.teacher.pick_clazz

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.obviro.library.SquareImageView
import com.obviro.library.api.fragment.ClazzFragmentSimple
import com.obviro.library.business.UserManager
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.diffCallbacks.GradeDiffCallback
import com.obviro.teacher.home.Checkable

/**
 * Lets the user pick one class and returns it to the caller as an activity result, or, opened
 * through start, opens the target screen with it.
 */
class ChooseClazzActivity : BaseActivity(), PickClazzContract.View {

    companion object {
        /**
         * Does nothing for a null context. clazzParamName is the extra key under which
         * onClazzPicked later writes the picked id into targetIntent.
         */
        fun start(context: Context?, clazzParamName: String, targetIntent: Intent) {
            if (context == null) return
            val intent = Intent(context, ChooseClazzActivity::class.java)
            intent.putExtra("clazzParamName", clazzParamName)
            intent.putExtra("targetIntent", targetIntent)
            context.startActivity(intent)
        }

        fun startForResult(fragment: Fragment?, requestCode: Int) {
            // The elvis return leaves without building an intent when the fragment or its context
            // is null.
            val intent = Intent(fragment?.context ?: return, ChooseClazzActivity::class.java)
            fragment?.startActivityForResult(intent, requestCode)
        }

        fun startForResult(activity: Activity?, requestCode: Int) {
            val intent = Intent(activity, ChooseClazzActivity::class.java)
            activity?.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Built on first access, which is the attachView call in onCreate.
     */
    private val mPresenter: PickClazzPresenter by lazy {
        PickClazzPresenter(PickClazzModel())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_clazz)

        mPresenter.attachView(this)

        findViewById<SquareImageView>(R.id.back_choose_clazz)?.setOnClickListener { onBackPressed() }

        // When kindId is null nothing is requested, and the list stays empty.
        UserManager.kindId?.let {
            mPresenter.loadClazzList(it, UserManager.isClazzAdmin)
        }
    }

    override fun onRefresh(refreshing: Boolean) {
    }

    override fun setClazzList(gradeList: ArrayList<ArrayList<ClazzFragmentSimple>>) {
        val context: Context = this
        // Only a check picks a class. The first check finishes the screen, so unchecking never
        // matters.
        val adapter = GradeAdapter(context) { clazz, checked ->
            if (checked) {
                onClazzPicked(clazz)
            }
        }
        findViewById<RecyclerView>(R.id.grade_list)?.layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.grade_list)?.adapter = adapter
        val newGradeList = ArrayList<Checkable<ArrayList<Checkable<ClazzFragmentSimple>>>>()
        gradeList.forEach {
            val clazzList = ArrayList<Checkable<ClazzFragmentSimple>>()
            it.forEach { it2 ->
                clazzList.add(Checkable(it2, false))
            }
            // Every grade starts checked, which the adapter treats as expanded. Every class starts
            // unchecked.
            newGradeList.add(Checkable(clazzList, true))
        }
        // The diff runs from whatever the adapter currently holds, so a repeated call updates the
        // list rather than duplicating it.
        adapter.setItems(newGradeList, GradeDiffCallback(adapter.currentItems, newGradeList))
    }

    private fun onClazzPicked(clazz: ClazzFragmentSimple) {
        val intent = Intent()
        // The result carries both the id and a Gson JSON copy of the whole class.
        intent.putExtra("clazzId", clazz.id());
        intent.putExtra("clazz", Gson().toJson(clazz));

        setResult(RESULT_OK, intent);
        // Opened through start, the screen hands the picked class's id to its target under
        // clazzParamName and opens it.
        getIntent().getParcelableExtra<Intent>("targetIntent")?.let {
            startActivity(it.putExtra(getIntent().getStringExtra("clazzParamName"), clazz.id()))
        }

        // The target screen is started before finish, so the caller receives the result and the
        // target opens too.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }
}
