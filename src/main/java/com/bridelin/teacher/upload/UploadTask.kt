/*
 * Wraps a list of UploadObject in a Serializable holder.
 */
package com.bridelin.teacher.upload

import java.io.Serializable

class UploadTask (var tasks:ArrayList<UploadObject>) : Serializable{
}
