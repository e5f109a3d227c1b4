package com.obviro.teacher.publish

/**
 * A web link attached to a task or a notice: its address and the preview's title and image, as
 * `POST /rest/share/link` returns them and the publish mutations send them.
 */
class Link {
    var url: String? = null
    var title: String? = null
    var imageUrl: String? = null
}
