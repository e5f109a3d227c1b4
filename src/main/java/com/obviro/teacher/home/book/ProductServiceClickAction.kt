/*
 * Click action for the product service entry, which opens a web page whose address is read from
 * stored preferences.
 */
package com.obviro.teacher.home.book

import android.content.Context
import com.obviro.library.Prefs
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.business.UserConfig
import com.obviro.teacher.components.base.WebActivity

internal class ProductServiceClickAction(private val context: Context,
                                         private val fragment: BookFragment) : () -> Unit {
    override fun invoke() {
        // Does nothing while the user is in class range.
        if (!UserConfig.inClazzRange) {
            fragment.mHomeTrack?.exitType = "yqzd_product_service"
            // The address is looked up under the document enum's string key.
            WebActivity.start(context,
                    Prefs.getString(DocumentEnum.YQZA_PRODUCT_SERVICE.toString()))
        }
    }
}
