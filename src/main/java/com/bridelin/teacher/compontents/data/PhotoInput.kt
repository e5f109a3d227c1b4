/*
 * Photo entry sent in requests: id, url, delete flag and rotation.
 */
package com.bridelin.teacher.compontents.data

class PhotoInput {
    var id: String? = null
    var url: String? = null
    var is_del = false
    var rotation: Int = 0
}
