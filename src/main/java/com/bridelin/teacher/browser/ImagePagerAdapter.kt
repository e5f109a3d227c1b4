/*
 * Supplies a pager with one zoomable image page per list element, casting each element to Image
 * and loading its path and rotation over a placeholder. instantiateItem builds and attaches a
 * page, and destroyItem clears and detaches it. setPrimaryItem records the shown page for
 * getPrimaryItemView. A long press reports the page and its position to the registered listener.
 */
package com.bridelin.teacher.browser

import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import com.bridelin.teacher.App
import com.bridelin.teacher.R
import com.bridelin.teacher.compontents.data.Image
import com.bridelin.teacher.compontents.utils.loadUrl
import it.sephiroth.android.library.imagezoom.ImageViewTouch
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase
import java.util.ArrayList

class ImagePagerAdapter<T>(images: ArrayList<T>) : PagerAdapter() {
	private var photoList : ArrayList<T> = images
	private lateinit var mCurrentView:ImageViewTouch
	private var listener: OnPhotoLongClickListener? = null
	
	override fun isViewFromObject(view: View?, `object`: Any?): Boolean {
		// Each page view is also its key object, so a view matches only itself.
		return view == `object`
	}

	override fun getCount(): Int {
		return photoList.size
	}
	
	override fun instantiateItem(container: ViewGroup?, position: Int): Any {
		val imageView = ImageViewTouch(container?.context)
		imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN)
		imageView.setImageBitmap(App.place_pic)
		// Elements must be Image at runtime, because the generic T is not checked.
		val image = (photoList[position]) as Image
		imageView.loadUrl(container?.context,image.path,0f,
				R.drawable.placeholder_pic,rotation = image.rotation )
		imageView.setOnLongClickListener {
			listener?.onLongClick(imageView,position)
			// Returning false leaves the long press unconsumed.
			false
		}
		container?.addView(imageView)
		return imageView
	}

	override fun destroyItem(container: ViewGroup?, position: Int, `object`: Any?) {
		(`object` as ImageViewTouch).clear()
		container?.removeView((`object` as ImageViewTouch))
	}

	override fun setPrimaryItem(container: ViewGroup?, position: Int, `object`: Any?) {
		super.setPrimaryItem(container, position, `object`)
		if (`object`!=null)	mCurrentView = `object` as ImageViewTouch
	}

	interface OnPhotoLongClickListener{
		fun onLongClick(photo: View, position: Int)
	}

	/**
	 * Throws until setPrimaryItem has stored a page, because the field is lateinit.
	 */
	fun getPrimaryItemView():ImageViewTouch = mCurrentView

	fun setOnPhotoLongClickListener(listener: OnPhotoLongClickListener){
		this.listener = listener
	}

}
