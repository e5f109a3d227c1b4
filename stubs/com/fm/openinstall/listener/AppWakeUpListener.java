// Stand-in for the OpenInstall SDK (not served; the vendor cloud is not rebuilt): receives the wake-up data.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

public interface AppWakeUpListener {
    void onWakeUpFinish(AppData appData, Error error);
}
