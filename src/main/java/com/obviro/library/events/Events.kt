/*
 * Gathers the integer event codes as compile-time constants, so callers refer to them as
 * Events.NAME.
 */
package com.obviro.library.events

class Events {
    /**
     * Each code is a distinct value in the 3000000 range. Two events sharing a value could not be
     * told apart by comparing codes. The numbers have gaps and are not fully in order, because
     * 3000002 comes last. Check the whole list before taking a free number.
     */
    companion object {
        // 浏览图片的click
        const val BROWSER_IMAGES_EDIT = 3000003

        // 上传完成
        const val UPLOAD_FINISH = 3000005

        // 上传服务start
        const val UPLOAD_SERVICE_START = 3000006

        // 上传服务pause
        const val UPLOAD_SERVICE_PAUSE = 3000007

        // 取消
        const val UPLOAD_SERVICE_CANCEL = 3000009

        // 数据网络
        const val NETWORK_NOW_MOBILE = 3000010

        // wifi网络
        const val NETWORK_NOW_WIFI = 3000011

        // 没有网络
        const val NETWORK_NOW_NO = 3000012

        // 动态刷新
        const val FEEDS_REFRESH = 3000013

        // 正在上传任务刷新
        const val UPLOAD_TASKS_REFRESH = 3000014

        // 删除动态
        const val FEEDS_DELETE = 3000015

        // 通知刷新
        const val NOTIFICATION_REFRESH = 3000016

        // 公告删除刷新
        const val NOTICE_DELETE = 3000017

        // 待办事项刷新
        const val BACkLOG_REFRESH = 3000018

        // 家庭作业刷新
        const val HOMEWORK_REFRESH = 3000019

        // 家庭作业删除
        const val HOMEWORK_DELETE = 3000020

        // 图片刷新
        const val IMAGE_REFRESH = 3000021

        // 开始评测
        const val BEGIN_EVALUATE = 3000022

        // 重新测评
        const val EVALUATION_REFRESH = 3000023

        // 修改学生信息
        const val EVALUATION_STUDENT_MODIFY = 3000024

        // 浏览评测学生
        const val EVALUATION_STUDENT_BROWSER = 3000025

        // 刷新用户信息
        const val REFRESH_USER_INFO = 3000026

        // 删除班级
        const val REFRESH_CLASS = 3000028

        // 开启班级语音布局
        const val OpenClazzAudioLayoutEvent = 3000030

        // 关闭班级语音布局
        const val CloseClazzAudioLayoutEvent = 3000031

        // 相册书籍刷新
        const val REFRESH_BOOK = 3000032

        // 相册读取缓存数据
        const val PHOTO_ADD_BEGIN = 3000033

        // 试用
        const val EXAMPLE_DESCRIPTION = 3000040

        // 关闭视频截取页
        const val CLOSE_CROP_VIDEO_PAGE = 3000042

        // 重试
        const val PUBLISH_RETRY = 3000050

        // 选择任务库
        const val SELECT_TASK_LIBRARY = 3000051

        // 刷新灵感
        const val REFRESH_INSPIRATIONS = 3000052

        // 重新拉取hl相关信息的通知
        const val SWITCH_HOMELAND = 3000053

        // 刷新hl选择界面全选次全选的状态
        const val REFRESH_SELECT_ALL_STATUS = 3000054

        // 接收到离线消息
        const val RECEIVE_IM_OFFLINE = 3000055

        // 刷新IM未读消息数
        const val REFRESH_IM_UNREAD = 3000056

        // 切换IM帐号了
        const val SWITCH_IM_ACCOUNT = 3000057

        // 刷新灵感的具体内容
        const val REFRESH_INSPIRATION_CONTENT = 3000059

        // 正常切换幼儿园
        const val SWITCH_TO_KIND = 3000062

        // 幼儿园初始化
        const val KIND_INIT = 3000063

        // 毕业学生班级初始化
        const val CLAZZ_INIT = 3000064

        // 刷新引导图
        const val REFRESH_SECOND_REMIND_GUIDE = 3000065

        // 切换幼儿园
        const val SWITCH_KIND = 3000068

        // 老师头像改变
        const val T_TEACHER_CHANGED = 3000070

        // 选择灵感库
        const val SELECT_HOMELAND_LIBRARY = 3000071

        // 习惯考勤刷新
        const val HABIT_CLOCK_REFRESH = 3000072

        // public消息列表刷新
        const val SWITCH_EDUCATION_ORDER = 3000073

        // public幼儿园选择刷新
        const val REFRESH_PUBLISH_CHOOSE_KINDERGARTEN = 3000074

        // public 信箱未读数量刷新
        const val REFRESH_MAIL_COUNT = 3000075

        // public 敏感信件数量刷新
        const val REFRESH_SENSITIVE_FEED_COUNT = 3000076

        // 动态恢复
        const val RECOVER_SENSITIVE_FEED = 3000077

        // 标签清除了
        const val REFRESH_LABEL_STATUS = 3000078

        // 话题词变换了
        const val REFRESH_TOPICS = 3000079

        // 方案修改
        const val MODIFY_PLAN = 3000080

        //				课题有变化，声明全局刷新。
        const val REFRESH_COURSE_THEME = 3000081

        // 关闭任务库收藏list
        const val DESTROY_CUSTOM_COLLECTION_ACTIVITY = 3000082

        // 添加儿童习惯
        const val ADD_PLAN = 3000083

        // 删除儿童习惯
        const val DELETE_PLAN = 3000084

        // 刷新班级学期
        const val REFRESH_TERM_ID = 3000085

        // 相册出新娃
        const val REFRESH_ALBUM_TAB = 3000086

        //  刷新打卡清单页面。
        const val REFRESH_HABIT_CLOCK = 3000087

        //  奖励积分
        const val BONUS_POINYS = 3000088

        //  选择灵感具体内容返回
        const val PUBLISH_SELECT_INSPIRATION_DETAIL = 3000089

        // 发布活动结束
        const val PUBLISH_ACTIVITY_FINISH = 3000090

        // 发布家庭作业页面
        const val PUBLISH_HOMEWORK_FINISH = 3000091

        // 发布家园共育页面
        const val PUBLISH_HOMELAND_FINISH = 3000092

        // 发布习惯打卡页面
        const val PUBLISH_HABIT_CLOCK_FINISH = 3000093

        // 切换了
        const val SWITCH_CLAZZ = 3000094

        // 获取金币数量.
        const val REFRESH_COIN_COUNT = 3000095

        // 切换了换一批。
        const val HIDE_INSPIRATION_LIB_BUBBLE = 3000096

        // 搜索推荐内容
        const val QUERY_RECOMMAND_SOPPORT = 3000097

        // 自动点击schedule的一个项目
        const val PERFERM_CLICK_SCHEDULE_ITEM = 3000100

        // 刷新日程模式
        const val REFRESH_SCHEDULE_MODE = 3000101

        // 刷新任务库中的活动Cardtips
        const val PUBLISH_ACTIVITY_SHOW_CARD_TIPS = 3000102

        // 刷新任务库中的Cardtips
        const val PUBLISH_TASK_SHOW_CARD_TIPS = 3000103

        // 刷新任务库中的通知Cardtips
        const val PUBLISH_NOTICE_SHOW_CARD_TIPS = 3000104

        // 刷新任务库中的分享Cardtips
        const val PUBLISH_SHARE_SHOW_CARD_TIPS = 3000105

        // 刷新任务库中的习惯Cardtips
        const val PUBLISH_HABIT_SHOW_CARD_TIPS = 3000106

        // 回复信箱成功
        const val REPLY_MAIL_SUCCESS = 3000107

        // 刷新信箱未读数
        const val REFRESH_MAILBOX_UNREAD_COUNT = 3000108

        // 刷新幼儿园到期时间。
        const val REFRESH_KIND_EXPRIED_INFO = 3000109

        // 刷新幼儿园额度过期提醒。
        const val REFRESH_KIND_EXPRIED_DOT_REMIND = 3000110

        // 刷新幼儿园信箱权限。
        const val REFRESH_MAILBOX_PERMISSION = 3000111

        // 刷新习惯完成数
        const val REFRESH_HABIT_FINISH_COUNT = 3000112

        // 刷新未触发的通知。
        const val REFRESH_UNTRIGGER_NOTIFY = 3000113

        // 刷新App。
        const val REFRESH_HOME_PAGE_APPS = 3000114

        // 刷新收藏夹。
        const val REFRESH_ASSISTANT_FAVORITES = 3000115

        // 刷新首页轨道。
        const val REFRESH_HOME_PAGE_TRACK = 3000116

        // 关闭发布按钮的dialog
        const val CLOSE_PUBLISH_DIALOG = 3000117

        // 在分类库搜索
        const val SEARCH_CATEGORY_INSPRATION = 3000118

        // 在分类库搜索结果页
        const val SEARCH_CATEGORY_INSPRATION_RESULT = 3000119

        // 退出上传oss事件
        const val EXIT_UPLOAD_DETAIL = 3000120

        // 刷新上一周的排名数据。
        const val REFRESH_LAST_WEEK_RANK_DATA = 3000121

        // 刷新主题页面。
        const val REFRESH_TASK_SUBJECT = 3000122

        // 首次初始化班级数据。
        const val FIRST_INIT_CLAZZ_INFO = 3000123

        // 刷新智能陪学孩子列表。
        const val REFRESH_AI_CHILD_LIST = 3000124

        // 刷新智慧陪学章节学习次数。
        const val REFRESH_TEACHER_ACTIVITY_AI_INFO = 3000125

        // 选择单个孩子
        const val PUBLISH_SELECT_ONE_CHILD = 3000126

        // 查看支付页面详情。
        const val VIEW_PAYMENT_H5 = 3000127

        // 摄像头无法扫描
        const val CAMERA_SCAN_FAIL = 3000128

        // 摄像头初始化激活
        const val CAMERA_INIT_ACTIVE = 3000129

        // 更新身份证照片
        const val UPDATE_ID_PHOTO = 3000130

        // 上传证件照成功 回调
        const val UPLOAD_ID_PHOTO_SUCCESS = 3000131

        // 断开摄像头
        const val DISCONNECT_CAMERA = 3000132

        // 初始化激活摄像头二维码
        const val INIT_ACTIVE_QRCODE = 3000133

        // 摄像头已连接正常显示页
        const val CAMERA_NORMAL_CONNECT = 3000134

        // 关闭正常使用摄像头页
        const val CLOSE_CONNECTED_CAMERA = 3000135

        // 打开对话
        const val OPEN_CONVERSATION = 3000136

        // 完成RTASR准备
        const val COMPLETE_RTASR_PUBLISH = 3000137

        // 发送 录音评测结果
        const val SEND_TR_VOIC_COMMENT = 3000138

        // 选择视频发布
        const val CHOOSE_VIDEO_PUBLISH = 3000139

        // 更新服务任务feed
        const val UPDATE_TASK_FEED = 3000140

        // 摄像头激活
        const val GO_BIND_CAMERA = 3000141

        // 智能陪学 选择聊天
        const val SELECTE_AI_CHAT = 3000142

        // 从相册选中图片返回到发布动态界面
        const val CHOOSE_IMAGE_PUBLISH = 3000002
    }

}
