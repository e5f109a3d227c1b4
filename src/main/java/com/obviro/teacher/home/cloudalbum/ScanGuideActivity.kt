/*
 * Shows an animated GIF guide to scanning, loaded by Glide. ScanActivity opens it on top of
 * itself. The close icon and the "go scan" row both just finish this screen, which brings back the
 * scanner still waiting underneath.
 */
package com.obviro.teacher.home.cloudalbum

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.obviro.library.SquareImageView
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.utils.setClick

class ScanGuideActivity : BaseActivity() {

    companion object{
        /**
         * A null context still builds the intent, but nothing is started.
         */
        fun start(context: Context?){
            val intent = Intent(context, ScanGuideActivity::class.java)
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_guide)
        initView()
    }

    private fun initView() {
        Glide.with(this)
            .asGif()
            .load(R.drawable.scan_guide)
            .into(findViewById<ImageView>(R.id.iv_guide))
        findViewById<SquareImageView>(R.id.finish_page).setClick {
            finish()
        }
        // No new scan is launched here; finishing alone returns to the scanner below.
        findViewById<LinearLayout>(R.id.ll_go_scan).setClick {
            finish()
        }
    }
}
