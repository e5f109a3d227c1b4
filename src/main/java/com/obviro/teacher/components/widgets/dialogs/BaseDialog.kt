/*
 * An open class whose abstract inner Builder extends AlertDialog.Builder unchanged, so a subclass
 * needs a BaseDialog instance.
 */
package com.obviro.teacher.components.widgets.dialogs

import android.app.AlertDialog
import android.content.Context

open class BaseDialog(context: Context) {

    abstract inner class Builder(context: Context) : AlertDialog.Builder(context) {

    }
}
