/*
 * Binds a list of documents into a banner carousel. Each page inflates the banner_album_document
 * layout and shows the document title. Clicking the title opens the document's URL in WebActivity.
 */
package com.obviro.teacher.home.album

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obviro.library.api.DocumentsQuery
import com.obviro.teacher.R
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.utils.setClick
import com.youth.banner.adapter.BannerAdapter

class AlbumDocumentBannerAdapter(val context: Context, val mDataList: ArrayList<DocumentsQuery.Document>)
    : BannerAdapter<DocumentsQuery.Document, RecyclerView.ViewHolder>(mDataList) {

    /**
     * Created once from the constructor context and reused for every page inflation.
     */
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = mInflater.inflate(R.layout.banner_album_document, parent, false)
        return NormalHolder(view)
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, data: DocumentsQuery.Document, position: Int, size: Int) {
        // Views are looked up on each bind because NormalHolder caches none. The click handler
        // captures this page's data, so a recycled holder always opens the URL of the document it
        // is currently bound to.
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = data.title()
        holder.itemView.findViewById<TextView>(R.id.tv_title).setClick {
            WebActivity.start(context, data.url())
        }
    }

    class NormalHolder(view: View) : RecyclerView.ViewHolder(view) {

    }
}
