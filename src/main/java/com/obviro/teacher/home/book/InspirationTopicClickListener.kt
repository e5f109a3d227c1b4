/*
 * Handles taps on themes. A tap on the selected theme, or at an index outside themeList, changes
 * nothing; any other tap moves the selected flag and currentIndex. The chosen id and name are
 * written to UserManager and the fragment. A theme with a null id is still selected, but no
 * schedule is loaded or scrolled to.
 */
package com.obviro.teacher.home.book

import com.obviro.library.business.UserManager
import com.obviro.teacher.home.book.schedule.ThemeAdapter
import com.obviro.teacher.home.book.schedule.ThemeModel

/**
 * A tap on a theme of the term schedule selects it, remembers it and loads its weekly plans.
 */
internal class InspirationTopicClickListener(
    private val adapter: ThemeAdapter,
    private val fragment: BookFragment,
    private val themeList: ArrayList<ThemeModel>,
    private var currentIndex: Int
) : ThemeAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        if (position == currentIndex || position !in themeList.indices) return
        themeList.forEachIndexed { index, theme -> theme.isSelected = index == position }
        adapter.notifyDataSetChanged()
        currentIndex = position
        val theme = themeList[position]
        UserManager.selectedTopicId = theme.id
        fragment.mCurerentTheme = theme.name.toString()
        theme.id?.let {
            fragment.loadInspirationSchedule(it, theme.isCustom)
            fragment.smoothToSchedulePage(it)
        }
    }
}
