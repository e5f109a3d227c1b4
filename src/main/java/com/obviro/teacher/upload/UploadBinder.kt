/*
 * A plain Binder whose constructor takes an Intent but never stores it.
 */
package com.obviro.teacher.upload

import android.content.Intent
import android.os.Binder

class UploadBinder(intent: Intent) : Binder()
