package com.obviro.teacher.components.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.util.Hashtable

object QrcodeUtil {
    /**
     * A QR code of the content in the given size, character set, error correction level ("L", "M",
     * "Q", "H") and margin, drawn in the two colours, with the logo in its middle taking
     * logoPercent of its width; null when the content can't be encoded.
     */
    fun createQRCodeBitmap(
        content: String, width: Int, height: Int,
        characterSet: String, errorCorrection: String, margin: String,
        colorBlack: Int, colorWhite: Int,
        logoBitmap: Bitmap?, logoPercent: Float
    ): Bitmap? {
        if (content.isEmpty() || width <= 0 || height <= 0) return null
        return try {
            val hints = Hashtable<EncodeHintType, Any>()
            hints[EncodeHintType.CHARACTER_SET] = characterSet
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.valueOf(errorCorrection)
            hints[EncodeHintType.MARGIN] = margin
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    pixels[y * width + x] = if (matrix.get(x, y)) colorBlack else colorWhite
                }
            }
            val bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
            if (logoBitmap == null) bitmap else addLogo(bitmap, logoBitmap, logoPercent)
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        }
    }

    private fun addLogo(src: Bitmap, logo: Bitmap, logoPercent: Float): Bitmap {
        val result = src.copy(Bitmap.Config.ARGB_8888, true)
        val logoWidth = (src.width * logoPercent).toInt()
        val logoHeight = (src.height * logoPercent).toInt()
        val left = (src.width - logoWidth) / 2
        val top = (src.height - logoHeight) / 2
        Canvas(result).drawBitmap(logo, null, Rect(left, top, left + logoWidth, top + logoHeight), null)
        return result
    }
}
