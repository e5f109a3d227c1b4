package com.obviro.teacher.home.book.education.homework

import android.content.Context

import com.obviro.library.api.TeacherTaskQuery
import com.obviro.teacher.R

/**
 * Yields the prefix plus the no-limit text, or the required kinds in text, image, audio, video
 * order joined by "、", e.g. prefix + must-have + "text、video".
 */
fun TeacherTaskQuery.TeacherTask.getWorkRequirement(context: Context): String {
    val requirements = ArrayList<String>()
    // Comparing with true treats a null flag as not required.
    if (this.textRequired() == true) {
        requirements.add(context.getString(R.string.text))
    }
    if (this.imageRequired() == true) {
        requirements.add(context.getString(R.string.image))
    }
    if (this.audioRequired() == true) {
        requirements.add(context.getString(R.string.audio))
    }
    if (this.videoRequired() == true) {
        requirements.add(context.getString(R.string.video))
    }
    val stringBuilder = StringBuilder(context.getString(R.string.record_requirement_str))
    if (requirements.isEmpty()) {
        stringBuilder.append(context.getString(R.string.no_limit_to_record_format))
    } else {
        stringBuilder.append(context.getString(R.string.must_have_record) + requirements.joinToString("、"))
    }

    return stringBuilder.toString()
}
