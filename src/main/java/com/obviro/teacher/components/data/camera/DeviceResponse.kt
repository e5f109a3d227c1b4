/*
 * Maps a Function XML element to a Kotlin object with Simple XML, injecting values straight into
 * the annotated fields. Every child element is optional, so any element that is absent leaves its
 * field at the null default.
 */
package com.obviro.teacher.components.data.camera

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * The root keeps Simple XML's default strict mode, so a child element other than these eight makes
 * the read fail.
 */
@Root(name = "Function")
data class DeviceResponse(
    @field:Element(name = "Cmd", required = false)
    var cmd: String? = null,
    @field:Element(name = "Status", required = false)
    var status: String? = null,
    @field:Element(name = "sn", required = false)
    var sn: String? = null,
    @field:Element(name = "cur_datetime", required = false)
    var curTime: String? = null,
    @field:Element(name = "kindergarten_id", required = false)
    var kindergartenID: String? = null,
    @field:Element(name = "clazz_id", required = false)
    var classID: String? = null,
    @field:Element(name = "teacher_id", required = false)
    var teacherID: String? = null,
    @field:Element(name = "camera_folder_id", required = false)
    var folderID: String? = null
)
