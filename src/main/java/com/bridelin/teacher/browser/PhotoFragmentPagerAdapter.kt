/*
 * Feeds a pager with one PhotoPreviewFragment per Image in the given list, in list order. Each
 * time a page is instantiated, the adapter attaches the single-tap listener and a long-click
 * wrapper that adds the page position. setPrimaryItem records the shown fragment so callers can
 * reach it through getPrimaryItemView.
 */
package com.bridelin.teacher.browser

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.view.View
import android.view.ViewGroup
import com.bridelin.teacher.compontents.data.Image

class PhotoFragmentPagerAdapter(val manager: FragmentManager, val images: ArrayList<Image>) : FragmentStatePagerAdapter(manager) {
    private var mLongClickListener: OnPhotoLongClickListener? = null
    private var mSingleTapListener: View.OnClickListener? = null
    override fun getCount(): Int {
        return images.size
    }

    /**
     * The single-tap listener is copied into the fragment when the page is instantiated. Setting it
     * later does not reach pages that already exist. The long-click listener is looked up on each
     * click.
     */
    override fun getItem(position: Int): Fragment {
        return PhotoPreviewFragment.newInstance(images[position])
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // super can return a fragment it already holds for this position, so the listeners are
        // reattached on every call, not just when the fragment is created.
        val fragment = super.instantiateItem(container, position) as PhotoPreviewFragment
        fragment.setOnClickListener(mSingleTapListener)
        fragment.setOnLongClickListener(object:View.OnLongClickListener{
            override fun onLongClick(v: View): Boolean {
                if(mLongClickListener!=null)
                    mLongClickListener!!.onLongClick(v,position)
                // Returning false leaves the long press unconsumed.
                return false
            }
        })
        return fragment
    }

    var currentPage = 0
    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        mCurrentView = obj as PhotoPreviewFragment
    }

    /**
     * Set only in setPrimaryItem, so getPrimaryItemView throws if it is called before the pager
     * has shown a page.
     */
    private lateinit var mCurrentView: PhotoPreviewFragment

    /**
     * POSITION_NONE makes notifyDataSetChanged destroy every page, so each one is rebuilt from the
     * current list.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
    fun getPrimaryItemView():PhotoPreviewFragment{
        return mCurrentView
    }
    fun setOnPhotoLongClickListener(listener: OnPhotoLongClickListener) {
        mLongClickListener = listener
    }

    fun setOnSingleTapListener(listener: View.OnClickListener) {
        mSingleTapListener = listener
    }

    interface OnPhotoLongClickListener {
        fun onLongClick(photo: View, position: Int)
    }
}
