/*
 * Defines string constants that name home-page pages, popups, tabs and actions as path values for
 * tracking. Because they are compile-time constants, each value is copied into the code that uses
 * it, so changing a value changes every recorded string that uses it.
 */
package com.obviro.library.track

object IndexEventPath {
    const val PATH = "path"
    const val OTHER = "other"
    const val POPUP = "popup"
    const val GET_POPUP = "getPopup"
    const val ALBUM_POPUP = "albumPopup"
    const val UPGRADE_POPUP = "upgradePopup"
    const val CASH_OUT = "cashOut"
    const val BACK_GROUND = "background"
    const val BACK = "back"
    const val RANKING_POPUP = "rankingPopup"
    const val INDEX_PAGE = "indexPage"
    const val RANKING_LIST_PAGE = "rankingListPage"
    const val CLOVER_PAGE = "luckyCloverPage"
    const val CLOVER_DETAIL = "luckyCloverDetails"
    const val RULES = "rules"
    const val STRATEGY_POPUP = "strategyPopup"
    const val INDEX_DETAIL = "indexDetails"

    /**
     * 首页-Tab
     */
    const val HOME_PAGE = "homePage"
    const val MINE = "mine"
    const val HOME_HEAD = "homeHead"
    const val EVENT_PAGE = "eventPage"
    const val TO_FINISH = "toFinish"
    const val TASK_DETAIL = "taskDetails"
    const val RADAR_MAP = "radarMap"
    /**
     * Callers refer to this by the name POINT_MALL_PAGR, while its value is pointsMallPage.
     */
    const val POINT_MALL_PAGR = "pointsMallPage"

    //系统推送
    const val GETUI = "getui"
}
