/*
 * Connects the teacher home screen's view to its data model. Each public method starts one model
 * request, subscribes to it, and passes the result to the view through the nullable mView, so a
 * detached view receives nothing. Every disposable goes to addSubscription, which lets the base
 * presenter hold them all together. Most methods call checkViewAttached first, though loginIM and
 * createNimAccount skip it. Many error handlers send Sentry a report and push an empty, null or
 * false value so the view can clear that section, and the loading indicator is shown with
 * onRefresh(true) and hidden with onRefresh(false) on both outcomes.
 */
package com.obviro.teacher.home.book

import com.obviro.library.api.fragment.ClazzFragmentSwitch
import com.obviro.library.api.fragment.TeacherFragment
import com.obviro.library.data.NimUserInfo
import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.utils.JsonToMapList
import io.sentry.Sentry

/**
 * The model is supplied by the caller and is the only source of data; the view type is fixed by
 * the BasePresenter type argument.
 */
class BookPresenter(private val mModel: BookContract.Model) : BasePresenter<BookContract.IView>(), BookContract.IPresenter {
  /**
   * User info is set only when the response is non-null, but setKindList always runs; a null
   * response gives two empty lists.
   */
  override fun requestKindList(user_id: String) {
    checkViewAttached()

    val disposable = mModel.requestKindList(user_id)
        .subscribe({ teacherFragment ->
          teacherFragment?.let { mView?.setUserInfo(it) }
          // Each list is wrapped in a new ArrayList, so the view gets its own mutable copies
          // rather than the response's lists.
          mView?.setKindList(ArrayList(teacherFragment?.kindergartens() ?: listOf()), ArrayList(teacherFragment?.adminRegions() ?: listOf()))
        }, { throwable ->
          Sentry.capture(throwable)
          throwable.printStackTrace()
        })

    addSubscription(disposable)
  }

  /**
   * With showLoading false the indicator is never shown, yet onRefresh(false) still runs on both
   * outcomes, which is harmless.
   */
  override fun requestClazzList(kindId: String, showLoading: Boolean) {
    checkViewAttached()
    if (showLoading) mView?.onRefresh(true)
    val disposable = mModel.requestClazzList(kindId)
        .subscribe({ data ->
          mView?.onRefresh(false)
          data?.let { mView?.setKindClazzList(it) }
        }, { throwable ->
          mView?.onRefresh(false)
          Sentry.capture(throwable)
          throwable.printStackTrace()
        })
    addSubscription(disposable)
  }

  /**
   * onIMLogOut is called on both success and failure, so the view's logout flow continues even
   * when the IM logout request fails. Errors here are only printed and not sent to Sentry.
   */
  override fun logoutIM(deviceId: String, accId: String, userId: String, clazzId: String) {
    checkViewAttached()
    val disposable = mModel.logoutIM(deviceId, accId)
        .subscribe({
          mView?.onIMLogOut(userId, clazzId)
        }, {
          mView?.onIMLogOut(userId, clazzId)
          it.printStackTrace()
        })
    addSubscription(disposable)
  }

  /**
   * The view is told only on success, and the token it receives is the one the caller passed in,
   * not a value from the response. A failure is printed and nothing else happens.
   */
  override fun loginIM(deviceId: String, accId: String, token: String) {
    val disposable = mModel.loginIM(deviceId, accId)
        .subscribe({
          mView?.onIMLogIn(token, accId)
        }, {
          it.printStackTrace()
        })
    addSubscription(disposable)
  }

  /**
   * Only a response with code 0 is parsed. Its data is turned into a string and read as a map, and
   * the nested "info" entry is parsed again from its own string form to reach accid and token. The
   * indicator is hidden whatever the code is.
   */
  override fun createNimAccount(userId: String, currentClazzId: String, userNimInfo: NimUserInfo) {
    val disposable = mModel.createNimAccount(userId, currentClazzId, userNimInfo)
        .subscribe({
          mView?.apply {
            if (it.code == 0) {
              val info = JsonToMapList.getMap(it.data.toString())
              val infoMap = JsonToMapList.getMap(info?.get("info").toString())
              val accId = infoMap?.get("accid").toString()
              val token = infoMap?.get("token").toString()
              loadCreateNimAccountResult(token, accId)
            }
            mView?.onRefresh(false)
          }
        }, {
          Sentry.capture(it)
          it.printStackTrace()
          mView?.onRefresh(false)
        })
    addSubscription(disposable)
  }

  /**
   * A null class id is sent as an empty string. The view is notified only when every step of the
   * nested response chain is non-null; otherwise only the indicator is hidden.
   */
  override fun switchClazz(clazz: ClazzFragmentSwitch, kindergarten: TeacherFragment.Kindergarten?) {
    checkViewAttached()
    mView?.onRefresh(true)
    val disposable = mModel.switchClazz(clazz.id() ?: "")
        .subscribe({ data ->
          mView?.onRefresh(false)
          data?.switchLoggedInClazz()?.switchedClazz()?.fragments()?.clazzFragment()?.let { clazzFragment ->
            mView?.onSwitchClazzFinished(clazzFragment, kindergarten)
          }
        }, { throwable ->
          mView?.onRefresh(false)
          Sentry.capture(throwable)
          throwable.printStackTrace()
        })

    addSubscription(disposable)
  }

  /**
   * This reuses the model's switchClazz call with the fixed id "0". The response content is
   * ignored, and success alone triggers onSwitchAllKindergartenSuccess.
   */
  override fun switchViewAllKindergarten() {
    checkViewAttached()
    mView?.onRefresh(true)
    val disposable = mModel.switchClazz("0")
        .subscribe({ data ->
          mView?.onSwitchAllKindergartenSuccess()
          mView?.onRefresh(false)
        }, { throwable ->
          mView?.onRefresh(false)
          Sentry.capture(throwable)
          throwable.printStackTrace()
        })

    addSubscription(disposable)
  }

  /**
   * A null response and an error both reset the view to a count of 0 with no avatar.
   */
  override fun requestMessageRemind(clazzId: String?) {
    checkViewAttached()
    val disposable = mModel.getMessageRemind(clazzId)
        .subscribe({ data ->
          if (data != null) mView?.setMessageRemind(data.messageRemind().count(), data.messageRemind().message()?.avatarUrl())
          else mView?.setMessageRemind(0, null)
        }, { throwable ->
          mView?.setMessageRemind(0, null)
          Sentry.capture(throwable)
          throwable.printStackTrace()
        })
    addSubscription(disposable)
  }

  /**
   * On error the view is not called, so any admin list already shown stays as it is.
   */
  override fun loadAdminList(kindId: String) {
    checkViewAttached()
    val disposable = mModel.loadAdminList(kindId)
        .subscribe({
          mView?.showAdminList(it)
        }, {
          it.printStackTrace()
          Sentry.capture(it)
        })
    addSubscription(disposable)
  }

  /**
   * The section is made visible only when a summary exists, and it is hidden on a null summary or
   * an error. Visibility is set before the data is loaded.
   */
  override fun getLuckyBagSummary(clazzId: String) {
    checkViewAttached()
    val disposable = mModel.getLuckyBagSummary(clazzId)
        .subscribe({
          val luckyBag = it?.luckyBagSummary()
          if (luckyBag != null) {
            mView?.loadLuckyBagVisible(true)
            mView?.loadLuckyBagSummary(luckyBag)
          } else {
            mView?.loadLuckyBagVisible(false)
          }
        }, {
          mView?.loadLuckyBagVisible(false)
          it.printStackTrace()
          Sentry.capture(it)
        })
    addSubscription(disposable)
  }

  /**
   * location is passed back with the result so the view knows which banner slot to fill. An error
   * fills that slot with an empty list.
   */
  override fun queryBanners(location: Int, kindergartenId: String, clazzId: String) {
    checkViewAttached()
    val disposable = mModel.queryBanners(location, kindergartenId, clazzId)
        .subscribe({
          mView?.setBanners(location, it)
        }, {
          mView?.setBanners(location, arrayListOf())
          it.printStackTrace()
          Sentry.capture(it)
        })
    addSubscription(disposable)
  }

  override fun queryMicroBanner(clazzId: String?, kindId: String?) {
    checkViewAttached()
    val disposable = mModel.queryMicroBanner(clazzId, kindId)
        .subscribe({
          mView?.setMicroBanner(it)
        }, {
          mView?.setMicroBanner(null)
          it.printStackTrace()
          Sentry.capture(it)
        })
    addSubscription(disposable)
  }

  /**
   * A missing class or a missing imOpen flag counts as closed, so the view gets false in both
   * cases, and an error also gives false.
   */
  override fun loadIMSwitchStatus(clazzId: String) {
    checkViewAttached()
    val disposable = mModel.loadIMSwitchStatus(clazzId)
        .subscribe({
          mView?.loadIMSwitchStatus(it.clazz()?.imOpen() ?: false)
        }, {
          mView?.loadIMSwitchStatus(false)
          it.printStackTrace()
          Sentry.capture(it)
        })
    addSubscription(disposable)
  }

  /**
   * On error the view is not called and keeps any attendance it already has.
   */
  override fun getExternalAttendance(kindergartenId: String) {
    checkViewAttached()
    val disposable = mModel.getExternalAttendance(kindergartenId)
        .subscribe({
          mView?.setExternalAttendance(it)
        }, {
          it.printStackTrace()
          Sentry.capture(it)
        })
    addSubscription(disposable)
  }

  override fun getInspirationTopics(gradeId: String, semesterStatus: Int) {
    checkViewAttached()
    val disposable = mModel.getInspirationTopics(gradeId, semesterStatus)
        .subscribe({
          mView?.setInspirationTopics(it)
        }, {
          mView?.setInspirationTopics(null)
          it.printStackTrace()
          Sentry.capture(it)
        })
    addSubscription(disposable)
  }

  /**
   * isCustom is not sent to the model; it is only handed back to the view alongside the plans or
   * the null sent on error.
   */
  override fun getInspirationWeeklyPlans(topicId: String, clazzId: String, isCustom: Boolean) {
    checkViewAttached()
    val disposable = mModel.getInspirationWeeklyPlans(topicId, clazzId)
        .subscribe({
          mView?.setInspirationWeeklyPlans(it, isCustom)
        }, {
          mView?.setInspirationWeeklyPlans(null, isCustom)
          it.printStackTrace()
          Sentry.capture(it)
        })
    addSubscription(disposable)
  }

  override fun getPointEntrance(clazzId: String) {
    checkViewAttached()
    val disposable = mModel.getPointEntrance(clazzId)
        .subscribe({
          mView?.onPointEntrance(it)
        }, {
          mView?.onPointEntrance(null)
          it.printStackTrace()
          Sentry.capture(it)
        })
    addSubscription(disposable)
  }

  override fun loadClazzPointStatistics(clazzId: String, termId: String) {
    checkViewAttached()
    val disposable = mModel.loadClazzPointStatistics(clazzId, termId)
        .subscribe({
          mView?.onClazzPointStatistics(it)
        }, {
          mView?.onClazzPointStatistics(null)
          it.printStackTrace()
          Sentry.capture(it)
        })
    addSubscription(disposable)
  }

  override fun getClazzDataReports(kindergartenId: String) {
    checkViewAttached()
    val disposable = mModel.getClazzDataReports(kindergartenId)
        .subscribe({
          mView?.onClazzDataReports(it)
        }, {
          mView?.onClazzDataReports(null)
          Sentry.capture(it)
          it.printStackTrace()
        })
    addSubscription(disposable)
  }

  override fun getMailboxStatus(userId: String, kindergartenId: String) {
    checkViewAttached()
    val disposable = mModel.getMailboxStatus(userId, kindergartenId)
        .subscribe({
          mView?.onMailboxStatus(it)
        }, {
          mView?.onMailboxStatus(null)
          Sentry.capture(it)
          it.printStackTrace()
        })
    addSubscription(disposable)
  }

  /**
   * An error is reported but not passed on, so the view's applications stay unchanged.
   */
  override fun getHomePageApplications(clazzId: String, grade: Int, isAdmin: Boolean) {
    checkViewAttached()
    val disposable = mModel.getHomePageApplications(clazzId, grade, isAdmin)
        .subscribe({
          mView?.onHomePageApplications(it)
        }, {
          Sentry.capture(it)
          it.printStackTrace()
        })
    addSubscription(disposable)
  }

  /**
   * viewAll is passed to the model. A null grade list leaves the view's list untouched, but the
   * indicator is still hidden.
   */
  override fun loadLibraryGradeList(kindergartenId: String, showLoading: Boolean, viewAll: Boolean) {
    checkViewAttached()
    if (showLoading) mView?.onRefresh(true)
    val disposable = mModel.loadLibraryGradeList(kindergartenId, viewAll)
        .subscribe({ grades ->
          grades?.let { mView?.loadLibraryGradeList(it) }
          mView?.onRefresh(false)
        }, {
          mView?.onRefresh(false)
          it.printStackTrace()
          Sentry.capture(it)
        })
    addSubscription(disposable)
  }

}
