// Stand-in for the Youzan mall SDK (not served; the vendor cloud is not rebuilt): picks the X5 browser engine.
package com.youzan.androidsdkx5;

public class YouZanSDKX5Adapter {
}
