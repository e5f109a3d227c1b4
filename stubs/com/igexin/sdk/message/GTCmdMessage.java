// Stand-in for the GeTui push SDK (not served; the push cloud is not rebuilt): the result of a push command (never sent here).
package com.igexin.sdk.message;

public class GTCmdMessage {
}
