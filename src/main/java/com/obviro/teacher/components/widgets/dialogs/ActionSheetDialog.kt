/*
 * Builds a bottom-anchored action sheet whose rows come from a list of text items. The Builder
 * inflates the sheet layout and collects items and options. build() passes them to one of two
 * constructors, chosen by whether a style was set. When the dialog is created, onCreate pins the
 * window to the bottom at full width, wires the cancel view to dismiss, then turns each item into
 * a clickable row inside the layout's content container. A row tap only reports the item's index
 * to that item's listener; closing the sheet is left to the listener or the cancel view.
 */
package com.obviro.teacher.components.widgets.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiTextView
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.DensityUtil

class ActionSheetDialog : Dialog {

    private var mContext: Context?=null
    private var cancelTouchOut = false
    private var view: View? = null
    /**
     * Holds the Builder's own list object, not a copy, so both refer to the same list.
     */
    private var actionSheetItemList: ArrayList<SheetItem> = ArrayList()
    private var firstIsTitle = true
    private var itemGravity = Gravity.CENTER  // 标题布局内容的对其方式,默认居中

    constructor(builder: Builder) : super(builder.mContext) {
        mContext = builder.mContext
        cancelTouchOut = builder.canTouchOutCancel
        view = builder.view
        actionSheetItemList = builder.actionSheetItemList
        firstIsTitle = builder.firstIsTitle
        itemGravity = builder.itemGravity
    }

    constructor(builder: Builder, resStyle: Int) : super(
        builder.mContext,
        resStyle
    )  {
        mContext = builder.mContext
        cancelTouchOut = builder.canTouchOutCancel
        view = builder.view
        actionSheetItemList = builder.actionSheetItemList
        firstIsTitle = builder.firstIsTitle
        itemGravity = builder.itemGravity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builder.view is non-null and every constructor takes a Builder, so this branch always
        // runs.
        if (view != null) {
            setContentView(view!!)
        }
        setCanceledOnTouchOutside(cancelTouchOut)

        //获取窗口对象及参数对象
        window?.run {
            val dialogWindow = window
            val lp = dialogWindow?.attributes
            //获取对话框当前的decorView 设置其padding为0
            dialogWindow?.decorView?.setPadding(0, 0, 0, 0)
            //设置窗口底部对齐
            lp?.run {
                lp.gravity = Gravity.BOTTOM
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                dialogWindow?.attributes = lp
            }
        }

        //点击取消按钮
        val tvCancel: TextView? = view?.findViewById(R.id.dialog_sheet_tv_cancel)
        tvCancel?.setOnClickListener {
            dismiss()
        }

        //对dialog内部组件的处理
        val tempSize = actionSheetItemList.size//底部弹出框条目的个数
        // One row per item, in insertion order; with an empty list only the layout's own views
        // appear.
        for (i in 0 until tempSize){
            mContext?.run {
                val linearLayout = LinearLayout(this)
                linearLayout.gravity = itemGravity
                linearLayout.setPadding(DensityUtil.dip2px(24f),0,DensityUtil.dip2px(24f),0)
                linearLayout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(64f))
                // i is fixed for each iteration, so the listener gets the item's position in the
                // whole list, title included: with items "Pick one" and "Delete", tapping Delete
                // calls onClick(1). An item without a listener does nothing when tapped.
                linearLayout.setOnClickListener {
                    actionSheetItemList[i].itemClickListener?.onClick(i)
                }
                //拼接条目
                val emojiTextView =  EmojiTextView(this)
                // Item names are parsed as HTML, so tags such as <b> render and entities are
                // decoded; on API 24+ the legacy mode matches the older one-argument call.
                emojiTextView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(actionSheetItemList[i].name, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(actionSheetItemList[i].name)
                }
                emojiTextView.gravity = Gravity.CENTER
                // The drawable sits at the start of the text with a 10dp gap; a null id adds no
                // icon.
                actionSheetItemList[i].startDrawableId?.let {
                    emojiTextView.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0)
                    emojiTextView.compoundDrawablePadding = DensityUtil.dip2px(10f)
                }
                //第一项作为标题时
                if (firstIsTitle && i == 0){
                    emojiTextView.typeface = Typeface.DEFAULT_BOLD
                    emojiTextView.setTextColor(ContextCompat.getColor(this, R.color.color_3e3c46))
                    emojiTextView.textSize = 18f
                }else{
                    emojiTextView.setTextColor(ContextCompat.getColor(this, R.color.color_1D1D1E))
                    emojiTextView.textSize  = 16f
                }
                linearLayout.addView(emojiTextView)
                //找到容器 添加条目布局
                view?.findViewById<LinearLayout?>(R.id.dialog_sheet_ll_content).apply {
                    this?.addView(linearLayout)
                }
            }
        }
    }

    interface OnSheetItemClickListener {
        fun onClick(which: Int)
    }

    class SheetItem(
        var name: String,
        var startDrawableId: Int? = null,
        var itemClickListener: OnSheetItemClickListener? = null
    )

    class Builder(var mContext: Context) {

        private val layoutInflater: LayoutInflater = LayoutInflater.from(mContext)
        /**
         * Inflated as soon as the Builder is constructed, even if view(res) later replaces it.
         */
        private val defaultView: View = layoutInflater
            .inflate(R.layout.dialog_action_sheet, null)
        var view: View = defaultView
        var actionSheetItemList = ArrayList<SheetItem>()
        var firstIsTitle = true // 第一个选项作为标题,设置成加粗大号字体
        /**
         * -1 means no style was chosen, and build() then uses the constructor without a theme
         * argument.
         */
        private var resStyle = -1
        var canTouchOutCancel = false
        var itemGravity = Gravity.CENTER  // 标题布局内容的对其方式,默认居中


        /**自定义布局*/
        fun view(res: Int): Builder {
            // The layout should contain dialog_sheet_ll_content and dialog_sheet_tv_cancel, or the
            // rows and the cancel button are silently skipped.
            view = layoutInflater.inflate(res, null)
            return this
        }

        /**自定义样式*/
        fun style(resStyle: Int): Builder {
            this.resStyle = resStyle
            return this
        }

        /**点击可以取消*/
        fun canTouchOut(cancel: Boolean): Builder {
            this.canTouchOutCancel = cancel
            return this
        }

        fun addItem(
            content: String, startDrawableId: Int? = null,
            listener: OnSheetItemClickListener? = null):Builder{
            actionSheetItemList.add(SheetItem(content, startDrawableId, listener))
            return this
        }

        /**第一個選項作爲title*/
        fun firstIsTitle(firstIsTitle: Boolean): Builder {
            this.firstIsTitle = firstIsTitle
            return this
        }

        /**
         * 注意,姚锁定firstIsTitle为true时,会将把标题和选项文字都设置同样的对其方式，也就是都居中或都居左或都居右
         * 默认居中
         * */
        fun setItemGravity_2(gravity: Int): Builder {
            itemGravity = gravity
            return this
        }

        fun build(): ActionSheetDialog {
            return if (resStyle == -1){
                ActionSheetDialog(this)
            }else{
                ActionSheetDialog(this,resStyle)
            }
        }
    }
}
