/*
 * Shows a five-column grid of children split into two groups, picking its data source from
 * whichever extras the launching intent carries. One of the three companion starters sets up those
 * extras. A JSON string under "data" is parsed with Gson into a GatherFragment. A children list
 * plus an images list is used to work out who appears in any image. A children list plus an unread
 * list drives read-status mode. Each branch orders the list so the first group leads, then gives
 * CollectImageAdapter the list and the size of that leading group.
 */
package com.bridelin.teacher.feed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager

import com.google.gson.Gson
import com.bridelin.teacher.R
import com.bridelin.teacher.api.fragment.GatherFragment
import com.bridelin.teacher.compontents.base.BaseActivity
import com.bridelin.teacher.compontents.data.Child
import com.bridelin.teacher.compontents.data.Image
import kotlinx.android.synthetic.main.activity_collections.*

class CollectionsActivity : BaseActivity() {

    companion object {
        /**
         * The Gather data arrives already serialized to JSON, and onCreate checks this extra
         * before any other.
         */
        fun actionStart(context: Context, imagesString: String) {
            val intent = Intent(context, CollectionsActivity::class.java)
            intent.putExtra("data", imagesString)
            context.startActivity(intent)
        }

        /**
         * onCreate takes this path only when no "data" string is present.
         */
        fun actionStart(context: Context, children: ArrayList<Child>, images: ArrayList<Image>) {
            val intent = Intent(context, CollectionsActivity::class.java)
            intent.putParcelableArrayListExtra("children", children)
            intent.putParcelableArrayListExtra("images", images)
            context.startActivity(intent)
        }

        /**
         * Any launch without "data" or "images" falls into the read-info branch, so both lists
         * must be supplied here.
         */
        fun actionStartRead(context: Context, children: ArrayList<Child>, unread: ArrayList<Child>) {
            val intent = Intent(context, CollectionsActivity::class.java)
            intent.putParcelableArrayListExtra("children", children)
            intent.putParcelableArrayListExtra("unread", unread)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collections)
        nav_icon.setOnClickListener {
            finish()
        }
        // Branch order matters: "data" wins over "images", and everything else is treated as read
        // info.
        if (null != intent.getStringExtra("data")) {
            val gatherString = intent.getStringExtra("data")
            val gather = Gson().fromJson(gatherString, GatherFragment::class.java)
            val array = ArrayList<Child>()
            // Not-gathered children are added first so that the count on the last line covers
            // exactly the leading entries. For example, 3 not gathered and 4 gathered give 7 items
            // with a count of 3.
            gather.not_gathered_children()!!.forEach {
                array.add(Child("", it.avatar() ?: "", it.name() ?: ""))
            }
            gather.gathered_children()!!.forEach {
                array.add(Child("", it.avatar() ?: "", it.name() ?: ""))
            }
            collection_list.layoutManager = GridLayoutManager(this, 5)
            val adapter = CollectImageAdapter(this, CollectImageAdapter.DisplayMode.MODE_COLLECTIONS)
            collection_list.adapter = adapter
            adapter.setItems(array, gather.not_gathered_children()?.size ?: 0)

        } else if (null != intent.getParcelableArrayListExtra<Image>("images")) {
            nav_icon.setOnClickListener {
                finish()
            }
            val images = intent.getParcelableArrayListExtra<Image>("images")
            val children = (intent.getParcelableArrayListExtra<Child>("children")) ?: throw TypeCastException("null cannot be cast to non-null type kotlin.collections.ArrayList<com.bridelin.teacher.compontents.data.Child> /* = java.util.ArrayList<com.bridelin.teacher.compontents.data.Child> */")
            val hasCollected = ArrayList<Child>()
            // A child counts as collected if any image's child_ids holds its id. The contains
            // check stops a child that appears in several images from being added twice.
            children.forEach { child ->
                images.forEach {
                    if (it.child_ids.contains(child.id) && !hasCollected.contains(child)) {
                        hasCollected.add(child)
                    }
                }
            }
            // Example: children A, B and C with only B in an image become A, C, giving a count of
            // 2. Appending B then yields A, C, B.
            children.removeAll(hasCollected)
            val notCollectedCount = children.size
            children.addAll(hasCollected)
            collection_list.layoutManager = GridLayoutManager(this, 5)
            val adapter = CollectImageAdapter(this, CollectImageAdapter.DisplayMode.MODE_COLLECTIONS)
            collection_list.adapter = adapter
            adapter.setItems(children, notCollectedCount)

        } else {
            title_collections.text = getString(R.string.read_info)
            val children = intent.getParcelableArrayListExtra<Child>("children")
            val unread = intent.getParcelableArrayListExtra<Child>("unread")
            // Moves unread children to the front in the unread list's own order. Removal depends
            // on Child equality.
            children.removeAll(unread)
            children.addAll(0, unread)
            collection_list.layoutManager = GridLayoutManager(this, 5)
            val adapter = CollectImageAdapter(this, CollectImageAdapter.DisplayMode.MODE_READ_INFO)
            collection_list.adapter = adapter
            adapter.setItems(children, unread.size)
        }

    }

}
