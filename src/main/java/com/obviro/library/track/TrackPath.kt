package com.obviro.library.track

/**
 * These are plain string values, and some collide with or nearly match constants in TrackManager.
 * Check the string itself, not just the name, before using or changing one.
 */
object TrackPath {
    const val HOME_PAGE = "homePage" //首页
    const val CLASS_CHANGE = "classChange" //班级切换
    const val HELP_SERVICE = "helpService" //帮助与服务
    const val YQZA_PRODUCT_SERVICE = "yqzd_product_service" //在线客服
    const val PUBLISH = "publish" //首页点击发布活动图标按钮
    const val INSPIRATION = "inspiration" // 我的点击灵感
    const val GROWTH_BOOK = "growthBook" //生长册
    const val REPORTS = "reports" //首页点击发布评语图标按钮
    const val MANAGEMENT = "management" //首页点击发布通告图标按钮
    const val ATTENDANCE = "attendance" //首页点击考勤图标按钮
    const val LUCK_BAG = "luckBag" //首页进入好运锦鲤
    /**
     * "banner" here, but TrackManager.BANNER is "banners"; the two are not interchangeable.
     */
    const val BANNER = "banner" //首页进入活动广场banner
    const val MINE_TAB = "mineTab" //六大Tab：首页Tab跳转
    const val OTHERS_TAB = "othersTab" //六大Tab：其他Tab跳转
    const val CHAT_TAB = "chatTab" //六大Tab：聊天Tab跳转
    const val ALBUM_TAB = "albumTab" //六大Tab：相册Tab跳转
    const val SHARE_LIBRARY = "shareLibrary" //分享通告库
    const val TASK_LIBRARY = "taskLibrary" //任务库
    const val NOTICE_LIBRARY = "noticeLibrary" //通告库
    const val ACTIVITY_LIBRARY = "activityLibrary" //活动库
    const val OTHER = "other" //其它
    const val PAGE_OPEN = "pageOpen" //打开页面（冷启动、唤起）
    const val PAGE_BACK = "pageBack" //返回/退出页面
    const val NOTICE_SHARE_LIST = "noticeShareList" //分享使用的通告列表
    const val ACTIVITY_SAMPLE_PAGE = "activitySamplePage" //点击对应的热门活动
    const val INDEX_ENTER_TOP = "indexEnterTop" //首页点击状态跳转
    const val INDEX_ENTER = "indexEnter" //首页入口（底部）
    const val PAYMENT_REMIND = "paymentRemind" //点击续费提醒
    const val TERM_UPGRADE_REMIND = "termUpgradeRemind" //点击升级提醒
    const val TEACHER_ACTIVITY_LIST = "teacherActivityList" //活动管理列表
    const val EVALUATION_REPORT = "evaluationReport" // 测评结果页
    const val EVALUATION_LIST = "evaluationList" // 测评项目列表页
    /**
     * Same string as TrackManager.MICRO_BANNER.
     */
    const val MICRO_BANNER = "microBanner" //微信推送小图标
    /**
     * Same string as TrackManager.TRACK_INSPIRATION_POPUP.
     */
    const val INSPIRATION_POPUPS = "inspirationPopups" //教师微信推送弹框
    const val TEACHER_ASSISTANT = "teacherAssistant" //教师助手列表
    const val REPORT_DETAIL = "reportDetail" // 通告详情
    const val TEACHER_TASK_LIST = "teacherTaskList" // 教师任务点击查看

    //任务详情
    const val START_CHAT = "startChat" //发起聊天
    const val PUBLISH_PAGE = "publishPage" //发布活动页面
    const val DIRECTOR_MAILBOX = "directorMailbox"// 园长信箱
    const val APP_TO_BACKGROUND = "appToBackground"// APP退出
    const val BACKGROUND = "background" //台入口
    const val SEARCH_PAGE = "searchPage" //教师发现页 点击搜索框
    /**
     * Same string as TrackManager.SEARCH_DETAIL_PAGE.
     */
    const val SEARCH_DETAIL_PAGE = "searchResultDetail" //教师发现页搜索详情页
    const val TOPIC_MANAGEMENT = "topicManagement" // 分类管理
    const val CONTACT_CUSTOMER_SERVICE = "contactCustomerService"//联系客服
    const val HOLD_ON = "holdOn"//坚守
    const val MESSAGE_LIST = "messageList"//消息列表

    //聊天
    const val CHAT_PAGE = "chatPage" //聊天TAB
    /**
     * Same string as TrackManager.PERSONAL_PROFILE.
     */
    const val PERSONAL_PROFILE = "personalProfile" //个人主页
    const val CHAT_SETTING = "chatSetting" //聊天设置
    const val MAKE_CALL = "makeCall" //拨打电话

    /**
     * Both this and PUBLISH_PAGE are labelled as the publish page, but their values differ.
     */
    const val PUBLISH_TEACHER_ACTIVITY_PAGE = "publishTeacherActivityPage" //发布活动页面
    const val GUARDIAN_ACTIVITY_LIST = "guardianActivityList" // 家长活动列表
    const val GUARDIAN_TASK_DETAIL = "guardianTaskDetail" // 家长任务通告列表
}
