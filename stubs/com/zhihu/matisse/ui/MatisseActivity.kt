// Stand-in for Matisse's picker screen (the app's Matisse fork, not served): a grid of the device's
// pictures and videos of the chosen MIME types, newest first (under date headers with groupByDate),
// where the user ticks up to maxSelectable items and the apply button hands their URIs back; with
// capture and a CaptureStrategy, the first cell takes a photo and hands it back. A tap on a video
// goes to the video click listener when one is set. A cell carries its file's name as its description.
package com.zhihu.matisse.ui

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.internal.entity.SelectionSpec
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Unlike Matisse's picker, this screen has no album list, no full-screen preview and no
 * original-size toggle: it shows one grid of all matching media, read once in onCreate.
 */
class MatisseActivity : AppCompatActivity() {
    private val spec = SelectionSpec
    /** Grid entries: CAMERA, a date header (String) or an Item. */
    private val entries = ArrayList<Any>()
    private val selected = ArrayList<Uri>()
    /** Each item's file name (what a person tells the pictures apart by). */
    private val names = HashMap<Uri, String>()
    private lateinit var applyButton: TextView
    private var captureUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        if (spec.themeId != 0) setTheme(spec.themeId)
        super.onCreate(savedInstanceState)
        if (spec.orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) requestedOrientation = spec.orientation
        selected.addAll(spec.selectedUris)
        loadEntries()

        val density = resources.displayMetrics.density
        val pad = (density * 16).toInt()
        val bar = LinearLayout(this).apply { gravity = Gravity.CENTER_VERTICAL }
        val back = TextView(this).apply {
            text = getString(android.R.string.cancel)
            setPadding(pad, pad, pad, pad)
            setOnClickListener { finish() }
        }
        applyButton = TextView(this).apply {
            setPadding(pad, pad, pad, pad)
            setOnClickListener { if (selected.isNotEmpty()) finishWith(selected) }
        }
        bar.addView(back)
        bar.addView(View(this), LinearLayout.LayoutParams(0, 1, 1f))
        bar.addView(applyButton)

        val span = spec.spanCount.coerceAtLeast(1)
        val grid = RecyclerView(this)
        grid.layoutManager = GridLayoutManager(this, span).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = if (entries[position] is String) span else 1
            }
        }
        grid.adapter = MediaAdapter(resources.displayMetrics.widthPixels / span)

        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(bar)
        root.addView(grid, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        updateApply()
    }

    private fun loadEntries() {
        if (spec.capture && spec.captureStrategy != null) entries.add(CAMERA)
        val types = spec.mimeTypes.map { it.mimeTypeName }
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Video.VideoColumns.DURATION, MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.DISPLAY_NAME
        )
        val selection = "${MediaStore.Files.FileColumns.MIME_TYPE} IN (${types.joinToString { "?" }})"
        val items = ArrayList<Item>()
        contentResolver.query(
            MediaStore.Files.getContentUri("external"), projection, selection, types.toTypedArray(),
            "${MediaStore.Files.FileColumns.DATE_ADDED} DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                val mime = cursor.getString(1) ?: continue
                val base = if (mime.startsWith("video/")) MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val item = Item(id, mime, ContentUris.withAppendedId(base, id), cursor.getLong(2), cursor.getLong(3))
                cursor.getString(4)?.let { names[item.uri] = it }
                items.add(item)
            }
        }
        val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var lastDay: String? = null
        for (item in items) {
            if (spec.groupByDate) {
                val day = dayFormat.format(Date(item.dateAdded * 1000))
                if (day != lastDay) entries.add(day)
                lastDay = day
            }
            entries.add(item)
        }
    }

    private fun onItemClick(item: Item) {
        val listener = spec.videoClickListener
        val callback = spec.videoClickCallback
        if (item.isVideo && (listener != null || callback != null)) {
            listener?.onClick(item, this)
            listener?.onVideoClick(this, item.uri)
            callback?.invoke(
                hashMapOf("activity" to this, "uri" to item.uri, "path" to item.uri.toString(), "duration" to item.duration)
            )
            return
        }
        if (selected.contains(item.uri)) {
            selected.remove(item.uri)
        } else {
            if (spec.maxSelectable == 1 && spec.hideCheckViewOnSingleMode) {
                finishWith(listOf(item.uri))
                return
            }
            // A tap past maxSelectable, or one that would mix pictures and videos, is dropped
            // without a word here, where Matisse tells the user why.
            if (selected.size >= spec.maxSelectable) return
            // Without multiMediaSelectable, pictures and videos are not picked together.
            if (!spec.multiMediaSelectable && entries.any { it is Item && it.isVideo != item.isVideo && selected.contains(it.uri) }) return
            selected.add(item.uri)
        }
        updateApply()
    }

    private fun updateApply() {
        val label = spec.applyString ?: getString(android.R.string.ok)
        applyButton.text = if (selected.isEmpty()) label else "$label(${selected.size})"
        applyButton.isEnabled = selected.isNotEmpty()
    }

    private fun finishWith(uris: List<Uri>) {
        setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, ArrayList(uris)))
        finish()
    }

    private fun capture() {
        val strategy = spec.captureStrategy ?: return
        val dir = if (strategy.isPublic) Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        else getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir
        dir.mkdirs()
        val uri = FileProvider.getUriForFile(this, strategy.authority, File(dir, "IMG_${System.currentTimeMillis()}.jpg"))
        captureUri = uri
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivityForResult(intent, REQUEST_CAPTURE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = captureUri
        if (requestCode == REQUEST_CAPTURE && resultCode == Activity.RESULT_OK && uri != null) {
            // The photo is handed back together with the items already ticked, whereas Matisse
            // hands back only the new photo after a capture.
            finishWith(selected + uri)
        }
    }

    private inner class MediaAdapter(private val cellSize: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = entries.size

        override fun getItemViewType(position: Int) = if (entries[position] is String) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view: View = if (viewType == 1) TextView(parent.context).apply {
                val pad = (resources.displayMetrics.density * 8).toInt()
                setPadding(pad, pad, pad, pad)
            } else FrameLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(cellSize, cellSize)
                addView(ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP; setBackgroundColor(Color.LTGRAY) })
                addView(TextView(context).apply { setTextColor(Color.WHITE); setBackgroundColor(0x80000000.toInt()) },
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
                addView(TextView(context).apply { setTextColor(Color.WHITE) },
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val entry = entries[position]
            if (entry is String) {
                (holder.itemView as TextView).text = entry
                return
            }
            val cell = holder.itemView as FrameLayout
            val image = cell.getChildAt(0) as ImageView
            val check = cell.getChildAt(1) as TextView
            val duration = cell.getChildAt(2) as TextView
            if (entry === CAMERA) {
                cell.contentDescription = null
                image.setImageResource(android.R.drawable.ic_menu_camera)
                image.scaleType = ImageView.ScaleType.CENTER
                check.visibility = View.GONE
                duration.visibility = View.GONE
                cell.setOnClickListener { capture() }
                return
            }
            val item = entry as Item
            cell.contentDescription = names[item.uri]
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            val engine = spec.imageEngine
            if (engine != null) {
                engine.loadThumbnail(this@MatisseActivity, (cellSize * spec.thumbnailScale).toInt(), null, image, item.uri)
            } else if (!item.isVideo) {
                image.setImageURI(item.uri)
            }
            val index = selected.indexOf(item.uri)
            val single = spec.maxSelectable == 1 && spec.hideCheckViewOnSingleMode
            check.visibility = if (single) View.GONE else View.VISIBLE
            check.text = when {
                index < 0 -> " ○ "
                spec.countable -> " ${index + 1} "
                else -> " ✓ "
            }
            duration.visibility = if (item.isVideo) View.VISIBLE else View.GONE
            val seconds = item.duration / 1000
            duration.text = String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
            cell.setOnClickListener {
                onItemClick(item)
                notifyDataSetChanged()
            }
        }
    }

    private companion object {
        const val REQUEST_CAPTURE = 24
        val CAMERA = Any()
    }
}
