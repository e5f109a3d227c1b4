// Stand-in for NewbieGuide's OnLayoutInflatedListener (not served): handed a guide page's view once
// it is inflated over the screen.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
