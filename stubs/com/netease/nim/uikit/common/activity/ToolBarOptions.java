// Stand-in for the NetEase IM UI kit (a forked source module, not served; the IM cloud is not rebuilt): a screen's tool bar title and back arrow.
package com.netease.nim.uikit.common.activity;

public class ToolBarOptions {
    public int titleId;
    public boolean isNeedNavigate = true;
}
