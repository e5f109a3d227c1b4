package com.bridelin.teacher.upload

/**
 * Publish kinds a task carries; startUpload copies them into publishType.
 */
enum class UploadType {
    FEED,NOTICE//课程以及通知
}
