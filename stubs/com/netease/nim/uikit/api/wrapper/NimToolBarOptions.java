// Stand-in for the NetEase IM UI kit (a forked source module, not served; the IM cloud is not rebuilt): the kit's default tool bar options.
package com.netease.nim.uikit.api.wrapper;

import com.netease.nim.uikit.common.activity.ToolBarOptions;

public class NimToolBarOptions extends ToolBarOptions {
}
