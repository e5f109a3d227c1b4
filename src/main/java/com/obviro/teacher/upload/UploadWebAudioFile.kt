/*
 * Describes a web audio upload to OSS that skips compression and posts its own small JSON callback
 * to a URL chosen per instance. OSS fills the body's ${...} placeholders when the upload finishes:
 * the system values bucket, object and size, plus the custom values x:type and x:duration that
 * getOssParameters sends.
 */
package com.obviro.teacher.upload

open class UploadWebAudioFile(
                      id: String,
                      localPath: String,
                      publishType: PublishType,
                      compressed: Boolean,
                      var duration: Long,
                      var callbackUrl: String
) : UploadFile(
              id, localPath, publishType, compressed
) {

              /**
               * The escaped dollar sign keeps ${x:duration} as literal text, so OSS fills in the
               * value sent as x:duration rather than Kotlin interpolating it.
               */
              override fun getFileOssBody(): String {
                            return "\"duration\":\${x:duration}"
              }

              /**
               * Reports the original localPath as the result at once, so the file is uploaded
               * unchanged.
               */
              override fun compress(callback: FileCompressCallback) {
                            callback.onCompressCompleted(localPath)
              }

              override fun getOssCallback(): Map<String, String> {
                            return hashMapOf(
                                          "callbackUrl" to this.callbackUrl,
                                          "callbackBodyType" to "application/json",
                                          "callbackBody" to getTinyOssBody()
                            )

              }

              /**
               * Open so that subclasses can change the variables; x:duration must stay here or the
               * callback's ${x:duration} placeholder has nothing to resolve.
               */
              open override fun getOssParameters(): Map<String, String> {
                            return hashMapOf(
                                          "x:type" to "2",
                                          "x:duration" to "$duration"
                            )
              }

              /**
               * Puts the fields into one object; for any duration the result is
               * {"bucket":${bucket},"object":${object},"size":${size},"type":${x:type},"duration":${x:duration}},
               * with all values left for OSS to substitute.
               */
              private fun getTinyOssBody(): String {
                            return "{\"bucket\":\${bucket},\"object\":\${object},\"size\":\${size},\"type\":\${x:type},".plus(
                                          getFileOssBody()
                            ).plus("}")
              }
}
