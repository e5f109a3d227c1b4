/*
 * Holds one page of a list: the total count, the page's items in edges, and whether another page
 * follows.
 */
package com.obviro.teacher.components.data

import java.util.ArrayList

/**
 * 分页列表的数据类型
 */
data class Connection<T>(
    var totalCount: Int,
    var pageInfo: PageInfo,
    var edges: ArrayList<T>,
) {
    data class PageInfo(
        var hasNextPage: Boolean,
    )
}
