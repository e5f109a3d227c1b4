/*
 * Shows one top-level homeland category as a pager of second-level pages with matching custom
 * tabs. `newInstance` stores the category as JSON in the fragment arguments. `onViewCreated`
 * rebuilds it and gives it to `HomelandSecondLevelPagerAdapter`, then links the `TabLayout` to the
 * pager. It then replaces each tab with a custom view whose label and selected background depend
 * on that index's tag. A null tag stands for an "all" tab, labelled by the category's board type.
 */
package com.obviro.teacher.home.homeland

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.obviro.library.api.type.BoardEnum
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.widgets.viewPager.PreviewViewPager
import com.obviro.teacher.publish.HomelandCategoryData
import com.obviro.teacher.publish.HomelandType

class HomelandPageFragment: BaseFragment() {
    
    companion object {
        /**
         * Argument key that `newInstance` writes and `onViewCreated` reads. Both must use this
         * same constant.
         */
        private const val TOP_CATEGORY = "topCategory"
        
        /**
         * The category is serialized with Gson because the `Bundle` stores it only as a string.
         */
        fun newInstance(category: HomelandCategoryData) =
            HomelandPageFragment().apply {
                arguments = Bundle().apply {
                    this.putString(TOP_CATEGORY, Gson().toJson(category))
                }
            }
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_homeland_page, container, false)
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val category = Gson().fromJson(arguments?.getString(TOP_CATEGORY), HomelandCategoryData::class.java)
        
        // All view setup is skipped when the fragment has no context.
        context?.let { ctx ->
            requireView().findViewById<PreviewViewPager>(R.id.homeland_pager)?.let {
                it.adapter = HomelandSecondLevelPagerAdapter(ctx, category, childFragmentManager)
            }
            // Keeps one page on each side of the current one alive in the pager.
            requireView().findViewById<PreviewViewPager>(R.id.homeland_pager)?.offscreenPageLimit = 1
            // This call creates the tabs from the adapter. The loop below reads them with
            // `getTabAt`, so it must run after this.
            requireView().findViewById<TabLayout>(R.id.tab_layout)?.setupWithViewPager(requireView().findViewById(R.id.homeland_pager))
            category.category.forEachIndexed { index, boardTagEnum ->
                val tab = requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(index)
                val customTab = LayoutInflater.from(ctx).inflate(R.layout.homeland_tab_item, null)
                val tabText = customTab.findViewById<TextView>(R.id.tab_text)
                // Page 0 is shown first, so its label starts selected to show the tinted
                // background before any tab change.
                if (index == 0) {
                    tabText.isSelected = true
                }
                // Selected tabs get a background tinted with the category's color
                tabText.background = StateListDrawable().also { state ->
                    val color =
                        if (category.category[index] != null) ContextCompat.getColor(ctx, HomelandType.getTintColor(category.category[index]!!))
                        else ContextCompat.getColor(ctx, R.color.color_45C53E)
                    // The unselected background is shared as loaded. Only the selected one is
                    // recoloured.
                    val nmlBg = ContextCompat.getDrawable(ctx, R.drawable.bg_corner_14_f2f2f2)
                    // `mutate()` gives this drawable its own state, so `setColor` tints only this
                    // tab. Without it, other users of `bg_corner_14_45c53e` could also change
                    // colour.
                    val selectedBg = (ContextCompat.getDrawable(ctx, R.drawable.bg_corner_14_45c53e) as GradientDrawable).also { drawable ->
                        drawable.mutate()
                        drawable.setColor(color)
                    }
                    // `StateListDrawable` uses the first matching state. The empty state set
                    // matches everything, so it must be added last or the selected background
                    // would never show.
                    state.addState(intArrayOf(android.R.attr.state_selected), selectedBg)
                    state.addState(intArrayOf(), nmlBg)
                }
                // A non-null tag uses its own text resource. A null tag shows an "all" label
                // chosen by board type: `NOTICE` → `all_notice`, `SHARE` → `all_share`, anything
                // else → `all_notice_share`.
                tabText.text =
                    if (category.category[index] != null) getString(HomelandType.getTextRes(category.category[index]!!))
                    else when (category.type) {
                        BoardEnum.NOTICE -> getString(R.string.all_notice)
                        BoardEnum.SHARE -> getString(R.string.all_share)
                        else -> getString(R.string.all_notice_share)
                    }
                // If the pager has fewer pages than categories, `tab` is null and this custom view
                // is dropped.
                tab?.customView = customTab
            }
        }
    }
}
