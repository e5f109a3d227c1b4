/*
 * Simple XML model of a Function reply in which Cmd and Status must be present and repeated String
 * entries sit directly under the root.
 */
package com.obviro.teacher.components.data.camera

import java.util.ArrayList

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Non-strict, so unmatched elements are skipped; with no String entries the list stays empty.
 */
@Root(name = "Function", strict = false)
data class FunctionResponse(
    @field:Element(name = "Cmd")
    var cmd: String? = null,
    @field:Element(name = "Status")
    var status: String? = null,
    @field:ElementList(entry = "String", inline = true, required = false)
    var strings: MutableList<String> = ArrayList()
)
