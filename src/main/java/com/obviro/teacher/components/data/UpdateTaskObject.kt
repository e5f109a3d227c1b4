/*
 * A publish payload that always reports HOMEWORK as its type and carries an optional link.
 */
package com.obviro.teacher.components.data

import com.obviro.teacher.publish.Link
import com.obviro.teacher.upload.PublishType

class UpdateTaskObject : PublishObject() {

    var link: Link? = null
        set

    override val type: PublishType
        get() = PublishType.HOMEWORK
}
