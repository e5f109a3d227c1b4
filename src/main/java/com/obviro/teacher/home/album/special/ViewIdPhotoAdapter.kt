/*
 * Shows a list of PreviewImage items as swipeable pages, with one IdPhotoPreviewFragment built per
 * image in getItem. Each new page gets the adapter's stored single-tap and update listeners. Only
 * the current fragment is resumed, and pages are rebuilt whenever the data set changes.
 */
package com.obviro.teacher.home.album.special

import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.obviro.teacher.components.data.PreviewImage

class ViewIdPhotoAdapter(val manager: FragmentManager, val images: ArrayList<PreviewImage>) :
    FragmentStatePagerAdapter(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var mSingleTapListener: View.OnClickListener? = null
    private var mUpdateClickListener:OnItemClickListener?=null
    override fun getCount(): Int {
        return images.size
    }


    override fun getItem(position: Int): Fragment {
        val frag = IdPhotoPreviewFragment.newInstance(images[position])
        // The single-tap listener is handed over by value, so pages built before
        // setOnSingleTapListener runs keep a null listener.
        frag.setOnClickListener(mSingleTapListener)
        // Update clicks go through this wrapper, which reads mUpdateClickListener when the click
        // happens, so setting or clearing it later also affects pages that already exist.
        frag.setOnUpdateClickListener(object : IdPhotoPreviewFragment.OnItemClickListener{
            override fun onUpdateClick(item: PreviewImage) {
                mUpdateClickListener?.onUpdateClick(item)
            }

        })
        return frag
    }

    fun setOnSingleTapListener(listener: View.OnClickListener) {
        this.mSingleTapListener= listener
    }
    fun setOnUpdateClickListener(listener: OnItemClickListener?){
        this.mUpdateClickListener = listener
    }
    interface OnItemClickListener{
        fun onUpdateClick(item:PreviewImage)
    }

    override fun getItemPosition(`object`: Any): Int {
        // Reporting every page as changed makes notifyDataSetChanged drop all pages and rebuild
        // them through getItem from the current images list.
        return PagerAdapter.POSITION_NONE
    }
}
