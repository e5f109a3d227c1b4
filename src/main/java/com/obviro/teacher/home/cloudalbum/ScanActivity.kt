/*
 * Runs a QR scanning screen: ZXing's CaptureManager drives the DecoratedBarcodeView, and a looping
 * animation slides a scan line over it. Callers open it through the companion start, which uses
 * IntentIntegrator to launch this class and pass the formBind flag. Each decoded text is checked
 * for the expected shape. A match forwards the full text and the flag to ConnectCameraActivity and
 * closes this screen. Any other non-blank text shows a toast and scanning goes on. The lifecycle
 * overrides pass through to captureManager, and onDestroy also stops the animator.
 */
package com.obviro.teacher.home.cloudalbum

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.ResultPoint
import com.google.zxing.integration.android.IntentIntegrator
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.obviro.library.ToastUtils
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.setClick
import kotlinx.android.synthetic.main.activity_scan.*

class ScanActivity : BaseActivity() {

    // Stays null until onCreate builds it, so every lifecycle override calls it with a safe call.
    private var captureManager: CaptureManager? = null
    // Kept so onDestroy can cancel the animator: it repeats forever and would otherwise keep
    // updating iv_scan_flag after the screen is gone.
    private var scanAnimator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan)
        findViewById<ImageView>(R.id.finish_page)?.setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_scan_guide)?.setClick {
            ScanGuideActivity.start(this)
        }
        captureManager = CaptureManager(this, findViewById(R.id.barcode_view));
        // Reads the scan options that IntentIntegrator put into the intent, and any state saved by
        // onSaveInstanceState.
        captureManager?.initializeFromIntent(intent, savedInstanceState);
        captureManager?.decode()
        // A continuous callback runs for every decoded frame, so a rejected code only toasts and
        // the camera keeps scanning.
        findViewById<DecoratedBarcodeView>(R.id.barcode_view).decodeContinuous(object : BarcodeCallback{
            override fun barcodeResult(result: BarcodeResult?) {
                // Null or blank text is ignored without a toast.
                if (result?.text.isNullOrBlank().not()) {
                    Log.d("ScanActivity","扫码结果 ： ${result?.text}")
                    // a valid code carries "payload=" followed by five '#'-separated fields
                    val list = result?.text?.split("payload=")
                    // Exactly one "payload=" must appear. For example, "x?payload=a#b#c#d#e" gives
                    // two parts, and "a#b#c#d#e" then splits into five, so it is accepted;
                    // "a#b#c#d" gives four and falls through to the toast.
                    if (list != null && list.size == 2){
                        val list1 = list[1]?.split("#")
                        if (list1 != null && list1.size == 5){
                            // The key must match the one written by start below.
                            val formBind = intent.getBooleanExtra("formBind", false)
                            ConnectCameraActivity.start(this@ScanActivity, result!!.text, formBind)
                            finish()
                            // Returning here skips the failure toast.
                            return
                        }
                    }
                    ToastUtils.toast(getString(R.string.scan_fail_error_qr_code))
                }
            }

            override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {
            }

        })
        initAnimation()
    }

    private fun initAnimation() {
        ValueAnimator.ofFloat(0F,1F).apply{
            scanAnimator = this
            duration = 2000
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Float
                // The value from 0 to 1 is scaled to a 400dp travel; at 0.5 the line sits 200dp
                // down.
                val baseH = DensityUtil.dip2px(400f);
                iv_scan_flag.translationY = baseH * value
                iv_scan_flag.visibility = View.VISIBLE
                // The line fades in over the first quarter and out over the last. At 0.1 alpha is
                // 0.4, at 0.9 it is also 0.4, and between 0.25 and 0.75 it is 1.
                if (value <= 0.25F){
                    iv_scan_flag.alpha = value * 4
                } else if (value >= 0.75F){
                    iv_scan_flag.alpha = (1 - value) * 4
                }else {
                    iv_scan_flag.alpha = 1F
                }
            }
        }.start()
    }

    override fun onPause() {
        super.onPause()
        captureManager?.onPause();
    }

    override fun onResume() {
        super.onResume()
        captureManager?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        captureManager?.onDestroy()
        scanAnimator?.cancel()
        scanAnimator = null
    }

    // Both overloads forward the save, so the scanner state comes back through
    // initializeFromIntent.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager?.onSaveInstanceState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        captureManager?.onSaveInstanceState(outState)
    }

    // Because of the short-circuit, the barcode view sees a key only when the base activity did
    // not handle it.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
                || findViewById<DecoratedBarcodeView>(R.id.barcode_view).onKeyDown(keyCode, event)
    }

    companion object{
        /**
         * IntentIntegrator fills in the ZXing scan extras and starts this activity. fromBind is
         * stored under the key "formBind" that onCreate reads.
         */
        fun start(activity: Activity,fromBind: Boolean = false){
            IntentIntegrator(activity).run {
                this.setCaptureActivity(ScanActivity::class.java)
                this.addExtra("formBind",fromBind)
            }.initiateScan()
        }
    }
}
