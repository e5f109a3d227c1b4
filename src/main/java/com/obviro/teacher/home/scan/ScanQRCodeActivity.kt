/*
 * Hosts a CaptureManager on the DecoratedBarcodeView. onCreate configures it from the launching
 * intent and any saved state and starts decoding, and each later lifecycle callback is passed on
 * to it so scanning follows the activity. The close image only finishes the screen.
 */
package com.obviro.teacher.home.scan

import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity

/**
 * The capture screen that IntentIntegrator starts to read a QR code: the first code read goes back
 * to the caller's onActivityResult.
 */
class ScanQRCodeActivity : BaseActivity() {

    private var captureManager: CaptureManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_qrcode)
        findViewById<ImageView>(R.id.finish_page)?.setOnClickListener { finish() }
        // initializeFromIntent runs before decode, so the scan uses the settings the intent
        // carries.
        captureManager = CaptureManager(this, findViewById<DecoratedBarcodeView>(R.id.barcode_view)).apply {
            initializeFromIntent(intent, savedInstanceState)
            decode()
        }
    }

    override fun onResume() {
        super.onResume()
        captureManager?.onResume()
    }

    override fun onPause() {
        super.onPause()
        captureManager?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        captureManager?.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager?.onSaveInstanceState(outState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The barcode view gets each key first. Only a key it does not handle reaches the default
        // handling.
        return findViewById<DecoratedBarcodeView>(R.id.barcode_view).onKeyDown(keyCode, event)
                || super.onKeyDown(keyCode, event)
    }
}
