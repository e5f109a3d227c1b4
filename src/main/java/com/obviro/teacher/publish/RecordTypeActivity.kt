/*
 * Lets the user choose which of four response kinds a published task requires, kept as the four
 * flags of a RequiredType. On create the presenter's flags are copied into a private working
 * object, the rows edit only that copy, and next writes it back before closing while back just
 * closes. Video excludes image and audio, so each toggle rebinds every row to grey out and block
 * the rows the new choice rules out.
 */
package com.obviro.teacher.publish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obviro.teacher.R
import com.obviro.teacher.components.data.PublishTaskObject
import com.obviro.teacher.components.data.RequiredType
import com.obviro.teacher.components.utils.setClick
import kotlinx.android.synthetic.main.activity_record_type.*

class RecordTypeActivity : BasePublishActivity(), PublishContract.IView {

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent()
            intent.setClass(context, RecordTypeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override var isWaiting: Boolean = false
    private var adapter: RecyclerView.Adapter<ViewHolder>? = null
    // Working copy edited by the rows; kept apart from the presenter's object so leaving through
    // back discards the changes.
    private var selectedRecordType: RequiredType = RequiredType()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_record_type)
        initRequiredType()
        back_record.setClick {
            finish()
        }
        next_record.setClick {
            (presenter.publishObject as PublishTaskObject).requiredType = selectedRecordType
            finish()
        }
        record_list.layoutManager = LinearLayoutManager(this)
        adapter = object : RecyclerView.Adapter<ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                return ViewHolder(layoutInflater.inflate(R.layout.item_record_type, parent, false))
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                holder.bindItem(holder.adapterPosition)
            }

            override fun getItemCount(): Int {
                // Fixed at four rows; index 0 to 3 maps to text, image, audio and video in both
                // the flags and the record_type_str array.
                return 4
            }
        }
        record_list.adapter = adapter
    }

    private fun initRequiredType() {
        // Copies field by field rather than keeping the reference, so edits stay local until next
        // is pressed.
        val type = (presenter.publishObject as PublishTaskObject).requiredType
        selectedRecordType.requiredText = type.requiredText
        selectedRecordType.requiredImage = type.requiredImage
        selectedRecordType.requiredAudio = type.requiredAudio
        selectedRecordType.requiredVideo = type.requiredVideo
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val recordName = itemView.findViewById<TextView>(R.id.record_name)
        val recordChecked: CheckBox = itemView.findViewById(R.id.record_check)
        private val recordDivider = itemView.findViewById<ImageView>(R.id.divider_record)

        fun bindItem(position: Int) {
            itemView.setClick {
                // Flips the box first, then stores its new state in the flag chosen by row index,
                // e.g. tapping row 2 while unchecked sets requiredAudio to true.
                recordChecked.isChecked = !recordChecked.isChecked
                when (position) {
                    0 -> selectedRecordType.requiredText = recordChecked.isChecked
                    1 -> selectedRecordType.requiredImage = recordChecked.isChecked
                    2 -> selectedRecordType.requiredAudio = recordChecked.isChecked
                    3 -> selectedRecordType.requiredVideo = recordChecked.isChecked
                }
                // Rebinds all rows, not just this one, because one flag changes whether others are
                // enabled: checking video greys rows 1 and 2.
                adapter?.notifyDataSetChanged()
            }
            when (position) {
                0 -> {
                    recordName.text = resources.getStringArray(R.array.record_type_str)[0]
                    recordChecked.isChecked = selectedRecordType.requiredText
                    // Text conflicts with no other kind, so this row is always selectable.
                    setTextEnable(true)
                }
                1 -> {
                    recordName.text = resources.getStringArray(R.array.record_type_str)[1]
                    recordChecked.isChecked = selectedRecordType.requiredImage
                    setTextEnable(!selectedRecordType.requiredVideo)
                }
                2 -> {
                    recordName.text = resources.getStringArray(R.array.record_type_str)[2]
                    recordChecked.isChecked = selectedRecordType.requiredAudio
                    setTextEnable(!selectedRecordType.requiredVideo)
                }
                3 -> {
                    recordName.text = resources.getStringArray(R.array.record_type_str)[3]
                    recordChecked.isChecked = selectedRecordType.requiredVideo
                    // Video is selectable only when neither image nor audio is checked.
                    setTextEnable(!selectedRecordType.requiredImage && !selectedRecordType.requiredAudio)
                }
            }
            // The last row has no divider below it.
            recordDivider.visibility = if (position == 3) View.GONE else View.VISIBLE
        }

        // Greys out the item and blocks toggling when it is not selectable
        private fun setTextEnable(isClick: Boolean) {
            recordName.setTextColor(if (isClick) ContextCompat.getColor(this@RecordTypeActivity, R.color.color_1D1D1E) else ContextCompat.getColor(this@RecordTypeActivity, R.color.color_acacac))
            itemView.isClickable = isClick
        }
    }
}
