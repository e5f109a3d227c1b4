/*
 * A bottom comment bar combining a text field, like and comment counters, a send button and a
 * put-in control. Taps go to one SimpleInputEventListener, but the like, comment and put-in taps
 * reach it only if it also implements InputEventListener. A global layout listener compares the
 * visible window frame with the root view height to judge whether the soft keyboard is open, then
 * swaps the counters for the send button and reports the change. Setters that check the thread
 * throw off the main thread, and in simple mode the whole bar shows only while the keyboard is
 * open.
 */
package com.obviro.teacher.interactive.widget

import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiAppCompatEditText

import com.obviro.library.ToastUtils
import com.obviro.library.business.UserManager
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.data.Comment
import com.obviro.teacher.components.data.Like
import com.obviro.teacher.components.utils.setClick

import org.jetbrains.anko.textColor

/**
 * 评论输入布局
 */
class InputCommentLayout : FrameLayout, InputCommentListener, SimpleLikeAndCommentListener {
    /**
     * Prefix placed before the receiver name in the hint by setCommentReceiver.
     */
    private var receiveAction = "回复"
    /**
     * Receives send and keyboard callbacks directly; the other clicks need a cast to
     * InputEventListener. While null, every tap is ignored.
     */
    private var mInputEventListener: SimpleInputEventListener? = null
    var receiverId: String? = null

    //键盘是否弹出
    private var isInputMethodShown=false

    /**
     * When true, the layout listener makes this whole view visible while the keyboard is open and
     * gone while it is closed.
     */
    private var mSimpleMode:Boolean=false

    /**
     * Last value given to setIsLiked, handed to onActionLikeClick so the listener sees the state
     * before the click.
     */
    private var mLiked : Boolean = false//是否喜欢

    /**
     * Every constructor calls initView, so the lateinit views are set before any other method
     * runs.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) :
            super(context, attributeSet, defStyle) {
        initView()
    }

    /**
     * Assigned in initView; reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var editText: EmojiAppCompatEditText
    private lateinit var likeCount: TextView
    private lateinit var commentCount: TextView
    private lateinit var actionSend: TextView
    private lateinit var putInLayout: LinearLayout
    private lateinit var putInIcon: ImageView
    private lateinit var putInText: TextView

    companion object {
        /**
         * Raw pixel threshold for the root view height hidden below the visible frame. Root 2000,
         * visible bottom 1200 gives 800, so the keyboard counts as open; a 120 navigation bar does
         * not.
         */
        const val KEYBOARD_HEIGHT = 200
    }

    fun initView() {
        // Inflating with this as root attaches the layout's views to this frame.
        val contentView = View.inflate(context, R.layout.layout_input_comment, this)
        editText = contentView.findViewById(R.id.edit_text)
        commentCount = contentView.findViewById(R.id.comment_count)
        likeCount = contentView.findViewById(R.id.like_count)
        actionSend = contentView.findViewById(R.id.send)
        putInLayout = contentView.findViewById(com.bridelin.teacher.R.id.ll_put_in_garden_library)
        putInIcon = contentView.findViewById(com.bridelin.teacher.R.id.iv_put_in_garden_library)
        putInText = contentView.findViewById(com.bridelin.teacher.R.id.tv_put_in_garden_library)

        editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Send is enabled only if the text holds a non-whitespace character; the return
                // skips the disabling block below.
                editText.text?.trimStart()?.trimEnd()?.apply {
                    if (isNotEmpty()) {
                        actionSend.isEnabled = true
                        actionSend.textColor = ContextCompat.getColor(context, R.color.color_378a3d)
                        return
                    }
                }
                // Reached for null, empty or whitespace-only text, e.g. three spaces, leaving send
                // disabled and grey.
                actionSend.let {
                    it.isEnabled = false
                    it.textColor = ContextCompat.getColor(context, R.color.color_acacac)
                }
            }
        })

        commentCount.setOnClickListener {
            (mInputEventListener as? InputEventListener)?.onActionCommentClick()
        }

        likeCount.setClick {
            (mInputEventListener as? InputEventListener)?.onActionLikeClick(mLiked)
        }

        actionSend.setClick {
            // Checks the trimmed text again so whitespace-only input is never sent; the listener
            // gets the trimmed string, "  hi " becoming "hi".
            editText.text?.trimStart()?.trimEnd()?.apply {
                if (isNotEmpty()) mInputEventListener?.onActionSendClick(editText.text?.trimStart()?.trimEnd().toString())
            }
        }

        putInLayout.setClick {
            (mInputEventListener as? InputEventListener)?.onActionPutInClick()
        }
        //监听键盘弹出事件
        editText.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rect = Rect()
                //获取当前window 窗口可视大小
                editText.getWindowVisibleDisplayFrame(rect)

                //获取根视图的大小
                val rootView: View = editText.getRootView()

                // Height of the root view lying below the visible frame, mostly the keyboard when
                // it is open.
                val rootInvisibleHeight = rootView.height - rect.bottom

                if (rootInvisibleHeight > KEYBOARD_HEIGHT) {
                    // Only simple mode ties the bar's own visibility to the keyboard.
                    if (mSimpleMode) {
                        visibility = VISIBLE
                    }
                    isInputMethodShown = true// 软键盘显示
                    mInputEventListener?.onKeyboardStateChanged(true)
                    likeCount.visibility = GONE
                    commentCount.visibility = GONE
                    actionSend.visibility = VISIBLE
                    // The put-in control is hidden while typing.
                    hidePutInGardenLibrary()
                } else {
                    if (mSimpleMode) {
                        visibility = GONE
                    }
                    likeCount.visibility = VISIBLE
                    commentCount.visibility = VISIBLE
                    actionSend.visibility = GONE
                    // On close it is shown again only for class admins; for others it keeps its
                    // current visibility.
                    if (UserManager.isClazzAdmin) putInLayout.visibility = VISIBLE
                    mInputEventListener?.onKeyboardStateChanged(false)
                }
                isInputMethodShown = false
            }
        })
    }

    /**
     * Swaps the left drawable and stores the state passed to the next like click.
     */
    override fun setIsLiked(isLiked: Boolean) {
        checkMainThread()
        mLiked = isLiked
        if (isLiked) {
            likeCount.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_liked), null, null, null)
        } else {
            likeCount.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_like), null, null, null)
        }
    }

    override fun setContent(content: String) {
        checkMainThread()
        editText.setText(content)
    }

    override fun setCommentReceiver(receiverName: String) {
        checkMainThread()
        // The hint becomes receiveAction, a space, then the name.
        editText.hint = "$receiveAction $receiverName"
    }

    override fun setInputEventListener(listener: SimpleInputEventListener) {
        // Replaces any earlier listener; only one is held.
        mInputEventListener = listener
    }

    override fun removeInputEventListener() {
        mInputEventListener = null
    }

    override fun setLikes(likes: ArrayList<Like>) {
        checkMainThread()
        // An empty list shows blank text; otherwise the full size is shown, duplicate entries
        // included, so three entries show "3".
        likeCount.text = if (likes.distinct().isEmpty()) "" else "${likes.size}"
    }

    override fun setComments(comments: ArrayList<Comment>) {
        checkMainThread()
        // Zero comments show blank text rather than "0".
        commentCount.text = if (comments.size > 0) "${comments.size}" else ""
    }

    fun setIsSimpleMode(isSimpleMode: Boolean) {
        // Takes effect on the next global layout pass; current visibility is left as is.
        this.mSimpleMode = isSimpleMode
    }

    /**
     * 校验当前是否是主线程
     */
    private fun checkMainThread() {
        // Any thread other than the main looper's throws IllegalAccessException, so calls from
        // background callbacks crash.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalAccessException("you must call this method on UI thread !!!")
        }
    }

    /**
     * 设置评论例子不可编辑状态
     */
    fun setExampleStatus() {
        // With focus and cursor off the keyboard cannot open, and a tap shows a toast instead.
        editText.isCursorVisible = false
        editText.isFocusable = false
        editText.isFocusableInTouchMode = false
        editText.setClick {
            val msg = App.instance.getString(R.string.example_data_cant_comment)
            ToastUtils.toast(msg)
        }
    }

    /**
     * Shows the layout in both cases: true gives the green put-in label with the icon, false the
     * grey in-library label with a right arrow and no icon.
     */
    fun showPutInGardenLibrary(isPutIn: Boolean) {
        putInLayout.visibility = VISIBLE
        if (isPutIn) {
            putInText.text = context.getString(R.string.put_in_garden_library)
            putInText.setTextColor(ContextCompat.getColor(context, R.color.color_389F05))
            putInIcon.setImageResource(R.drawable.ic_put_in)
            putInIcon.visibility = VISIBLE
        } else {
            putInText.text = context.getString(R.string.in_garden_library)
            putInText.setTextColor(ContextCompat.getColor(context, R.color.color_868686))
            putInText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(context, R.drawable.icon_next_grey), null);
            putInIcon.visibility = GONE
        }
    }

    fun hidePutInGardenLibrary() {
        // Also called by the layout listener whenever the keyboard opens.
        putInLayout.visibility = GONE
    }
}
