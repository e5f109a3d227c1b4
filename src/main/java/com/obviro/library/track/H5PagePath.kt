/*
 * Source tags for H5 page events, covering origins such as notifications, popups, the splash
 * screen and the teacher assistant.
 */
package com.obviro.library.track

object H5PagePath {
    /**
     * The only lowercase constant name here; its value equals AlbumPageStylesPath.H5.
     */
    const val h5: String = "h5"
    const val PUSH: String = "push"
    const val BACK: String = "back"
    const val BACKGROUND: String = "background"
    const val BANNER: String = "banner"
    const val MICRO_BANNER: String = "microBanner"
    const val INDEX_PAGE: String = "indexPage"
    //knews通知
    const val KNEWS_NOTIFICATION: String = "knewsNotification"
    //弹窗系统类
    const val POPUP_SYSTEM: String = "popupSystem"
    //弹窗配置类
    const val POPUP_CONFIG: String = "popupConfig"
    //启动页
    const val SPLASH: String = "splash"
    //其他来源
    const val OTHER: String = "other"
    //老师助手来源
    const val TEACHER_ASSISTANT: String = "teacherAssistant"
}
