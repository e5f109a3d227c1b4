/*
 * Simple XML maps a Function element onto this class, with Cmd and Status as required children and
 * Value as optional.
 */
package com.obviro.teacher.components.data.camera

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "Function")
data class CameraResponse(
    @field:Element(name = "Cmd")
    var cmd: String? = null,
    @field:Element(name = "Status")
var status: String? = null,
@field:Element(name = "Value", required =  false)
var value: String? = null
)
