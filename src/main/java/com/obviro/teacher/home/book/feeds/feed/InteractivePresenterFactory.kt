package com.obviro.teacher.home.book.feeds.feed

import com.obviro.teacher.interactive.mvp.InteractiveModel
import com.obviro.teacher.interactive.mvp.InteractivePresenter

/**
 * Presenter 工厂方法
 */
private val InteractivePresenterFactory = {
    InteractivePresenter(mModel = InteractiveModel)
}
