/*
 * Describes a video upload to OSS. It adds the video's duration and rotation to the shared
 * callback body and tags the upload with the custom variable x:type = 3. It also leaves
 * compression out, where UploadWebAudioFile instead passes its path straight through.
 */
package com.obviro.teacher.upload

import com.obviro.library.api.Config
import com.obviro.teacher.components.data.CloudAlbumOssData

class UploadVideoFile(
                      id: String,
                      localPath: String,
                      publishType: PublishType,
                      var rotation: Int,
                      var duration: Long,
                      var ossUploadInfo: CloudAlbumOssData? = null,
                      cloudAlbumOssUrl: String? = null
) : UploadFile(
              id, localPath, publishType, false, cloudAlbumOssUrl
) {
              override fun compress(callback: FileCompressCallback) {
                            // Video files are not compressed here
              }

              /**
               * Returns a JSON fragment, not a whole object, and the fragment keeps a trailing
               * comma; for example, duration 12000 and rotation 90 give
               * "duration":12000,"rotation":90, with real values rather than OSS placeholders.
               */
              override fun getFileOssBody(): String {
                            return "\"duration\":$duration,".plus(
                                          "\"rotation\":$rotation,"
                            )
              }


              /**
               * The callback body comes from the inherited getBaseOssBody, and the server URL is
               * the fixed Config.OSS_CALLBACK_URL rather than one given per file.
               */
              override fun getOssCallback(): Map<String, String> {
                            return hashMapOf(
                                          "callbackUrl" to Config.OSS_CALLBACK_URL,
                                          "callbackBodyType" to "application/json",
                                          "callbackBody" to getBaseOssBody()
                            )

              }

              /**
               * The x: prefix marks an OSS custom variable, which a callback body can read as
               * ${x:type}; videos send 3, while web audio sends 2.
               */
              override fun getOssParameters(): Map<String, String> {
                            return hashMapOf(
                                          "x:type" to "3"
                            )
              }


}
