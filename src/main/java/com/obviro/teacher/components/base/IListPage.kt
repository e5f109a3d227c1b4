package com.obviro.teacher.components.base

/**
 * The paged-list part of a screen's view: the presenter reports loading, the first page, each
 * further page and how the load ended.
 */
interface IListPage<T> {
    fun onLoadMore(loading: Boolean)

    fun onLoadFinish(result: ListResult)

    fun setData(data: ArrayList<T>, hasMore: Boolean)

    fun addItemsOnFoot(data: ArrayList<T>, hasMore: Boolean)
}
