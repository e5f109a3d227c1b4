// Stand-in for the NetEase IM UI kit (a forked source module, not served; the IM cloud is not rebuilt): a round avatar image.
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class HeadImageView extends AppCompatImageView {

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the avatar of the account's profile. */
    public void loadBuddyAvatar(String account) {
        UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(account);
        Glide.with(this)
                .load(info == null ? null : info.getAvatar())
                .apply(RequestOptions.circleCropTransform())
                .into(this);
    }
}
