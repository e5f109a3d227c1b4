/*
 * Gives a ViewPager one PhotoPreviewFragment per image, and only the current fragment is resumed.
 * setPrimaryItem records the visible fragment so callers can reach it through getPrimaryItemView.
 * Tap and long-press listeners are attached to each fragment as it is instantiated. Because
 * getItemPosition returns POSITION_NONE, notifyDataSetChanged rebuilds every page from images.
 */
package com.obviro.teacher.browser

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.obviro.teacher.components.data.Image

class PhotoFragmentPagerAdapter(
    val manager: FragmentManager,
    val images: ArrayList<Image>
) : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var currentPage: Int = 0

    /**
     * getPrimaryItemView throws UninitializedPropertyAccessException if it is called before the
     * pager has set a primary item.
     */
    private lateinit var mCurrentView: PhotoPreviewFragment

    private var mLongClickListener: OnPhotoLongClickListener? = null
    private var mSingleTapListener: View.OnClickListener? = null

    override fun getCount(): Int {
        return images.size
    }

    override fun getItem(position: Int): Fragment {
        return PhotoPreviewFragment.newInstance(images[position])
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Set here, not in getItem, so pages restored from saved state get them too. The tap
        // listener is copied when the page is instantiated, so it must be set before pages
        // exist. The long-click listener is read at click time instead.
        val fragment = super.instantiateItem(container, position) as PhotoPreviewFragment
        fragment.setOnClickListener(mSingleTapListener)
        // The page position is captured here and passed to the outer listener. Returning false
        // reports the long press as not consumed.
        fragment.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                if (mLongClickListener != null) {
                    mLongClickListener!!.onLongClick(v!!, position)
                }
                return false
            }
        })

        return fragment
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        // Called again whenever the visible page changes. The cast holds because instantiateItem
        // only returns PhotoPreviewFragment.
        mCurrentView = `object` as PhotoPreviewFragment
    }

    fun getPrimaryItemView(): PhotoPreviewFragment {
        return mCurrentView
    }

    override fun getItemPosition(obj: Any): Int {
        return PagerAdapter.POSITION_NONE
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
