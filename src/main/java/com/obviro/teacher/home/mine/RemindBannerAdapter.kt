/*
 * Shows reminder cards in a banner carousel: a payment-record card about the product version
 * ending and a graduation card. The view type of each item is the ordinal of its RemindBannerType,
 * so onCreateHolder and onBindView both branch on that ordinal. Payment cards read all their
 * content from UserManager's current kind rather than from the bound data item. initExpriedLayout
 * builds the highlighted text and picks a web page by probation status and login role, then
 * refreshRenewalDotView shows a dot once per reminder stage, based on a flag kept in UserConfig.
 * Tapping the renewal button opens that page, stores the flag, hides the dot and publishes events.
 */
package com.obviro.teacher.home.mine

import android.content.Context
import android.graphics.Color
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.Prefs
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.api.type.RoleEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.data.RemindBannerData
import com.obviro.teacher.components.data.RemindBannerType
import com.obviro.teacher.components.utils.DateUtil
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.setClick
import com.youth.banner.adapter.BannerAdapter

class RemindBannerAdapter(
    val context: Context,
    val mDataList: ArrayList<RemindBannerData>
) : BannerAdapter<RemindBannerData, RecyclerView.ViewHolder>(mDataList) {

    /**
     * Single field shared by all holders, so it reflects whichever payment card
     * refreshRenewalDotView handled or was tapped last.
     */
    var isRenewDotShow = false
    private val mInflater = LayoutInflater.from(context)

    /**
     * Any view type other than the PAYMENT_RECORD ordinal gets the graduation layout.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == RemindBannerType.PAYMENT_RECORD.ordinal) {
            val view = mInflater.inflate(R.layout.banner_payment_record, parent, false)
            return PaymentRecordHolder(view)
        } else {
            val view = mInflater.inflate(R.layout.banner_graduation_remind, parent, false)
            return GraduationHolder(view)
        }
    }

    /**
     * getRealPosition maps the carousel's looped adapter position back to an index into the data
     * list before its type is read.
     */
    override fun getItemViewType(position: Int): Int {
        return getData(getRealPosition(position)).type.ordinal
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder,
        data: RemindBannerData,
        position: Int,
        size: Int
    ) {
        // The data argument is used only through the holder's view type; every field shown comes
        // from resources, Prefs or UserManager.
        if (holder.itemViewType == RemindBannerType.PAYMENT_RECORD.ordinal) {
            initExpriedLayout(holder)
        } else if (holder.itemViewType == RemindBannerType.GRADUATION.ordinal) {
            holder.itemView.findViewById<TextView>(R.id.tv_content).text =
                context.getString(R.string.graduation_remind_tips)
            // Recycled views keep old values, so both branches set gravity, padding and
            // background. With one card the container is vertically centred with no padding. With
            // several cards it is top-aligned with 12dp of top padding, and the background depends
            // on probation status.
            if (mDataList.size == 1) {
                holder.itemView.findViewById<LinearLayout>(R.id.graduation_container).background =
                    ContextCompat.getDrawable(
                        App.instance,
                        R.drawable.bg_corner_8_80e0eee0_stroke_7bc177
                    )
                holder.itemView.findViewById<LinearLayout>(R.id.graduation_container).gravity =
                    Gravity.CENTER_VERTICAL
                holder.itemView.findViewById<LinearLayout>(R.id.graduation_container).setPadding(
                    0,
                    0,
                    0,
                    0
                )
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.graduation_container).gravity =
                    Gravity.TOP
                holder.itemView.findViewById<LinearLayout>(R.id.graduation_container).setPadding(
                    0,
                    DensityUtil.dip2px(12f),
                    0,
                    0
                )
                if (UserManager.currentKind?.currentProductVersion()?.isProbation() == true) {
                    holder.itemView.findViewById<LinearLayout>(R.id.graduation_container).background =
                        ContextCompat.getDrawable(
                            App.instance,
                            R.drawable.bg_corner_8_80e0eee0_stroke_7bc177
                        )
                } else {
                    holder.itemView.findViewById<LinearLayout>(R.id.graduation_container).background =
                        ContextCompat.getDrawable(
                            App.instance,
                            R.drawable.bg_corner_8_gradient_fffdf2_to_fff9df
                        )
                }
            }
            // The graduation page address is read from Prefs when the card is tapped, not when it
            // is bound.
            holder.itemView.setClick {
                WebActivity.start(
                    context,
                    Prefs.getString(DocumentEnum.GRADUATION_REMINDER.toString())
                )
            }
        }
    }

    /**
     * When there is no current product version or needReminder() is not true, the method returns
     * without touching the views or isRenewDotShow.
     */
    private fun initExpriedLayout(holder: RecyclerView.ViewHolder) {
        val currentVersion = UserManager.currentKind?.currentProductVersion()
        if (currentVersion?.needReminder() == true) {
            // Probation versions open a regular-conversion page and other versions open a renewal
            // page. The admin variant is used for any login role other than NORMAL, including a
            // null role.
            var h5RenewalUrl: String? = ""
            // Orange by default, replaced by green for probation versions.
            var remindTextColorSpan = ForegroundColorSpan(Color.parseColor("#ed8100"))
            if (currentVersion.isProbation()) {
                holder.itemView.findViewById<ConstraintLayout>(R.id.expried_container).background =
                    ContextCompat.getDrawable(
                        App.instance,
                        R.drawable.bg_corner_8_80e0eee0_stroke_7bc177
                    )
                holder.itemView.findViewById<TextView>(R.id.tv_renew_now).text =
                    context.getString(R.string.convert_to_offcial_kidnergarten)
                remindTextColorSpan = ForegroundColorSpan(Color.parseColor("#027400"))
                h5RenewalUrl =
                    if (UserManager.currentKind
                            ?.loginRole() != RoleEnum.NORMAL
                    ) {
                        Prefs.getString(DocumentEnum.ADMIN_REGULAR.toString())
                    } else {
                        Prefs.getString(DocumentEnum.TEACHER_REGULAR.toString())
                    }
            } else {
                holder.itemView.findViewById<ConstraintLayout>(R.id.expried_container).background =
                    ContextCompat.getDrawable(
                        App.instance,
                        R.drawable.bg_corner_8_gradient_fffdf2_to_fff9df
                    )
                holder.itemView.findViewById<TextView>(R.id.tv_renew_now).text =
                    context.getString(R.string.renew_now)
                h5RenewalUrl =
                    if (UserManager.currentKind
                            ?.loginRole() != RoleEnum.NORMAL
                    ) {
                        Prefs.getString(DocumentEnum.ADMIN_RENEW.toString())
                    } else {
                        Prefs.getString(DocumentEnum.TEACHER_RENEW.toString())
                    }
            }
            // Only the first occurrence of the day count is coloured. For example, with a
            // distanceEndTime of 5 and content "5 days left", the span covers indices 0 to 1.
            val remindKeyWord = currentVersion.distanceEndTime()?.toString() ?: ""
            val remindContent = currentVersion.reminderContent() ?: ""
            val remind = SpannableStringBuilder()
            remind.append(remindContent)
            if (remindContent.contains(remindKeyWord)) {
                remind.setSpan(
                    remindTextColorSpan,
                    remindContent.indexOf(remindKeyWord),
                    remindContent.indexOf(remindKeyWord) + remindKeyWord.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            holder.itemView.findViewById<TextView>(R.id.tv_remind_content).text = remind
            holder.itemView.findViewById<TextView>(R.id.tv_remind_end_time).text =
                currentVersion.reminderEndTime()
            // A missing distance is treated as 0, which falls into stage 3.
            val endTimespan = currentVersion.distanceEndTime() ?: 0
            // Reminder stage by days left: 1 = 8..15, 2 = 4..7, 3 = 0..3, 0 = no reminder
            val remindCode =
                when {
                    endTimespan in 8..15 -> {
                        1
                    }

                    endTimespan in 4..7 -> {
                        2
                    }

                    endTimespan in 0..3 -> {
                        3
                    }

                    else -> {
                        0
                    }
                }
            // Passing the stage means a dot dismissed in one stage shows again when the days left
            // move into the next stage.
            refreshRenewalDotView(holder, currentVersion.paymentRecordId() ?: "", remindCode)
            // The listener captures currentVersion, remindCode and h5RenewalUrl from this bind, so
            // a tap acts on the values current at bind time.
            holder.itemView.findViewById<TextView>(R.id.tv_renew_now).setClick {
                context?.let { WebActivity.start(it, h5RenewalUrl) }

                // Hiding the dot here and in isRenewDotShow matches what refreshRenewalDotView
                // will decide on the next bind once the flag below is stored.
                holder.itemView.findViewById<View>(R.id.renewal_dot).visibility = View.GONE
                isRenewDotShow = false
                // Stores the time the page was opened, keyed by kind id and payment record id.
                UserConfig.saveKindPaymentH5ViewTime(
                    UserManager.kindId ?: "",
                    currentVersion.paymentRecordId() ?: "",
                    DateUtil.getCurrentTime()
                )
                // Marks this stage as seen for the kind and record, which makes
                // refreshRenewalDotView hide the dot for the same stage from now on.
                UserConfig.saveKindExpriedDotRemind(
                    UserManager.kindId ?: "", currentVersion.paymentRecordId() ?: "",
                    remindCode, true
                )
                // Publishes two message events; the first carries true as its obj and the second
                // carries none.
                EventManager.publishEvent(Message.obtain(null, 3000110, true))
                // payment H5 page viewed
                EventManager.publishEvent(Message.obtain(null, 3000127))

            }
        }

    }

    /**
     * times is the stage code from initExpriedLayout. Stage 0 always hides the dot. For stages 1
     * to 3, the dot is visible only while UserConfig has no seen flag for this kind id, record id
     * and stage.
     */
    private fun refreshRenewalDotView(holder: RecyclerView.ViewHolder, recordId: String, times: Int) {
        if (times == 0) {
            holder.itemView.findViewById<View>(R.id.renewal_dot).visibility = View.GONE
            isRenewDotShow = false
            return
        }
        if (!UserConfig.getKindExpriedDotRemind(
                UserManager.kindId ?: "", recordId,
                times
            )) {
            holder.itemView.findViewById<View>(R.id.renewal_dot).visibility = View.VISIBLE
            isRenewDotShow = true
        } else {
            holder.itemView.findViewById<View>(R.id.renewal_dot).visibility = View.GONE
            isRenewDotShow = false
        }
    }

    /**
     * Both holders are empty. Views are looked up by id on every bind, and only the view type
     * tells the holders apart.
     */
    class PaymentRecordHolder(view: View) :
        RecyclerView.ViewHolder(view) {

    }

    class GraduationHolder(view: View) :
        RecyclerView.ViewHolder(view) {
    }
}
