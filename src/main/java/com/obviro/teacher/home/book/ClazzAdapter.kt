/*
 * Builds one row per class from item_home_clazz and binds it in two parts: bindItem sets the name
 * and the tap, then calls bindItemPayload, which holds everything that rests on shared user state.
 * That state is read at bind time, not stored: UserConfig.inClazzRange, UserManager.clazzId and
 * UserConfig.unreadClassSet. So after the current class or the unread set changes, rows show the
 * change only once they are bound again.
 */
package com.obviro.teacher.home.book

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obviro.library.api.fragment.ClazzFragmentSwitch
import com.obviro.library.api.fragment.TeacherFragment.Kindergarten
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.utils.ViewUtils
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.home.Checkable

/**
 * The class list of the home tab's switcher for the kindergarten mKind. The current class is
 * highlighted, a class with unread messages shows a dot, and a tap hands the class, the
 * kindergarten and the position to onSelected.
 */
class ClazzAdapter(
    val context: Context,
    var mKind: Kindergarten,
    val onSelected: (ClazzFragmentSwitch, Kindergarten, Int) -> Unit
) : BaseRecyclerListAdapter<Checkable<ClazzFragmentSwitch>>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ClazzViewHolder(mInflater.inflate(R.layout.item_home_clazz, parent, false))

    inner class ClazzViewHolder(view: View) : ViewHolder(view) {
        private val name: TextView = itemView.findViewById(R.id.clazz_name)
        private val dot: View = itemView.findViewById(R.id.clazz_dot)

        override fun bindItem(item: Checkable<ClazzFragmentSwitch>, position: Int) {
            name.text = item.data.name()
            bindItemPayload(item, position)
            itemView.setClick {
                // mKind is read when the tap happens, so a new kindergarten assigned to it later
                // reaches rows bound earlier; the position is the one captured at bind time.
                onSelected(item.data, mKind, position)
            }
        }

        override fun bindItemPayload(item: Checkable<ClazzFragmentSwitch>, position: Int) {
            super.bindItemPayload(item, position)
            // Inside a class range the row whose id equals UserManager.clazzId is current. Outside
            // it, only the row with id "-1" is current, whatever clazzId holds.
            val current = if (UserConfig.inClazzRange) item.data.id() == UserManager.clazzId else item.data.id() == "-1"
            // Both branches set the background, colour and typeface because holders are recycled;
            // a row left unhighlighted by skipping the else would keep the look of the class it
            // last showed.
            if (current) {
                ViewUtils.setBgColor(itemView, R.color.color_F9F9F9)
                name.setTextColor(ContextCompat.getColor(context, R.color.color_45C53E))
                name.typeface = Typeface.DEFAULT_BOLD
            } else {
                ViewUtils.setBgColor(itemView, R.color.white)
                name.setTextColor(ContextCompat.getColor(context, R.color.color_3e3c46))
                name.typeface = Typeface.DEFAULT
            }
            // Set on every bind, so a recycled row loses a dot its class does not have.
            dot.visibility = if (UserConfig.unreadClassSet.contains(item.data.id())) View.VISIBLE else View.GONE
        }
    }
}
