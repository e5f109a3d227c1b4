/*
 * Shared base for the profile-area screens. It creates one MinePresenter over MineModel, attaches
 * this activity as its view on create and again on every resume, and detaches it on destroy.
 * Presenter results come back through the MineContract.IView callbacks, several of which are left
 * empty here, so each screen overrides only the ones it uses.
 */
package com.obviro.teacher.home.mine

import android.app.Dialog
import android.os.Bundle
import com.obviro.library.ToastUtils
import com.obviro.library.api.CancelAccountMutation
import com.obviro.library.api.PointEntranceOnProfileQuery
import com.obviro.library.api.RevokeAccountCancellationMutation
import com.obviro.library.api.TeacherCoinPopupStatusQuery
import com.obviro.library.api.TeacherCoinTotalQuery
import com.obviro.library.api.fragment.TeacherFragment
import com.obviro.library.business.UserManager
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.widgets.dialogs.ProgressDialog
import com.obviro.teacher.login.InputNumberActivity

abstract class BaseMineActivity : BaseActivity(), MineContract.IView {

    /**
     * Created on first access, so the presenter exists by the time onCreate attaches the view.
     */
    protected val presenter: MinePresenter by lazy { MinePresenter(MineModel) }

    private var mProgress: Dialog? = null

    /**
     * Goes to the number-input login screen whatever the result value is.
     */
    override fun onLogOut(result: Boolean) {
        InputNumberActivity.actionStart(this, true)
    }

    override fun onUpdateFinish(result: Boolean) {
        if (!result) {
            ToastUtils.toast(getString(R.string.update_fail))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        // Attaches again on every resume, so attachView receives the same view repeatedly across
        // the screen's life.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Builds the progress dialog only when none exists and drops it on dismissal, so each refresh
     * cycle shows a newly built dialog.
     */
    override fun onRefresh(refreshing: Boolean) {
        if (refreshing) {
            if (mProgress == null) {
                mProgress = ProgressDialog(this).builder.init().build()
            }
            mProgress?.show()
        } else {
            mProgress?.dismiss()
            mProgress = null
        }
    }

    override fun setUserInfo(user: TeacherFragment) {
        // Stores the user in UserManager, where AvatarActivity reads the avatar URL and user id.
        UserManager.setCurrentUser(user)
    }

    override fun onUnregisterAccount(result: CancelAccountMutation.Data?) {
    }

    override fun onRevokeAccountCancellation(result: RevokeAccountCancellationMutation.Data?) {
    }

    override fun onTeacherCoinTotal(data: TeacherCoinTotalQuery.Data?) {
    }

    override fun onLogoutIM(result: Boolean) {
    }

    override fun onTeacherCoinPopupStatus(data: TeacherCoinPopupStatusQuery.Data?) {
    }

    override fun onPointEntranceOnProfile(data: PointEntranceOnProfileQuery.Data?) {
    }
}
