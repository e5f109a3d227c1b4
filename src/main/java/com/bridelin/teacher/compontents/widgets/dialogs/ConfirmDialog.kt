/*
 * Open holder that builds one AlertDialog.Builder subclass per instance and exposes it through an
 * overridable builder property.
 */
package com.bridelin.teacher.compontents.widgets.dialogs

import android.app.AlertDialog
import android.content.Context

open class ConfirmDialog(context: Context) {
    open val builder: Builder = Builder(context)

    open inner class Builder(context: Context) : AlertDialog.Builder(context) {

    }
}
