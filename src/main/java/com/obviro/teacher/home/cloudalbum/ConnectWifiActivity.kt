/*
 * Shows a camera Wi-Fi connection screen that polls the presenter for the camera's Wi-Fi status
 * and swaps between connecting, success and failure panels. After a 15-second delay a Timer
 * starts, asking getCameraWifiStatus on every tick. onCameraWifiConnected shows success and
 * cancels the timer, while the timer's onFinish shows failure. start passes the serial code in as
 * an extra, and onDestroy detaches the presenter and drops the timer.
 */
package com.obviro.teacher.home.cloudalbum

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.google.zxing.integration.android.IntentIntegrator
import com.obviro.library.business.UserManager
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.Timer
import com.obviro.teacher.components.utils.setClick
import kotlinx.android.synthetic.main.activity_connect_wifi.*

class ConnectWifiActivity : BaseActivity(), CloudAlbumContract.IView {

    // Created lazily on first use in onCreate, where the view is attached before any polling can
    // call back.
    private val presenter: CloudAlbumPresenter by lazy {
        CloudAlbumPresenter(CloudAlbumModel)
    }

    private var timer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_connect_wifi)
        presenter.attachView(this)
        initView()
        initListener()
    }

    private fun initView() {
        val snCode = intent.getStringExtra("snCode")

        // finish does not return, so the rest of initView still runs after it.
        if (snCode.isNullOrBlank()) {
            finish()
        }

        val layoutParams =
            lav_connect.layoutParams as LinearLayout.LayoutParams
        // Width and height both use the screen width minus 40dp, so the animation view is square;
        // for example, on a 1080 px screen where 40dp is 120 px, each side is 960 px.
        layoutParams.width = mScreenWidth - DensityUtil.dip2px(40F)
        layoutParams.height = mScreenWidth - DensityUtil.dip2px(40F)
        lav_connect.layoutParams = layoutParams

        // Ticks every 3 s over 45 s, so there are about 15 status requests unless the camera
        // connects first.
        timer = object : Timer(45_000, 3_000) {
            override fun onTick(millisUntilFinished: Long) {
                super.onTick(millisUntilFinished)
                presenter.getCameraWifiStatus(UserManager.userToken ?: "", snCode ?: throw NullPointerException())
            }

            override fun onFinish() {
                ll_connecting.visibility = View.GONE
                ll_connect_success.visibility = View.GONE
                ll_connect_fail.visibility = View.VISIBLE
            }
        }

        // Polling starts only 15 s after setup; the safe call on timer makes this a no-op once
        // onDestroy has cleared it.
        ll_connecting?.postDelayed({
            timer?.start()
        }, 15_000)
    }

    private fun initListener() {
        finish_page.setClick {
            finish()
        }
        tv_back_album_home.setClick {
            finish()
        }
        ll_go_scan.setClick {
            IntentIntegrator(this@ConnectWifiActivity).apply {
                setCaptureActivity(ScanActivity::class.java)
                initiateScan()
            }
            // This screen closes right after launching the scanner, so it does not stay on the
            // back stack.
            finish()
        }
    }

    override fun onCameraWifiConnected() {
        ll_connecting.visibility = View.GONE
        ll_connect_success.visibility = View.VISIBLE
        ll_connect_fail.visibility = View.GONE

        //取消计时器
        timer?.cancel()
    }

    override fun onRefresh(refreshing: Boolean) {
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        timer?.cancel()
        // Setting timer to null keeps the still-pending delayed start from running after the
        // activity is gone.
        timer = null
    }

    companion object {
        /**
         * A null context is ignored; the serial code is read back in initView under the same
         * "snCode" key.
         */
        fun start(context: Context?, snCode: String) {
            if (context == null) return
            val intent = Intent(context, ConnectWifiActivity::class.java)
            intent.putExtra("snCode", snCode)
            context.startActivity(intent)
        }
    }

}
