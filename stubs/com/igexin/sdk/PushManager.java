// Stand-in for the GeTui push SDK (not served; the push cloud is not rebuilt): registers this install under a client id of its own
// and hands the app's GTIntentService that id and any payload delivered with deliverPayload (how a run or the
// device stand-in pushes a message, the way the push cloud would).
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public final class PushManager {

    private static final PushManager instance = new PushManager();
    private Context context;
    private Class<? extends GTIntentService> intentService;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context, Class<? extends Service> userServiceClass) {
        this.context = context.getApplicationContext();
        sendClientId();
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentServiceClass) {
        this.context = context.getApplicationContext();
        this.intentService = intentServiceClass;
        sendClientId();
    }

    /** This install's client id, made once and kept. */
    public String getClientid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("getui_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("clientid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", id).apply();
        }
        return id;
    }

    private void sendClientId() {
        if (context != null && intentService != null) {
            context.startService(new Intent(context, intentService)
                    .putExtra(GTIntentService.EXTRA_CLIENT_ID, getClientid(context)));
        }
    }

    /** Delivers a pass-through message to the registered intent service; false when none is registered. */
    public boolean deliverPayload(byte[] payload) {
        if (context == null || intentService == null) {
            return false;
        }
        context.startService(new Intent(context, intentService).putExtra(GTIntentService.EXTRA_PAYLOAD, payload));
        return true;
    }
}
