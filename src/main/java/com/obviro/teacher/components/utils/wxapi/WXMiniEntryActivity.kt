/*
 * Opens a WeChat mini program from an Intent. The companion builds Intents that carry a path and a
 * target id, either given directly or parsed from a URL. onCreate reads these back, hands them to
 * a fresh WXSocialShare and then closes the screen shortly afterwards. The activity sets no layout
 * of its own.
 */
package com.obviro.teacher.components.utils.wxapi

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.obviro.teacher.components.utils.SocialShare
import com.obviro.teacher.components.utils.WXSocialShare

import org.apache.commons.lang3.StringEscapeUtils

class WXMiniEntryActivity : AppCompatActivity() {

    private lateinit var mSocialShare: SocialShare

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mSocialShare = WXSocialShare().also {
            it.onCreate(this)
        }

        // Missing extras become empty strings, and an empty path is not passed on as a
        // mini-program path.
        val path = intent.getStringExtra("path") ?: ""
        val appId = intent.getStringExtra("targetId") ?: ""

        mSocialShare.jumpMiniProgram(appId, path)

        // Finishes two seconds after launching, leaving WeChat in front; the delay runs on the
        // decor view's handler.
        window.decorView.postDelayed({ finish() }, 2000)
    }

    companion object {
        fun start(context: Context, appId: String, path: String) {
            context.startActivity(newIntent(context, appId, path))
        }

        fun newIntent(context: Context, appId: String, path: String): Intent {
            return Intent(context, WXMiniEntryActivity::class.java)
                .putExtra("path", path)
                .putExtra("targetId", appId)
        }

        /**
         * Returns null for a null or empty url. The url is HTML-unescaped first, so "&amp;"
         * separators become "&" before the query is read. For example, "?path=pages/a&amp;appId=x"
         * with params "?d=1" gives path "pages/a?d=1" and targetId "x".
         */
        fun newAttendanceIntent(context: Context?, url: String?, params: String): Intent? {
            val intent = if (url != null && url.isNotEmpty()) {
                val uri = Uri.parse(StringEscapeUtils.unescapeHtml4(url))
                // Without a path parameter, plus is skipped, params are dropped and the path extra
                // becomes null, which onCreate reads as an empty string.
                val path = uri.getQueryParameter("path")?.plus(params)
                val targetId = uri.getQueryParameter("appId")
                Intent(context, WXMiniEntryActivity::class.java)
                    .putExtra("path", path)
                    .putExtra("targetId", targetId)
            } else {
                null
            }
            return intent
        }

        /**
         * Starts nothing when the url is empty or the context is null.
         */
        fun attendanceStart(context: Context?, url: String, params: String) {
            newAttendanceIntent(context, url, params)?.also {
                context?.startActivity(it)
            }
        }
    }
}
