/*
 * Reads a SelectedGardenLibrary from the JSON payload with Gson and hands it, together with the
 * bridge's activity, to SelectGardenLibraryUtil.selectGardenLibrary.
 */
package com.obviro.teacher.components.base

import com.google.gson.Gson
import com.obviro.teacher.home.garden.select.SelectGardenLibraryUtil

internal class SelectGardenLibraryRunnable (
    private val jsInterface: WebActivity.JSToAndroidInterface,
    private val jsonData: String
) :Runnable {
    override fun run() {
        // Gson throws here if the payload is not valid JSON.
        val selectedGardenLibrary = Gson().fromJson(jsonData, SelectGardenLibraryUtil.SelectedGardenLibrary::class.java)
        SelectGardenLibraryUtil.selectGardenLibrary(jsInterface.activity,selectedGardenLibrary)
    }
}
