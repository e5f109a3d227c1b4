/*
 * Shows the settings screen for a one-to-one chat with the contact account passed in the intent: a
 * header with avatar, name and role, a clear-history action, a complaint entry and a pin-to-top
 * switch. onCreate must parse the intent first, because every later setup step reads mTargetId.
 * initTrack fills an IMSettingEvent from the contact's extension map, the clear-history dialog
 * marks it, and onStop adds the current pin state and sends it to TrackManager. The pin switch
 * adds or removes RECENT_TAG_STICKY on the recent contact and pushes the change with
 * updateRecentAndNotify.
 */
package com.netease.nim.uikit.business.session.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obviro.library.events.EventManager;
import com.obviro.library.track.IMSettingEvent;
import com.obviro.library.track.TrackManager;
import com.obviro.library.users.UsersKit;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.wrapper.NimToolBarOptions;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.CommonUtil;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.activity.ToolBarOptions;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.widget.SwitchButton;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Map;
import java.util.Objects;

/**
 * 单聊资料页面
 */
public class P2PProfileActivity extends UI {

    /**
     * 联系人账号
     */
    private final static String EXTRA_ID = "EXTRA_ID";

    /**
     * 基本资料字段
     */
    private String mTargetId;

    /**
     * Container that addToggleItemView appends switch rows to, so initToggleLayout must assign it
     * before adding any row.
     */
    private LinearLayout mToggleLayout;

    /**
     * Pin switch returned by addToggleItemView; the shared listener compares the changed view to
     * it by reference to decide whether to call toggleTop.
     */
    private SwitchButton mTopSwitch;
    /**
     * Flag given to CommonUtil's tag helpers to mark the conversation as pinned; initToggleLayout
     * and onStop read it back with isTagSet.
     */
    public static final long RECENT_TAG_STICKY = 1;     // 联系人置顶tag

    private static final String MSG_TOP = "msg_TOP";

    /**
     * Tracking payload created in initTrack, updated when history is cleared and sent in onStop;
     * its receiver fields stay unset when the contact has no usable extension data.
     */
    private IMSettingEvent mImSettingEvent;

    /**
     * Passes the contact account under EXTRA_ID, which parseIntentData reads back in onCreate.
     */
    public static void start(Context context, String contactId) {
        Intent intent = new Intent();
        intent.setClass(context, P2PProfileActivity.class);
        intent.putExtra(EXTRA_ID, contactId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_activity_p2p_info);
        ToolBarOptions options = new NimToolBarOptions();
        options.titleId = R.string.chat_detail;
        options.isNeedNavigate = true;
        setToolBar(R.id.toolbar, options);
        // Must run before findViews, initToggleLayout and initTrack, since all of them query by
        // mTargetId.
        parseIntentData();
        findViews();
        initToggleLayout();
        initTrack();
    }

    /**
     * The event is created before any early return, so onStop still sends it when user info or
     * extensions are missing. For role "1" it takes the record id from clazzId, the receiver id
     * from teacherId and always sets the teacher role string; for role "2" it takes studentId and
     * guardianId and sets the parent role only if a guardianRole key exists.
     */
    private void initTrack() {
        mImSettingEvent = new IMSettingEvent();
        final NimUserInfo info = (NimUserInfo) NimUIKit.getUserInfoProvider().getUserInfo(mTargetId);
        if (info == null) {
            return;
        }
        final Map<String, Object> extensionMap = info.getExtensionMap();
        if (extensionMap == null) {
            return;
        }
        if (extensionMap.containsKey("role")) {
            //如果是老师
            final String role = Objects.requireNonNull(extensionMap.get("role")).toString();
            if ("1".equals(role)) {
                final String receiverRole = getString(R.string.role_teacher);
                if (extensionMap.containsKey("clazzId")) {
                    final String recordId = Objects.requireNonNull(extensionMap.get("clazzId")).toString();
                    mImSettingEvent.setReceiverRecordId(recordId);
                }
                if (extensionMap.containsKey("teacherId")) {
                    final String receiverId = Objects.requireNonNull(extensionMap.get("teacherId")).toString();
                    mImSettingEvent.setReceiverId(receiverId);
                }
                mImSettingEvent.setReceiverRole(receiverRole);
            }
            //如果是家长
            if ("2".equals(role)) {
                // Only the presence of guardianRole is checked; its value is never read.
                if (extensionMap.containsKey("guardianRole")) {
                    final String receiverRole = getString(R.string.role_parent);
                    mImSettingEvent.setReceiverRole(receiverRole);
                }
                if (extensionMap.containsKey("studentId")) {
                    final String receiverRecordId = Objects.requireNonNull(extensionMap.get("studentId")).toString();
                    mImSettingEvent.setReceiverRecordId(receiverRecordId);
                }
                if (extensionMap.containsKey("guardianId")) {
                    final String receiverId = Objects.requireNonNull(extensionMap.get("guardianId")).toString();
                    mImSettingEvent.setReceiverId(receiverId);
                }
            }
        }
    }

    private void findViews() {
        View userLayout = findViewById(R.id.user_layout);
        HeadImageView headImageView = userLayout.findViewById(R.id.imageViewHeader);
        TextView textViewName = userLayout.findViewById(R.id.textViewName);
        headImageView.loadBuddyAvatar(mTargetId);
        textViewName.setText(UserInfoHelper.getUserName(mTargetId));
        // User info is read again at click time. Role "1" opens the teacherId profile with flag
        // true, role "2" the studentId profile with flag false; any other role or a missing id
        // does nothing.
        headImageView.setOnClickListener(v -> {
            final NimUserInfo info = (NimUserInfo) NimUIKit.getUserInfoProvider().getUserInfo(mTargetId);
            if (info == null) {
                return;
            }
            final Map<String, Object> extensionMap = info.getExtensionMap();
            if (extensionMap == null) {
                return;
            }
            if (extensionMap.containsKey("role")) {
                //如果是老师
                final String role = Objects.requireNonNull(extensionMap.get("role")).toString();
                if ("1".equals(role) && extensionMap.get("teacherId") != null) {
                    com.obviro.library.users.UsersKit.openUserProfile(Objects.requireNonNull(extensionMap.get("teacherId")).toString(), true,"personalProfile","chatSetting");
                }
                //如果是家长
                if ("2".equals(role) && extensionMap.get("studentId") != null) {
                    com.obviro.library.users.UsersKit.openUserProfile(Objects.requireNonNull(extensionMap.get("studentId")).toString(), false,"personalProfile","chatSetting");
                }
            }
        });

        TextView userRole = userLayout.findViewById(R.id.user_role);
        final String role = UserInfoHelper.getUserRole(mTargetId);
        userRole.setText(role);
        // Visibility is only switched on here, so an empty role leaves the label as the layout
        // defines it.
        if (!TextUtils.isEmpty(role)) {
            userRole.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.clear_record).setOnClickListener(v -> new AlertDialog.Builder(P2PProfileActivity.this)
                .setTitle(R.string.clear_record_title)
                .setPositiveButton(R.string.sure, (dialog, which) -> {
                    // Clears local history first, then tells the message list panel so an open
                    // chat drops its shown messages, then records the clear in the tracking event.
                    NIMClient.getService(MsgService.class).clearChattingHistory(mTargetId, SessionTypeEnum.P2P);
                    MessageListPanelHelper.getInstance().notifyClearMessages(mTargetId);
                    ToastHelper.showToast(P2PProfileActivity.this, R.string.record_has_been_clear);
                    if (mImSettingEvent != null) {
                        mImSettingEvent.setClearRecord(true);
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show());

        // The complaint row does no work here; it posts a bare Message with a fixed what code to
        // EventManager for a listener elsewhere to handle.
        findViewById(R.id.ll_complaint).setOnClickListener(v ->
                EventManager.INSTANCE.publishEvent(Message.obtain(null, 3000136)));

    }

    private void parseIntentData() {
        mTargetId = getIntent().getStringExtra(EXTRA_ID);
    }


    // 开关切换初始化
    private void initToggleLayout() {
        mToggleLayout = findView(R.id.toggle_layout);
        // The initial switch state mirrors the sticky tag; with no recent contact for this account
        // the switch starts off.
        RecentContact recentContact = NIMClient.getService(MsgService.class).queryRecentContact(mTargetId, SessionTypeEnum.P2P);
        boolean top = false;
        if (recentContact != null) {
            top = CommonUtil.isTagSet(recentContact, RECENT_TAG_STICKY);
        }
        mTopSwitch = addToggleItemView(MSG_TOP, R.string.msg_mv_top, top);
    }

    /**
     * 添加开关Item
     */
    private SwitchButton addToggleItemView(String tag, int titleId, boolean isOn) {
        // Inflated without a parent, so explicit LayoutParams are set; getDimension returns pixels
        // as a float and the cast truncates them.
        ViewGroup vgToggle = (ViewGroup) getLayoutInflater().inflate(R.layout.nim_user_profile_toggle_item, null);
        vgToggle.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.isetting_item_height)));
        TextView textView = vgToggle.findViewById(R.id.user_profile_title);
        textView.setText(titleId);
        SwitchButton switchButton = vgToggle.findViewById(R.id.user_profile_toggle);
        // The initial state is set before the listener is attached, so no change callback from it
        // can reach mOnSwitchChangedListener.
        switchButton.setCheck(isOn);
        switchButton.setOnChangedListener(mOnSwitchChangedListener);
        switchButton.setTag(tag);
        mToggleLayout.addView(vgToggle);

        return switchButton;
    }

    private SwitchButton.OnChangedListener mOnSwitchChangedListener = new SwitchButton.OnChangedListener() {

        @Override
        public void OnChanged(View v, boolean checkState) {
            // Offline changes are rejected and the switch is flipped back to its previous state.
            if (!NetworkUtil.isNetAvailable(P2PProfileActivity.this)) {
                ToastHelper.showToast(P2PProfileActivity.this, R.string.network_is_not_available);
                ((SwitchButton) v).setCheck(!checkState); // revert
                return;
            }
            if (v == mTopSwitch) {
                toggleTop(checkState);
            }
        }
    };

    /**
     * Writes the tag only when a recent contact exists; otherwise the switch moves but nothing is
     * stored, and initToggleLayout shows it off on the next visit.
     */
    private void toggleTop(final boolean checkState) {
        RecentContact recent = NIMClient.getService(MsgService.class).queryRecentContact(mTargetId, SessionTypeEnum.P2P);
        if (recent != null) {
            if (checkState) {
                CommonUtil.addTag(recent, RECENT_TAG_STICKY);
            } else {
                CommonUtil.removeTag(recent, RECENT_TAG_STICKY);
            }
            NIMClient.getService(MsgService.class).updateRecentAndNotify(recent);
        }
    }

    /**
     * Passes the inverse of checkState to setMessageNotify, so a checked switch means
     * notifications off. On success it refreshes the recent contact so lists redraw.
     */
    private void toggleNotice(final boolean checkState) {
        NIMClient.getService(FriendService.class)
                .setMessageNotify(mTargetId, !checkState)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        RecentContact recent = NIMClient.getService(MsgService.class).queryRecentContact(mTargetId, SessionTypeEnum.P2P);
                        if (recent != null) {
                            NIMClient.getService(MsgService.class).updateRecentAndNotify(recent);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        // Code 408 is reported as the network message; any other code is shown
                        // raw, for example "on failed:500".
                        if (code == 408) {
                            ToastHelper.showToast(P2PProfileActivity.this, R.string.network_is_not_available);
                        } else {
                            ToastHelper.showToast(P2PProfileActivity.this, "on failed:" + code);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, so leaving and returning sends the event again with fields kept from
        // before, such as clearRecord staying true. The pin state is read fresh; without a recent
        // contact the earlier value is kept.
        if (mImSettingEvent != null) {
            final RecentContact recentContact = NIMClient.getService(MsgService.class).queryRecentContact(mTargetId, SessionTypeEnum.P2P);
            if (recentContact != null) {
                mImSettingEvent.setConversationStickType(CommonUtil.isTagSet(recentContact, RECENT_TAG_STICKY));
            }
            TrackManager.INSTANCE.track("teacherImChatSetting", mImSettingEvent);
        }
    }
}
