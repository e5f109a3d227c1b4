package com.obviro.teacher.home.book

import android.util.SparseIntArray
import android.view.View
import android.view.ViewStub
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.Prefs
import com.obviro.library.api.KindAdminQuery
import com.obviro.library.api.MicroBannerQuery
import com.obviro.library.api.fragment.TeacherFragment
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.business.UserManager
import com.obviro.library.track.IndexEnterClickEvent
import com.obviro.library.track.IndexEnterPvEvent
import com.obviro.library.track.InspirationCollectionEvent
import com.obviro.library.track.MicroBannerEvent
import com.obviro.library.track.TrackManager
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.data.MicroBannerData
import com.obviro.teacher.components.data.MicroBannerType
import com.obviro.teacher.components.diffCallbacks.AdminDiffCallback
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.home.book.banner.BannerPagerAdapter
import com.youth.banner.Banner

class BookFragment : BaseFragment(), BookContract.IView {

    private var mIsHidden = true

    private var mPointEntrance: String? = null

    private var mViewState: Int = 0

    private var mBannerAdapter: BannerPagerAdapter? = null

    private var mStubEmptyClazzAdmin: View? = null
    private var mStubEmptyClazzTeacher: View? = null

    override fun showAdminList(admins: ArrayList<KindAdminQuery.Administrator>) {
        val ctx = context ?: return
        // This list lives inside the teacher empty-class stub. Until that stub is inflated, the
        // view is null and the adapter is never attached.
        val view = mStubEmptyClazzTeacher?.findViewById<RecyclerView>(R.id.empty_clazz_contacts)
        view?.layoutManager = LinearLayoutManager(ctx)
        val adapter = AdminAdapter(ctx)
        view?.adapter = adapter
        // A new adapter is built on every call, so the diff compares against the empty contents of
        // that new adapter.
        adapter.setItems(
            admins, AdminDiffCallback(adapter.currentItems, admins)
        )
    }

    override fun setMessageRemind(count: Int, avatar: String?) {
        unreadMap.put(0, count)
        setBadgeNumber()
        if (count > 0) {
            requireView().findViewById<LinearLayout>(R.id.home_message_layout)?.visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.home_message_avatar)?.apply {
                loadUrl(
                    ImageOptions(
                        avatar, 0f, App.place_kid_circle, 0f, false, true
                    )
                )
            }
            requireView().findViewById<TextView>(R.id.home_message_count)?.apply {
                text = getString(
                    R.string.new_message_count, count
                )
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.home_message_layout)?.visibility = View.GONE
        }
        // Each data callback ORs in its own bit (banners 0b10, micro banner 0b1000, messages
        // 0b10000), so bits set by earlier callbacks are kept whatever order the results arrive
        // in.
        setMViewState(mViewState or 0b10000)
    }

    private fun showInKindInfo(kind: TeacherFragment.Kindergarten) {
        // The kindergarten view hides the home banner and clears both upgrade-name labels.
        requireView().findViewById<ConstraintLayout>(R.id.banner_home)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.home_range_name)?.apply {
            text = kind.name()
        }
        requireView().findViewById<EmojiAppCompatTextView>(R.id.index_home_range_name)?.apply {
            text = kind.name()
        }
        requireView().findViewById<EmojiAppCompatTextView>(R.id.home_upgrade_name)?.apply {
            text = ""
        }
        requireView().findViewById<EmojiAppCompatTextView>(R.id.index_home_upgrade_name)?.apply {
            text = ""
        }
    }

    private fun switchEmptyClazzTeacherView(
        hasRelatedClazz: Boolean, hasGraduatedClazz: Boolean, isAdmin: Boolean
    ) {
        //Empty Clazz Teacher
        UserManager.emptyClazz = !hasRelatedClazz
        loadLuckyBagVisible(false)
        if (isAdmin) {
            // If there is no current kindergarten, null == 0 is false, so the admin is treated as
            // having classes and the normal content stays visible.
            val emptyAdminClazz = UserManager.currentKind?.clazzCount() == 0
            mHomeListener?.onEmptyClazzChanged(
                !hasRelatedClazz && emptyAdminClazz
            )
            mStubEmptyClazzTeacher?.visibility = View.GONE
            if (hasRelatedClazz || !emptyAdminClazz) {
                requireView().findViewById<LinearLayout>(R.id.home_content_layout)
                    ?.visibility = View.VISIBLE
                mStubEmptyClazzAdmin?.visibility = View.GONE
            } else {
                // A ViewStub leaves the hierarchy once inflated, so a second lookup by its id
                // would find nothing. The inflated view is cached and the click listener is
                // attached only on the first inflation.
                if (mStubEmptyClazzAdmin == null) {
                    mStubEmptyClazzAdmin =
                        requireView().findViewById<ViewStub>(R.id.home_stub_empty_admin)?.inflate()
                    mStubEmptyClazzAdmin?.findViewById<TextView>(R.id.create_clazz)?.apply {
                        setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                val kindUrl =
                                    Prefs.getString(DocumentEnum.CREATE_CLAZZ_URL.toString())
                                this@BookFragment.context?.let {
                                    WebActivity.start(it, kindUrl)
                                }
                            }
                        })
                    }
                }
                initEntranceAlwaysView()
                requireView().findViewById<LinearLayout>(R.id.home_content_layout)
                    ?.visibility = View.GONE
                mStubEmptyClazzAdmin?.visibility = View.VISIBLE
            }
        } else {
            mStubEmptyClazzAdmin?.visibility = View.GONE
            mHomeListener?.onEmptyClazzChanged(!hasRelatedClazz)
            if (!hasRelatedClazz) {
                if (mStubEmptyClazzTeacher == null && context != null) {
                    mStubEmptyClazzTeacher =
                        requireView().findViewById<ViewStub>(R.id.home_stub_empty_teacher)
                            ?.inflate()
                    // An empty listener makes the overlay clickable, so it takes the taps instead
                    // of letting them pass to the views behind it.
                    mStubEmptyClazzTeacher?.setOnClickListener { }
                }
                initEntranceAlwaysView()
                loadHomePageApplications()
                // Inflation happens only while the context is present, so after a failed inflation
                // the stub is still null and these calls are skipped.
                mStubEmptyClazzTeacher?.findViewById<TextView>(R.id.empty_clazz_des)?.text =
                    if (hasGraduatedClazz) {
                        getString(R.string.empty_clazz_graduate)
                    } else {
                        getString(R.string.empty_clazz_none)
                    }
                requireView().findViewById<LinearLayout>(R.id.home_content_layout)
                    ?.visibility = View.GONE
                mStubEmptyClazzTeacher?.visibility = View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.home_content_layout)
                    ?.visibility = View.VISIBLE
                mStubEmptyClazzTeacher?.visibility = View.GONE
            }
        }
    }

    private val unreadMap = SparseIntArray()

    private fun setBadgeNumber() {
        // Slot 0 holds the message count from setMessageRemind. SparseIntArray.get returns 0 for a
        // missing key, so a slot never set adds nothing.
        val badgeCount = unreadMap.get(0) + unreadMap.get(1)
        // A total of zero is passed as -1 rather than 0, e.g. 0 + 0 gives -1 while 2 + 3 gives 5.
        mHomeListener?.setPoints(0, if (badgeCount == 0) -1 else badgeCount)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            loadKindInfo()
            initHomeTrack()
        } else {
            // When the page is hidden, the range checkbox is unchecked so it is not left open.
            requireView().findViewById<CheckBox>(R.id.home_range)?.isChecked = false
        }
        // The flag is updated after the refresh, so calls made inside the refresh still see the
        // earlier hidden state.
        mIsHidden = hidden
    }

    override fun setBanners(location: Int, banners: ArrayList<com.obviro.teacher.components.data.Banner>) {
        mBannerAdapter?.setBanners(banners)
        requireView().findViewById<ConstraintLayout>(R.id.banner_home)
            ?.visibility = if (banners.isNotEmpty()) View.VISIBLE else View.GONE
        setMViewState(mViewState or 0b10)
    }

    override fun setMicroBanner(banner: MicroBannerQuery.MicroBanner?) {
        // The loaded bit is set even when no banner comes back, so an empty result still counts as
        // loaded.
        setMViewState(mViewState or 0b1000)
        banner?.let {
            addMicroBanner(MicroBannerData(MicroBannerType.MICRO_BANNER, it))
        }
    }

    private var mMicroBannerAdapter: MicroBannerAdapter? = null

    private fun initMicroBannerView() {
        context?.let {
            mMicroBannerAdapter = MicroBannerAdapter(it, ArrayList())
            requireView().findViewById<Banner<MicroBannerData, MicroBannerAdapter>>(R.id.micro_banner)?.apply {
                setOrientation(Banner.VERTICAL)
                setAdapter(mMicroBannerAdapter)
                addBannerLifecycleObserver(this@BookFragment)
                setOnBannerListener { data, _ ->
                    if (data.type == MicroBannerType.INDEX) {
                        trackClickIndex()
                    }
                }
            }
        }
    }

    private fun addMicroBanner(data: MicroBannerData?) {
        if (data == null) return
        mMicroBannerAdapter?.apply {
            // If the adapter has no list yet, nothing is added and the banner stays in its current
            // visibility.
            mDataList?.let {
                requireView().findViewById<Banner<*, *>>(R.id.micro_banner)?.visibility = View.VISIBLE
                // At most one entry of each type is kept. A new INDEX entry replaces the old one
                // at the end of the list, and a new MICRO_BANNER entry replaces the old one at the
                // front.
                when (data.type) {
                    MicroBannerType.INDEX -> {
                        // Items are removed through the iterator because removing from the list
                        // during a for-each loop would throw ConcurrentModificationException.
                        val iterator = it.iterator()
                        while (iterator.hasNext()) {
                            val sub = iterator.next()
                            if (sub.type == MicroBannerType.INDEX) {
                                iterator.remove()
                            }
                        }
                        it.add(data)
                        mMicroBannerAdapter?.notifyDataSetChanged()
                    }
                    MicroBannerType.MICRO_BANNER -> {
                        val iterator = it.iterator()
                        while (iterator.hasNext()) {
                            val sub = iterator.next()
                            if (sub.type == MicroBannerType.MICRO_BANNER) {
                                iterator.remove()
                            }
                        }
                        it.add(0, data)
                        mMicroBannerAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun trackClickIndex() {
        // A click is tracked only after trackIndexPv has stored an entrance title, and it reports
        // that title.
        mPointEntrance?.let { entrance ->
            val event = IndexEnterClickEvent()
            event.enterText = entrance
            TrackManager.track("indexEnterClick", event)
        }
    }

    private fun trackClickMicroBanner(banner: MicroBannerQuery.MicroBanner) {
        val userId = UserManager.userId
        // With no current kindergarten, an empty role string is sent.
        val loginRole = UserManager.currentKind?.loginRole()?.rawValue() ?: ""
        val clazzId = UserManager.clazzId
        val kindId = UserManager.kindId
        val event = MicroBannerEvent(
            userId,
            loginRole,
            clazzId,
            kindId,
            banner.id()
        )
        TrackManager.trackDirectly("microBanner", event)
    }

    private fun trackClickInspirationCollection(identObj: String) {
        val event = InspirationCollectionEvent(identObj)
        TrackManager.trackDirectly("inspirationCollectionClick", event)
    }

    private fun trackIndexPv(title: String?) {
        title?.let {
            mPointEntrance = title
            val event = IndexEnterPvEvent()
            event.enterText = mPointEntrance
            TrackManager.track("indexEnterPv", event)
        }
    }

    companion object
}
