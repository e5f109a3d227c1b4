/*
 * Holds a banner type plus two optional query payloads, each defaulting to null when not supplied.
 */
package com.obviro.teacher.components.data

import com.obviro.library.api.MicroBannerQuery
import com.obviro.library.api.PointEntranceQuery

data class MicroBannerData(var type:MicroBannerType,
                           var microBannerInfo:MicroBannerQuery.MicroBanner?=null,
                           var indexData:PointEntranceQuery.PointEntrance?=null)
