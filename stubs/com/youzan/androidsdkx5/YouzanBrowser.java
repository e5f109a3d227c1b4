// Stand-in for the Youzan mall SDK (not served; the vendor cloud is not rebuilt): the mall browser, an X5 WebView that carries
// the mall session cookie.
package com.youzan.androidsdkx5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebView;
import com.youzan.androidsdk.YouzanToken;

public class YouzanBrowser extends WebView {
    private boolean needLoading;

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stores the login's session cookie for the page shown and reloads it. */
    public void sync(YouzanToken token) {
        String url = getUrl();
        if (url != null) {
            CookieManager.getInstance().setCookie(url, token.getCookieKey() + "=" + token.getCookieValue());
            reload();
        }
    }

    /** Whether a loading indicator is wanted (this browser shows none). */
    public void needLoading(boolean needLoading) {
        this.needLoading = needLoading;
    }

    /** Takes the result of a file chooser; this browser opens none, so there is nothing to hand it to. */
    public void receiveFile(int requestCode, Intent data) {
    }

    public void reloadWebView(Activity activity) {
        reload();
    }
}
