/*
 * Homework version of PublishObject, reported as HOMEWORK, with an optional link and a default
 * RequiredType.
 */
package com.obviro.teacher.components.data

import com.obviro.teacher.publish.Link
import com.obviro.teacher.upload.PublishType

class PublishTaskObject : PublishObject() {


    override val type: PublishType
        get() = PublishType.HOMEWORK

    var link: Link? = null


    var requiredType: RequiredType = RequiredType()
}
