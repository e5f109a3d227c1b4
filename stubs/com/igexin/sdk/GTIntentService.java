// Stand-in for the GeTui push SDK (not served; the push cloud is not rebuilt): the service the push SDK calls back; each start
// command carries a client id or a pass-through payload and is handed to the matching callback.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    static final String EXTRA_CLIENT_ID = "getui.clientid";
    static final String EXTRA_PAYLOAD = "getui.payload";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            onReceiveServicePid(this, Process.myPid());
            if (intent.hasExtra(EXTRA_CLIENT_ID)) {
                onReceiveOnlineState(this, true);
                onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
            }
            if (intent.hasExtra(EXTRA_PAYLOAD)) {
                onReceiveMessageData(this, new GTTransmitMessage(intent.getByteArrayExtra(EXTRA_PAYLOAD)));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
