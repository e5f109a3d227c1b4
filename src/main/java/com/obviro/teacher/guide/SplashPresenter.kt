/*
 * Fetches splash entries from the model for a kindergarten and class, then tells the attached view
 * either to show one entry or that the splash is over. requestSplash records the start time,
 * subscribes to the model, and starts an 800 ms timer whose expiry ends the splash and disposes
 * the subscription. The success and error callbacks cancel that timer. A reply that comes later
 * than 800 ms after the start is dropped even if it carries data. Every view call goes through
 * mView?., so once detachView clears the view, late callbacks do nothing.
 */
package com.obviro.teacher.guide

import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.data.Splash
import com.obviro.teacher.components.utils.Timer
import com.obviro.teacher.components.utils.abs
import io.reactivex.functions.Consumer
import io.sentry.Sentry

class SplashPresenter(private val mModel: SplashContract.Model)
    :BasePresenter<SplashContract.IView>(),SplashContract.IPresenter
{
    companion object {
        const val OVERLOAD_DURATION = 800L
    }

    private var startRequestTime = 0L

    override fun detachView() {
        mView = null
    }
    override fun requestSplash(kindergartenId: Int,clazzId:Int) {
        checkViewAttached()
        println("开始请求闪屏")
        startRequestTime = System.currentTimeMillis()
        var timer : Timer? = null
        val disposable = mModel.requestSplash(kindergartenId,clazzId).subscribe(Consumer<ArrayList<Splash>?> { data : ArrayList<Splash>? ->
            timer?.cancel()//停止超时计时器
            val endTime = System.currentTimeMillis()
            println("总间隔：" + (endTime - startRequestTime))
            // For example, a reply after 950 ms gives 950 > 800, so its data is ignored; a reply
            // at exactly 800 ms still counts as on time.
            val isOverLoad = (endTime - startRequestTime).abs() > OVERLOAD_DURATION
            if(data != null)
            {
                if(!isOverLoad)
                {
                    println("请求闪屏成功")
                    //找到最后一个可以展示的闪屏，作为闪屏内容
                    val splash = data.findLast {
                        it.isShow
                    }
                    // The labelled return skips the splashFinished call below, so this path makes
                    // only one view call.
                    splash?.let {
                        mView?.displaySplash(it)
                        return@Consumer
                    }
                    mView?.splashFinished()
                }
                else
                {
                    println("请求闪屏超时或失败")
                    mView?.splashFinished()
                }
            }
            else
            {
                mView?.splashFinished()
            }
        }, Consumer { e ->
            timer?.cancel()
            Sentry.capture(e)//上报问题
            println("请求闪屏异常")
            mView?.splashFinished()
        })
        //超时计时器，超过800毫秒仍未返回时直接结束闪屏
        val timeoutTimer : Timer = object : Timer(OVERLOAD_DURATION,10) {
            override fun onFinish() {
                println("请求闪屏超时，强行结束")
                mView?.splashFinished()
                //最多等待800毫秒，超时则放弃数据获取
                disposable.dispose()
            }
        }
        timeoutTimer.start()
        timer = timeoutTimer
        addSubscription(disposable)
    }
}
