// Stand-in for the NetEase IM UI kit (a forked source module, not served; the IM cloud is not rebuilt): an on/off switch that reports the user's flips.
package com.netease.nim.uikit.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

public class SwitchButton extends SwitchCompat {

    public interface OnChangedListener {
        void OnChanged(View v, boolean checkState);
    }

    private OnChangedListener listener;
    private boolean silent;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCheckedChangeListener((button, checked) -> {
            if (!silent && listener != null) {
                listener.OnChanged(this, checked);
            }
        });
    }

    /** Sets the state without reporting it. */
    public void setCheck(boolean check) {
        silent = true;
        setChecked(check);
        silent = false;
    }

    public void setOnChangedListener(OnChangedListener listener) {
        this.listener = listener;
    }
}
