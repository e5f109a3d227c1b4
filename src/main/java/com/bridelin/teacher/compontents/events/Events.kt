/*
 * Holds integer event identifiers in one place so publishers and observers compare against the
 * same constants; the values run consecutively from 3000001 to 3000018.
 */
package com.bridelin.teacher.compontents.events

class Events {
    /**
     * These are plain vals, not const, so Java callers read them through companion getters instead
     * of inlined literals; a new code should take the next unused number to stay distinct.
     */
    companion object {
        //评论点击类型
        val COMMENT_FEED = 3000001
        //照片发布页面选择图片
        val CHOOSE_IMAGE_PUBLISH = 3000002
        //图片浏览界面编辑图片
        val BROWSER_IMAGES_EDIT = 3000003
        //评论长按事件
        val COMMENT_LONG_CLICK = 3000004
        //照片任务完成
        val UPLOAD_FINISH = 3000005
        //照片任务开始
        val UPLOAD_SERVICE_START = 3000006
        //照片任务暂停
        val UPLOAD_SERVICE_PAUSE = 3000007
        //照片任务重新开始
        val UPLOAD_SERVICE_RESUME = 3000008
        //照片任务取消
        val UPLOAD_SERVICE_CANCEL = 3000009
        //现在是移动网络
        val NETWORK_NOW_MOBILE = 3000010
        //现在是无线网络
        val NETWORK_NOW_WIFI = 3000011
        //没有网络
        val NETWORK_NOW_NO = 3000012
        //动态刷新
        val FEEDS_REFRESH = 3000013
        //刷新发送的作业列表
        val TASKS_REFRESH = 3000014
        //删除说说
        val FEEDS_DELETE = 3000015
        //通知刷新
        val NOTIFICATION_REFRESH = 3000016
        //删除通知
        val NOTICE_DELETE = 3000017
        //刷新照片待办
        val BACkLOG_REFRESH = 3000018
    }
}
