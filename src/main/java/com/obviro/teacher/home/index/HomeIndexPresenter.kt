/*
 * Drives the teacher home screen's class-point features by turning each view request into one call
 * on the model's reactive stream and sending the outcome back to the view. Every method follows
 * the same sequence: check the view is attached, show refreshing, subscribe, then on success pass
 * the result to a view callback and hide refreshing, or on error hide refreshing and report the
 * throwable. The only shared state is the base presenter's view reference and its subscription
 * collection, which every call adds to. The methods differ only in which model call they make and
 * in what the view receives when data is null or a request fails.
 */
package com.obviro.teacher.home.index

import com.obviro.teacher.components.base.BasePresenter

import io.sentry.Sentry

/**
 * The model is injected through the constructor, so the presenter never builds its own data
 * source; the view type comes from the BasePresenter type parameter.
 */
class HomeIndexPresenter(private val mModel: HomeIndexContract.Model) :  BasePresenter<HomeIndexContract.IView>(), HomeIndexContract.IPresenter{

     //加载班级积分任务
     override fun loadClazzPointTasks(clazzId: String) {
        // Runs before any view update, ahead of onRefresh(true), so the attach check always comes
        // before the request starts.
        checkViewAttached()
        mView?.onRefresh(true)
        // On success a null result skips onClazzPointTasks entirely, unlike the statistics and
        // upgrade loaders, but the refresh indicator is still hidden.
        val subscription = mModel.loadClazzPointTasks(clazzId).subscribe(
                { data ->
                    data?.let { 
                        mView?.onClazzPointTasks(it)
                    }
                    mView?.onRefresh(false)
                },{ thr ->
                    mView?.onRefresh(false)
                    // The throwable is printed locally and sent to Sentry, and nothing reaches
                    // onClazzPointTasks, so the view keeps whatever tasks it last showed.
                    thr?.let{
                        it.printStackTrace()
                        Sentry.capture(it)
                    }
                }
        )
        // Registered with the base presenter, which collects every subscription these methods
        // create.
        addSubscription(subscription)
    }


    //加载班级积分统计
    override fun loadClazzPointStatistics(clazzId: String, termId: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        val subscription = mModel.loadClazzPointStatistics(clazzId,termId).subscribe(
                { data ->
                    mView?.onClazzPointStatistics(data)
                    mView?.onRefresh(false)
                },{ thr ->
                    mView?.onClazzPointStatistics(null)
                    mView?.onRefresh(false)
                    thr?.let{
                        it.printStackTrace()
                        Sentry.capture(it)
                    }
                }
        )
        addSubscription(subscription) 
    }

    //加载班级积分升级信息
    override fun loadClazzPointUpgrade(clazzId: String, termId: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        val subscription = mModel.loadClazzPointUpgrade(clazzId,termId).subscribe(
                { data ->
                    mView?.onClazzPointUpgrade(data)
                    mView?.onRefresh(false)
                },{ thr ->
                    mView?.onClazzPointUpgrade(null)
                    mView?.onRefresh(false)
                    thr?.let{
                        it.printStackTrace()
                        Sentry.capture(it)
                    }
                }
        )
        addSubscription(subscription)
    }

    //确认班级升级
    override fun comfirmClazzPointUpgrade(clazzId: String, termId: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        // The confirm result is ignored and only the refresh indicator changes, so the view gets
        // no callback telling it the upgrade went through.
        val subscription = mModel.comfirmClazzPointUpgrade(clazzId,termId).subscribe(
                { data ->
                    mView?.onRefresh(false)
                },{ thr ->
                    mView?.onRefresh(false)
                    thr?.let{
                        it.printStackTrace()
                        Sentry.capture(it)
                    }
                }
        )
        addSubscription(subscription)
    }

    //加载老师金币弹窗状态
    override fun loadTeacherCoinPopupStatus(clazzId: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        // On error, popup status sends nothing to the view, and neither do the coin total, shop
        // config, strategy, popup or rank loaders, so the view keeps its previous state.
        val subscription = mModel.loadTeacherCoinPopupStatus(clazzId).subscribe(
                { data ->
                    mView?.onTeacherCoinPopupStatus(data)
                    mView?.onRefresh(false)
                },{ thr ->
                    mView?.onRefresh(false)
                    thr?.let{
                        it.printStackTrace()
                        Sentry.capture(it)
                    }
                }
        )
        addSubscription(subscription)
    }

    //加载老师金币总数
    override fun loadTeacherCoinTotal() {
        checkViewAttached()
        mView?.onRefresh(true)
        // onRefresh is a single on/off signal shared by every loader, so if this runs while
        // another request is pending, whichever finishes first sends false.
        val subscription = mModel.loadTeacherCoinTotal().subscribe(
                { data ->
                    mView?.onTeacherCoinTotal(data)
                    mView?.onRefresh(false)
                },{ thr ->
                    mView?.onRefresh(false)
                    thr?.let{
                        it.printStackTrace()
                        Sentry.capture(it)
                    }
                }
        )
        addSubscription(subscription)
    }

    //获取积分商城配置
    override fun getPointShopConfig() {
        checkViewAttached()
        mView?.onRefresh(true)
        val subscription = mModel.getPointShopConfig().subscribe(
                { data ->
                    mView?.onPointShopConfig(data)
                    mView?.onRefresh(false)
                },{ thr ->
                    mView?.onRefresh(false)
                    thr?.let{
                        it.printStackTrace()
                        Sentry.capture(it)
                    }
                }
        )
        addSubscription(subscription)
    }

    //获取积分入口信息
    override fun getPointEntrance(clazzId: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        val subscription = mModel.getPointEntrance(clazzId).subscribe(
                { data ->
                    mView?.onPointEntrance(data)
                    mView?.onRefresh(false)
                },{ thr ->
                    mView?.onPointEntrance(null)
                    mView?.onRefresh(false)
                    thr?.let{
                        it.printStackTrace()
                        Sentry.capture(it)
                    }
                }
        )
        addSubscription(subscription)
    }

    //获取积分升级策略
    override fun getUpgradeStrategy(clazzId: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        val subscription = mModel.getUpgradeStrategy(clazzId).subscribe(
                { data ->
                    mView?.onUpgradeStrategy(data)
                    mView?.onRefresh(false)
                },{ thr ->
                    mView?.onRefresh(false)
                    thr?.let{
                        it.printStackTrace()
                        Sentry.capture(it)
                    }
                }
        )
        addSubscription(subscription)
    }

    //确认积分策略弹窗
    override fun confirmPointStrategyPopup(clazzId: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        // Like comfirmClazzPointUpgrade, this confirmation discards its result and only switches
        // refreshing on and off.
        val subscription = mModel.confirmPointStrategyPopup(clazzId).subscribe(
                { data ->
                    mView?.onRefresh(false)
                },{ thr ->
                    mView?.onRefresh(false)
                    thr?.let{
                        it.printStackTrace()
                        Sentry.capture(it)
                    }
                }
        )
        addSubscription(subscription)
    }

    //获取班级积分弹窗
    override fun getClazzPointPopup(clazzId: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        val subscription = mModel.getClazzPointPopup(clazzId).subscribe(
                { data ->
                    mView?.onClazzPointPopup(data)
                    mView?.onRefresh(false)
                },{ thr ->
                    mView?.onRefresh(false)
                    thr?.let{
                        it.printStackTrace()
                        Sentry.capture(it)
                    }
                }
        )
        addSubscription(subscription)
    }

    //获取排名奖励金币
    override fun getRankRewardCoins(clazzId: String, termId: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        // Takes both a class id and a term id, like the statistics and upgrade calls, and passes
        // them to the model in the same order.
        val subscription = mModel.getRankRewardCoins(clazzId,termId).subscribe(
                { data ->
                    mView?.onRankRewardCoins(data)
                    mView?.onRefresh(false)
                },{ thr ->
                    mView?.onRefresh(false)
                    thr?.let{
                        it.printStackTrace()
                        Sentry.capture(it)
                    }
                }
        )
        addSubscription(subscription)
    }

}
