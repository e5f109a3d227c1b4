/*
 * Finishes a publish flow by announcing it to the rest of the app for the given PublishType. It
 * posts a refresh event, then a finish event, through EventManager, and can then show a success
 * toast. The three when expressions have no else branch, so each must list every PublishType
 * value, and a new type has to be added to all three.
 */
package com.obviro.teacher.upload

import android.os.Message
import com.obviro.library.ToastUtils
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.App
import com.obviro.teacher.R

fun sendFinishEvent(type: PublishType, sendMessage: Boolean = true) {
              // Message.obtain with a null target only carries the what code here, so listeners
              // get the event kind but no payload; the refresh event always goes out before the
              // finish event.
              EventManager.publishEvent(
                            Message.obtain(
                                          null, when (type) {
                                          PublishType.FEED -> Events.FEEDS_REFRESH
                                          PublishType.HOMEWORK -> Events.HOMEWORK_REFRESH
                                          // HOMELAND publishes go to the notification list refresh
                                          // and, below, use the notice success string.
                                          PublishType.HOMELAND -> Events.NOTIFICATION_REFRESH
                                          PublishType.HABIT_CLOCK -> Events.HABIT_CLOCK_REFRESH
                                          }
                            )
              )

              EventManager.publishEvent(
                            Message.obtain(
                                          null, when (type) {
                                          PublishType.FEED -> Events.PUBLISH_ACTIVITY_FINISH
                                          PublishType.HOMEWORK -> Events.PUBLISH_HOMEWORK_FINISH
                                          PublishType.HOMELAND -> Events.PUBLISH_HOMELAND_FINISH
                                          PublishType.HABIT_CLOCK -> Events.PUBLISH_HABIT_CLOCK_FINISH
                                          }
                            )
              )

              // When sendMessage is false only the toast is skipped; both events are still
              // published.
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
