// Stand-in for the NetEase IM UI kit's chat screen (a forked source module, not served; the IM cloud is not rebuilt):
// lists the conversation's text messages kept in this run, sends new ones, and opens the chat settings
// (P2PProfileActivity).
package com.netease.nim.uikit.business.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class P2PMessageActivity extends UI {

    private static final String EXTRA_ACCOUNT = "account";
    private static final String EXTRA_CUSTOMIZATION = "customization";

    private String account;
    private LinearLayout messageList;
    private final MessageListPanelHelper.LocalMessageObserver clearObserver = cleared -> {
        if (cleared.equals(account)) {
            showMessages();
        }
    };

    public static void start(Context context, String account, SessionCustomization customization) {
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra(EXTRA_CUSTOMIZATION, customization == null ? new SessionCustomization() : customization);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        SessionCustomization customization = (SessionCustomization) getIntent().getSerializableExtra(EXTRA_CUSTOMIZATION);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout header = new LinearLayout(this);
        TextView title = new TextView(this);
        title.setText(UserInfoHelper.getUserName(account));
        header.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button settings = new Button(this);
        settings.setText("Settings");
        settings.setOnClickListener(v -> startActivity(new Intent()
                .setClassName(this, "com.netease.nim.uikit.business.session.activity.P2PProfileActivity")
                .putExtra("EXTRA_ID", account)));
        header.addView(settings);
        root.addView(header);

        ScrollView scroll = new ScrollView(this);
        messageList = new LinearLayout(this);
        messageList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messageList);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputRow = new LinearLayout(this);
        EditText input = new EditText(this);
        input.setHint("Message");
        inputRow.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("Send");
        inputRow.addView(send);
        root.addView(inputRow);
        boolean allowSend = customization == null || customization.allowSendMessage;
        input.setEnabled(allowSend);
        send.setEnabled(allowSend);
        send.setOnClickListener(v -> {
            if (sendText(input.getText().toString())) {
                input.setText("");
            }
        });

        setContentView(root);
        MessageListPanelHelper.getInstance().registerObserver(clearObserver, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showMessages();
    }

    @Override
    protected void onDestroy() {
        MessageListPanelHelper.getInstance().registerObserver(clearObserver, false);
        super.onDestroy();
    }

    private boolean sendText(String text) {
        if (TextUtils.isEmpty(text.trim())) {
            return false;
        }
        if (NimUIKit.getAccount() == null) {
            ToastHelper.showToast(this, "Not logged in to chat");
            return false;
        }
        IMMessage message = new IMMessage(account, SessionTypeEnum.P2P, NimUIKit.getAccount(), MsgTypeEnum.text,
                text, System.currentTimeMillis());
        CustomPushContentProvider pushProvider = NimUIKit.getCustomPushContentProvider();
        if (pushProvider != null) {
            message.setPushContent(pushProvider.getPushContent(message));
        }
        NIMClient.getService(MsgService.class).sendMessage(message);
        showMessages();
        return true;
    }

    private void showMessages() {
        messageList.removeAllViews();
        for (IMMessage message : NIMClient.getService(MsgService.class).queryMessages(account, SessionTypeEnum.P2P)) {
            if (message.getMsgType() == MsgTypeEnum.text) {
                TextView item = new TextView(this);
                item.setText(UserInfoHelper.getUserName(message.getFromAccount()) + ": " + message.getContent());
                messageList.addView(item);
            }
        }
    }
}
