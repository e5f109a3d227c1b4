/*
 * Builds a fragment from a list of children stored in its arguments bundle and, once its activity
 * is created, fills a five-column grid through ChildAdapter. newInstance writes the list under the
 * "childList" key and initView reads it back under the same key, so the two must match.
 */
package com.obviro.teacher.home.homeland

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.diffCallbacks.AnyDiffCallback
import kotlinx.android.synthetic.main.fragment_child.view.*

/**
 * Shows the children passed in the arguments in a five-column grid.
 */
class ChildFragment : BaseFragment() {

    companion object {
        /**
         * Create instances through this factory rather than the constructor, because initView
         * expects the arguments it sets. The list is stored as parcelables.
         */
        fun newInstance(childList: ArrayList<Child>): ChildFragment {
            val fragment = ChildFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("childList", childList)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_child, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    private fun initView() {
        // If the fragment is not attached, context is null and no grid is set up.
        context?.run {

            val childList = arguments?.getParcelableArrayList<Child>("childList")

            // Five columns match the one-fifth-width cells computed in ChildAdapter.
            requireView().recyclerview.layoutManager = GridLayoutManager(this, 5)

            val adapter = ChildAdapter(this)
            requireView().recyclerview?.adapter = adapter

            // childList!! throws if the fragment was created without the "childList" argument. The
            // diff callback compares the adapter's current items with a separate copy of the new
            // list.
            adapter.setItems(
                    ArrayList(childList!!),
                    AnyDiffCallback(
                            adapter.currentItems,
                            ArrayList(childList)
                    ))
        }
    }
}
