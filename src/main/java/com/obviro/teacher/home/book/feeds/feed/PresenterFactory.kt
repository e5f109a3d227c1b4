/*
 * Private lambda that builds a FeedPresenter over a new FeedModel.
 */
package com.obviro.teacher.home.book.feeds.feed

private val PresenterFactory = { FeedPresenter(model = FeedModel()) }
