/*
 * Lets the user choose a publish type from two rows, where row 1 needs appointed children, and
 * pick which children; both are then stored on the presenter. onCreate reads the parcelled images,
 * sets hasCollected if any image already carries child ids, then builds the type list and a
 * five-column kid grid. onItemClicked sets publishType and lastCheckedView. The kid adapter's
 * listener updates selectedChildren and childSet. The next button checks these values and writes
 * them to the presenter. The kid grid is visible only while row 1 is checked.
 */
package com.bridelin.teacher.publish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.bridelin.teacher.R
import com.bridelin.teacher.browser.CollectCenter
import com.bridelin.teacher.compontents.base.BaseActivity
import com.bridelin.teacher.compontents.data.Image
import com.bridelin.teacher.compontents.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_choose_type.*

class ChooseTypeActivity : BaseActivity(), PublishContract.View {

    companion object {
        fun actionStart(context: Context, images: ArrayList<Image>) {
            val intent = Intent(context, ChooseTypeActivity::class.java)
            // onCreate reads the list back under the same "images" key.
            intent.putParcelableArrayListExtra("images", images)
            context.startActivity(intent)
        }
    }

    override var isWaiting: Boolean = false

    override var isActive: Boolean = false
    private var lastCheckedView: ImageView? = null
    // Index of the checked type row, 0 or 1. It starts at 0, and getView overwrites it when it
    // draws the row matching presenter.getPublishType().
    private var publishType = 0
    // Set when any incoming image already has child ids. That alone satisfies the check for type
    // 1, even with no kids picked here.
    private var hasCollected = false
    // Kids picked on this screen, seeded from the presenter in initTypes.
    private var selectedChildren = ArrayList<Any>()

    override lateinit var presenter: PublishContract.Presenter
    private lateinit var images: ArrayList<Image>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_type)
        presenter = PublishPresenter.getInstance()
        presenter.setView(this)

        images = intent.getParcelableArrayListExtra("images")
        images.forEach {
            if (it.child_ids.size > 0) hasCollected = true
        }
        initTitle()
        initTypes()
    }

    private fun initTitle() {
        nav_icon.setOnClickListener {
            finish()
        }

        next.setOnClickListener {
            // Type 1 needs kids from an image or picked here. For example, type 1 with no image
            // child ids and an empty selection shows a toast and the screen stays open.
            val hasAppointed = hasCollected || selectedChildren.size > 0
            if (publishType == 1 && !hasAppointed) {
                ToastUtils.toast(getString(R.string.choose_a_kid))
            } else {
                presenter.setPublishType(publishType)
                // The selection is written for type 0 as well.
                presenter.setSelectChildren(selectedChildren)
                finish()
            }
        }

    }

    private fun initTypes() {
        val hasCollectedKid = CollectCenter.getHasCollectedKid()
        val allKid = CollectCenter.getChildren()
        // Collected kids come first, followed by any children not already present by equals. For
        // example, collected [A,B] and children [B,C] give [A,B,C].
        val allKids: ArrayList<Any> = ArrayList<Any>()
        allKids.addAll(hasCollectedKid)
        for (item in allKid) {
            if (!allKids.contains(item)) {
                allKids.add(item)
            }
        }

        // The count in the second title is used only by getItem, because getView draws row 1 with
        // childSet.size.
        val types: Array<String> = arrayOf(
                getString(R.string.publish_type_all),
                getString(R.string.publish_type_appoint, presenter.getSelectChildren().size))
        val typesComment = resources.getStringArray(R.array.publish_type_comment)
        selectedChildren.addAll(presenter.getSelectChildren())
        // Union of collected and selected kids with duplicates collapsed; its size is the number
        // in the appoint title. For example, collected {A,B} and selected {B,C} give 3.
        val childSet = HashSet<Any>()
        childSet.addAll(hasCollectedKid)
        childSet.addAll(selectedChildren)

        type_list.adapter = object : BaseAdapter() {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                val contentView = layoutInflater.inflate(R.layout.item_publish_type, parent, false)
                val titleView = contentView.findViewById<TextView>(R.id.title)
                val subTitleView = contentView.findViewById<TextView>(R.id.subTitle)

                if (position == 1) {
                    titleView.text = getString(R.string.publish_type_appoint, childSet.size)
                } else {
                    titleView.text = types[position]
                }

                subTitleView.text = typesComment[position]
                // Re-check the type the presenter already has selected
                if (position == presenter.getPublishType()) {
                    // Re-marking also sets publishType and shows or hides the kid grid.
                    onItemClicked(contentView, position)
                }
                return contentView
            }

            override fun getItem(position: Int): Any {
                return types[position]
            }

            override fun getItemId(position: Int): Long {
                return position.toLong()
            }

            override fun getCount(): Int {
                return types.size
            }

        }
        type_list.setOnItemClickListener { _, view, position, _ ->
            onItemClicked(view, position)
        }

        // Five kids per grid row.
        val layoutManager = GridLayoutManager(this, 5)
        kid_list.layoutManager = layoutManager

        val adapter = AppointKidAdapter(this)
        // The adapter also gets how many of the leading entries came from the collected list.
        adapter.setItems(allKids, selectedChildren, hasCollectedKid.size)

        adapter.onKidSelectChangeListener = object : AppointKidAdapter.OnKidSelectChangeListener {
            override fun onKidSelectChanged(kid: Any?, selected: Boolean) {
                // After each change, the title of list child 1 is rewritten with childSet.size.
                if (selected) {
                    if (kid != null) {
                        selectedChildren.add(kid)
                        childSet.add(kid)
                    }
                } else {
                    if (kid != null) {
                        selectedChildren.remove(kid)
                        childSet.remove(kid)
                    }
                }
                (type_list.getChildAt(1).findViewById<View>(R.id.title) as TextView).text = getString(R.string.publish_type_appoint, childSet.size)
            }
        }

        kid_list.adapter = adapter
    }

    private fun onItemClicked(view: View, position: Int) {
        // Clears the previous tick so that only one type row stays checked.
        lastCheckedView?.setImageDrawable(null)
        val checkView = view.findViewById<View>(R.id.check_view) as ImageView
        checkView.setImageResource(R.mipmap.ic_checked_green)
        publishType = position
        lastCheckedView = checkView

        // The visibility change is queued with post rather than applied at once, so calls made
        // from getView during list layout take effect after that pass.
        kid_list.post({
            kid_list.visibility = if (position == 1) View.VISIBLE else View.GONE
        })

    }

    override fun onRefresh(refreshing: Boolean) {
    }

    override fun onResume() {
        super.onResume()
        presenter.setView(this)
    }

    override fun publishFinish(result: Boolean) {
        // Finishes whatever the result is, and does so on the UI thread; runOnUiThread runs the
        // block at once if already on that thread.
        runOnUiThread {
            finish()
        }
    }

}
