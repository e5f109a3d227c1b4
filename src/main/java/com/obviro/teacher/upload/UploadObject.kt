package com.obviro.teacher.upload

import android.os.Message
import com.obviro.library.ToastUtils
import com.obviro.library.events.EventManager
import com.obviro.teacher.App
import com.obviro.teacher.R

/**
 * Publishes two events for the finished type, then shows a success toast; sendMessage = false
 * suppresses only the toast, and both events still go out.
 */
fun sendFinishEvent(type: PublishType, sendMessage: Boolean = true) {
              // None of the three `when` blocks has an else branch, so a new PublishType value
              // needs a mapping in each of them.
              EventManager.publishEvent(
                            Message.obtain(
                                          null, when (type) {
                                          PublishType.FEED -> 3000013
                                          PublishType.HOMEWORK -> 3000019
                                          PublishType.HOMELAND -> 3000016
                                          PublishType.HABIT_CLOCK -> 3000072
                                          }
                            )
              )

              // A second, separate event code per type, always published after the first.
              EventManager.publishEvent(
                            Message.obtain(
                                          null, when (type) {
                                          PublishType.FEED -> 3000090
                                          PublishType.HOMEWORK -> 3000091
                                          PublishType.HOMELAND -> 3000092
                                          PublishType.HABIT_CLOCK -> 3000093
                                          }
                            )
              )

              if (sendMessage) {
                            ToastUtils.toast(
                                          App.instance.getString(
                                                        when (type) {
                                                        PublishType.FEED -> R.string.feed_publish_success
                                                        PublishType.HOMEWORK -> R.string.homework_publish_success
                                                        PublishType.HOMELAND -> R.string.notice_publish_success
                                                        PublishType.HABIT_CLOCK -> R.string.habit_clock_publish_success
                                                        }
                                          )
                            )
              }

}
