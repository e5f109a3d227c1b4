// Stand-in for the Meiqia customer-service SDK (not served; the vendor cloud is not rebuilt): a plain conversation screen that shows
// who the client is; no agent answers here.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Map;

public class MQConversationActivity extends Activity {
    public static final String EXTRA_CLIENT_INFO = "clientInfo";
    public static final String EXTRA_CUSTOMIZED_ID = "customizedId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder("Customer service\n");
        text.append("id: ").append(getIntent().getStringExtra(EXTRA_CUSTOMIZED_ID)).append('\n');
        Object info = getIntent().getSerializableExtra(EXTRA_CLIENT_INFO);
        if (info instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) info).entrySet()) {
                text.append(e.getKey()).append(": ").append(e.getValue()).append('\n');
            }
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
