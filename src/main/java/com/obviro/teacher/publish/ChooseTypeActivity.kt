/*
 * Holds the choice of who can see a post being published: position 0 means all current children
 * and position 1 means only appointed children. onCreate builds the two row labels and reads the
 * images from CollectCenter to set hasCollected, then wires the title bar and both lists. The type
 * list's rows call onItemClicked, which moves the check mark, records publishType and shows the
 * kid grid only for position 1. The kid grid reports changes that update selectedChildren and
 * childSet and rewrite the count in the second row. Tapping next writes the visible type and the
 * selection back to the presenter and finishes.
 */
package com.obviro.teacher.publish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obviro.library.SquareImageView
import com.obviro.library.ToastUtils
import com.obviro.library.api.type.VisibleTypeEnum
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.browser.CollectCenter
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.utils.setClick

class ChooseTypeActivity : BasePublishActivity(), PublishContract.IView {
    /**
     * Index into types, and also the adapter position of the checked row; getSendTypeFromPosition
     * turns it into a VisibleTypeEnum.
     */
    private var publishType = 0//默认全班可见
    private lateinit var types: Array<String>
    private lateinit var typesComment: Array<String>
    private lateinit var imageList: ArrayList<Image>
    private var selectedChildren: ArrayList<Any> = ArrayList()
    /**
     * Union of collected and selected children, so a child in both is counted once; its size is
     * the count shown in the appointed row's title.
     */
    private val childSet = HashSet<Any>()

    //是否存在已标记幼儿
    private var hasCollected = false
    override var isWaiting = false
    /**
     * Check icon now showing, kept so the next click can clear it.
     */
    private var lastCheckedView: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_choose_type)

        // The count here comes from the presenter at creation; bindItem replaces this label with
        // childSet.size.
        types = arrayOf(getString(R.string.publish_type_all),
            getString(R.string.publish_type_appoint, presenter.getSelectChildren().size))
        typesComment = resources.getStringArray(R.array.publish_type_comment)
        imageList = CollectCenter.getImages()
        // Any image with tagged children sets hasCollected, but only the first image's video is
        // checked.
        for (image in imageList) {
            if (image.child_ids.size > 0) {
                hasCollected = true
            }
        }
        val video = imageList.firstOrNull()?.video
        if ((video?.child_ids?.size ?: 0) > 0) {
            hasCollected = true
        }
        initTitle()
        initTypes()
    }

    private fun initTitle() {
        findViewById<SquareImageView>(R.id.nav_icon).apply {
            setClick {
                finish()
            }
        }
        findViewById<TextView>(R.id.next).apply {
            setClick {
                val hasCollectedKid = hasCollected || selectedChildren.size > 0

                // Because hasCollectedKid already covers a non-empty selection, this blocks only
                // when the appointed type is chosen, nothing is selected and no image has tagged
                // children.
                if (publishType == 1 && selectedChildren.isEmpty() && !hasCollectedKid) {
                    ToastUtils.toast(getString(R.string.choose_a_kid))
                    return@setClick
                }

                presenter.publishObject.visibleType = getSendTypeFromPosition(publishType).toString()
                presenter.setSelectChildren(selectedChildren)

                // The event is sent only when exactly one child is appointed.
                if (publishType == 1 && selectedChildren.size == 1) {
                    EventManager.publishEvent(Message.obtain(null, Events.PUBLISH_SELECT_ONE_CHILD))
                }

                finish()
            }
        }
    }

    //推荐数据+全部数据
    private fun initTypes() {
        // Collected children come first and the rest are appended unless already present by
        // equals, e.g. collected [A] and kids [A, B] give [A, B].
        val collected = CollectCenter.getHasCollectedKid()
        val kids = CollectCenter.getChildren()
        val itemList = ArrayList<Any>()

        itemList.addAll(collected)
        kids.forEach {
            if (!itemList.contains(it)) {
                itemList.add(it)
            }
        }

        // Seeds the selection from the presenter, so reopening the screen keeps the earlier
        // choice.
        selectedChildren.addAll(presenter.getSelectChildren())
        childSet.addAll(collected)
        childSet.addAll(selectedChildren)

        findViewById<RecyclerView>(R.id.type_list)?.adapter = PublishTypeAdapter(this)
        findViewById<RecyclerView>(R.id.type_list)?.layoutManager = LinearLayoutManager(this)

        val layoutManager = GridLayoutManager(this, 5)
        findViewById<RecyclerView>(R.id.kid_list)?.layoutManager = layoutManager
        val adapter = AppointKidAdapter(this)
        // collected.size tells the adapter how many leading entries came from the collected list.
        adapter.setItems(itemList, selectedChildren, collected.size)
        adapter.setOnKidSelectChangeListener(object : AppointKidAdapter.OnKidSelectChangeListener {
            override fun onKidSelectChanged(kid: Any?, selected: Boolean) {
                // A null kid changes neither the selection nor the count.
                if (selected) {
                    kid?.let {
                        selectedChildren.add(it)
                        childSet.add(it)
                    }
                } else {
                    kid?.let {
                        selectedChildren.remove(it)
                        childSet.remove(it)
                    }
                }
                // Rewrites the title of the type list's second child in place rather than
                // rebinding the adapter.
                findViewById<RecyclerView>(R.id.type_list).getChildAt(1).findViewById<TextView>(R.id.title).text =
                    getString(R.string.publish_type_appoint, childSet.size)
            }
        })
        findViewById<RecyclerView>(R.id.kid_list).adapter = adapter
    }

    fun onItemClicked(view: View, position: Int) {
        // The appointed type is refused when App.childCount is zero or less, and the current check
        // stays as it was.
        if (position == 1 && App.childCount <= 0) {
            ToastUtils.toast(getString(R.string.cant_use_with_empty_students))
            return
        }

        // Clearing the previous icon first leaves a single checked row.
        lastCheckedView?.setImageDrawable(null)
        val checkView = view.findViewById<ImageView>(R.id.check_view)
        checkView.setImageResource(R.mipmap.ic_checked_green)
        publishType = position
        lastCheckedView = checkView
        // onItemClicked also runs from bindItem while the type list is binding, so the visibility
        // change is posted to run after that pass.
        findViewById<RecyclerView>(R.id.kid_list).post {
            findViewById<RecyclerView>(R.id.kid_list).visibility =
                if (position == 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * Every position other than 0 maps to SELECTED_CHILDREN.
     */
    private fun getSendTypeFromPosition(position: Int): VisibleTypeEnum {
        return if (position == 0) VisibleTypeEnum.ALL_CURRENT_CHILDREN
        else VisibleTypeEnum.SELECTED_CHILDREN
    }

    inner class PublishTypeAdapter(val mContext: Context) :
        RecyclerView.Adapter<PublishTypeAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view =
                LayoutInflater.from(mContext).inflate(R.layout.item_publish_type, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Rows carry no data item, and the position alone picks the texts.
            holder.bindItem(Any(), position)
        }

        override fun getItemCount(): Int = types.size

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val title: TextView = itemView.findViewById(R.id.title)
            private val subTitle: TextView = itemView.findViewById(R.id.subTitle)
            val checkView: ImageView = itemView.findViewById(R.id.check_view)

            fun bindItem(item: Any, position: Int) {
                if (position == 1) {
                    title.text =
                        getString(R.string.publish_type_appoint, childSet.size)
                } else {
                    title.text = types[position]
                }
                subTitle.text = typesComment[position]
                // Re-checks the row whose type matches the presenter's stored visibleType on each
                // bind, restoring the earlier choice.
                if (getSendTypeFromPosition(position).toString() == presenter.publishObject.visibleType) {
                    onItemClicked(checkView, position)
                }
                itemView.setClick {
                    this@ChooseTypeActivity.onItemClicked(checkView, position)
                }
            }
        }
    }

    companion object {
        /**
         * Passes no extras, because the screen reads its state from the presenter and
         * CollectCenter.
         */
        fun actionStart(context: Context) {
            context.startActivity(
                Intent(context, ChooseTypeActivity::class.java)
            )
        }
    }
}
