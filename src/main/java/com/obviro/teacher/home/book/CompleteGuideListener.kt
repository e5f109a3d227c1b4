package com.obviro.teacher.home.book

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.obviro.library.business.UserConfig
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment

/**
 * The dialog shown once the home guide is done: a tap anywhere closes it, and the guide, seen, shows no more.
 */
internal class CompleteGuideListener : CustomDialogFragment.OnRootViewReadyListener() {
    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
        view.setOnClickListener {
            UserConfig.hadShowBookHomeGuide = true
            dialog.dismiss()
        }
    }
}
