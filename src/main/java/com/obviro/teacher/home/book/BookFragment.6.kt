/*
 * Binds the book home screen's views to navigation. initView attaches tap handlers that launch
 * activities from the class, level, message, archive, resource and intimacy areas, and it builds
 * the banner adapter, whose callback fills the title and image. initEntranceView sends each
 * entrance-item tap to a handler chosen by the item's application type. Both methods do their work
 * only while the fragment has a context, and both need its view to exist, because requireView
 * throws otherwise.
 */
package com.obviro.teacher.home.book

import android.util.SparseIntArray
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.obviro.library.api.HomePageApplicationsQuery
import com.obviro.library.api.type.HomepageApplicationTypeEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.utils.DensityUtil
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.data.EntranceData
import com.obviro.teacher.components.diffCallbacks.AnyDiffCallback
import com.obviro.teacher.components.hawk.SpManager
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.ScrollableGridLayoutManager
import com.obviro.teacher.home.book.banner.BannerPagerAdapter

// Blocks of a different class of the same name: they open screens that exist nowhere in this app.
// Kept out of the build (build-exclude.txt); the genuine members stand in BookFragment.kt.
class BookFragment : BaseFragment(), BookContract.IView {

    /**
     * Nullable and read by initEntranceView; it must be assigned before that method runs, or no
     * click listener is ever attached.
     */
    internal var mEntranceAdapter: EntranceAdapter? = null

    /**
     * Replaced with a new adapter on every initView call.
     */
    internal var mBannerAdapter: BannerPagerAdapter? = null

    private fun initView() {
        // When the fragment is detached the context is null, so the whole block is skipped and no
        // handler or banner is set up.
        context?.let {
            requireView().findViewById<ConstraintLayout>(R.id.clazz_info_layout)
                ?.setClick {
                    BookGiftManagerActivity.launch(it)
                }
            requireView().findViewById<LinearLayout>(R.id.level_view)
                ?.setClick {
                    // start upgrade activity
                    UpgradeActivity.launch(it)
                }
            // The lambda ignores its view parameter, so it here is still the context from the
            // enclosing let.
            requireView().findViewById<LinearLayout>(R.id.home_message_layout)?.setOnClickListener { _ ->
                MessageListActivity.launch(it)
            }
            requireView().findViewById<ConstraintLayout>(R.id.activity_library_entry)
                ?.setClick {
                    // start activity archive activity
                    ActivityMineArchiveActivity.launch(it)
                }
            requireView().findViewById<ConstraintLayout>(R.id.teacher_task_library_entry)
                ?.setClick {
                    // start teacher task archive activity
                    BookTaskManagerActivity.launch(it, false)
                }
            requireView().findViewById<ConstraintLayout>(R.id.notice_library_entry)
                ?.setClick {
                    // start notice archive activity
                    BookNoticeCategoryActivity.launch(it, false)
                }
            requireView().findViewById<ConstraintLayout>(R.id.share_library_entry)
                ?.setClick {
                    // start share resource manager activity
                    BookResourceCategoryActivity.launch(it)
                }
            requireView().findViewById<TextView>(R.id.tv_intimacy_more)?.setClick {
                // start intimacy detail activity
                BookIntimacyDetailActivity.launch(it)
            }
            // The callback receives the current banner item, possibly null, and rewrites the
            // shared title view and image on each change.
            mBannerAdapter = BannerPagerAdapter(requireView().findViewById(R.id.banner_home_content),
                {
                    // A null item is skipped, so the previous title and image stay visible.
                    it?.let { b ->
                        requireView().findViewById<TextView>(R.id.item_title)?.text = b.textSecond
                        GlideUtils.displayImage(b.second, b.third, R.drawable.default_album)
                    }
                }, 3000)
        }
    }

    private fun initEntranceView() {
        context?.let {
            // The position argument is unused; only data.type decides the route.
            mEntranceAdapter?.setItemClickListener { position, data ->
                when (data.type) {
                    HomepageApplicationTypeEnum.KID17 -> {
                        gotoKid17Artifact(it, data)
                    }
                    HomepageApplicationTypeEnum.THIRD_PARTY -> {
                        gotoNonKid17Artifact(it, data)
                    }
                    else -> {
                        // Any type other than the two handled above shows this toast instead of
                        // navigating.
                        ToastUtils.show("该功能尚未开放")
                    }
                }
            }
        }
    }
}
