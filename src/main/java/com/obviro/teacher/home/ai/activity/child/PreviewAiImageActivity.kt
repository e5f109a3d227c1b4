/*
 * Shows one image with detected faces outlined on it, each box labelled with its confidence score.
 * start puts the image URL, a reference width and height and the face list into the intent, and
 * onCreate loads the image with Glide as a bitmap. When the bitmap is ready, drawRectangleOnBitmap
 * reads the list and the width back from the intent. It scales every face box from the reference
 * width to the decoded bitmap's width and draws the boxes and labels on a mutable copy. The
 * listener then sets that copy in place of the plain bitmap.
 */
package com.obviro.teacher.home.ai.activity.child

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.data.facebody.StudentAiSearchFaceData
import com.obviro.teacher.components.utils.DensityUtil
import kotlinx.android.synthetic.main.activity_preview_ai_image.*

class PreviewAiImageActivity : BaseActivity() {

    companion object {
        /**
         * width is the image width that the face coordinates refer to. list may be null, and then
         * no boxes are drawn.
         */
        fun start(
            context: Context,
            image: String,
            width: Int,
            height: Int,
            list: ArrayList<StudentAiSearchFaceData>?
        ) {
            val intent = Intent(context, PreviewAiImageActivity::class.java)
            intent.putExtra("image", image)
            intent.putExtra("width", width)
            intent.putExtra("height", height)
            intent.putParcelableArrayListExtra("list", list)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview_ai_image)
        initView()
    }

    private fun initView() {
        val data = intent.getStringExtra("image")
        Glide.with(this)
            .asBitmap()
            .load(data)
            .listener(object : RequestListener<Bitmap> {
                // Returning false leaves the failure to Glide's normal handling on the target.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning true tells Glide the resource has been handled, so into(imageView)
                    // does not overwrite the annotated bitmap with the plain one.
                    if (resource != null) {
                        val bitmap = drawRectangleOnBitmap(resource)
                        imageView.setImageBitmap(bitmap)
                    }
                    return true
                }

            })
            .into(imageView)
    }

    /**
     * 给bitmap 画框
     */
    private fun drawRectangleOnBitmap(originalBitmap: Bitmap): Bitmap {
        val list = intent.getParcelableArrayListExtra<StudentAiSearchFaceData>("list")

        val width = intent.getIntExtra("width", 0)
        val w = originalBitmap.width
        // This is the factor from reference coordinates to bitmap pixels. For example, faces
        // reported against a 1000px-wide image and a decoded bitmap 500px wide give 0.5.
        val cc: Float = w.toFloat() / width.toFloat()
        val paint = Paint()
        paint.color = Color.RED
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 5.0f

        val paint1 = Paint()
        paint1.color = Color.BLUE
        paint1.isAntiAlias = true
        paint1.textSize = DensityUtil.dip2px(24f).toFloat()

        // The decoded bitmap may be immutable, so drawing happens on a mutable ARGB_8888 copy, and
        // the copy is what gets returned.
        val bitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmap)
        list?.forEach {
            // Null coordinates count as 0. With x=100, w=50 and cc=0.5, left is 50 and right is
            // 75.
            val left: Float = (it.x ?: 0) * cc
            val top: Float = (it.y ?: 0) * cc
            val right: Float = ((it.x ?: 0) + (it.w ?: 0)) * cc
            val bottom: Float = ((it.y ?: 0) + (it.w ?: 0)) * cc

            // 在canvas上画框
            canvas.drawRect(left, top, right, bottom, paint)

            // Formats the score to one decimal place in the default locale, so 0.87 becomes "0.9".
            val text = String.format("%.1f", it.confidence)
            val rect = Rect()
            // The label is measured so it can be centred in the box. y adds half the text height
            // because drawText positions the baseline, not the top.
            paint1.getTextBounds(
                text,
                0,
                text.length,
                rect
            )
            val x = (left + right) / 2 - rect.width() / 2 // 文字在矩形框中水平居中的 X 坐标
            val y = (top + bottom) / 2 + rect.height() / 2 // 文字在矩形框中垂直居中的 Y 坐标
            canvas.drawText(
                text,
                x,
                y,
                paint1
            )
        }

        return bitmap
    }
}
