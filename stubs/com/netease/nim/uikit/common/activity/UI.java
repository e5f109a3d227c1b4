// Stand-in for the NetEase IM UI kit (a forked source module, not served; the IM cloud is not rebuilt): the kit's base screen.
package com.netease.nim.uikit.common.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public abstract class UI extends AppCompatActivity {

    /** Titles the tool bar with the given id and, if asked, gives it a back arrow that closes the screen. */
    public void setToolBar(int toolBarId, ToolBarOptions options) {
        View view = findViewById(toolBarId);
        if (!(view instanceof Toolbar)) {
            return;
        }
        Toolbar toolbar = (Toolbar) view;
        if (options.titleId != 0) {
            toolbar.setTitle(options.titleId);
        }
        if (options.isNeedNavigate) {
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int resId) {
        return (T) findViewById(resId);
    }
}
