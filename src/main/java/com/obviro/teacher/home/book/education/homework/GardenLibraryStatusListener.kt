/*
 * Hands a successful put-in-garden-library result back to the activity held by its action, which
 * then reloads the task.
 */
package com.obviro.teacher.home.book.education.homework

import com.obviro.teacher.home.garden.put.PutInGardenLibraryUtil

internal class GardenLibraryStatusListener(private val action: GardenLibraryStatusAction) : PutInGardenLibraryUtil.PutInGardenLibraryListener {

    override fun onPutInGardenLibrarySuccess() {
        // 放入园所库成功后刷新数据
        action.activity.refreshData()
    }

}
