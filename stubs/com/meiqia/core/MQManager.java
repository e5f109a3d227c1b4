// Stand-in for the Meiqia customer-service SDK (not served; the vendor cloud is not rebuilt): the SDK's log switch.
package com.meiqia.core;

public final class MQManager {
    private static boolean debugMode;

    private MQManager() {
    }

    public static void setDebugMode(boolean debugMode) {
        MQManager.debugMode = debugMode;
    }
}
