// Stand-in for the Youzan mall SDK (not served; the vendor cloud is not rebuilt): the result of YouzanSDK.yzlogin.
package com.youzan.androidsdk;

public interface YzLoginCallback {
    void onSuccess(YouzanToken token);

    void onFail(String message);
}
