/*
 * Loads one page of up to ten mailboxes through the model and maps each edge to a MailBean. It
 * then chooses the View callbacks from originSize, isRefresh and how many mails came back. The
 * View's refresh indicator is turned on before the request and off again after either success or
 * failure. Failures go to Sentry and reach the View as NO_INTERNET. switchMailbox passes a
 * non-null result to the View and only logs its failures.
 */
package com.obviro.teacher.home.chat.mailbox.list

import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.base.ListResult
import io.sentry.Sentry

class DirectorMailboxPresenter(private var mModel: DirectorMailboxContract.Model) :
    BasePresenter<DirectorMailboxContract.View>(), DirectorMailboxContract.Presenter {
    override fun requestMailboxes(
        after: String?,
        originSize: Int,
        isRefresh: Boolean,
        kindergartenId: String,
        isReply: Boolean
    ) {
        checkViewAttached()
        mView?.onRefresh(true)
        // The page size is fixed at 10, and after is passed through unchanged as the paging
        // cursor.
        addSubscription(mModel.requestMailboxes(10, after, kindergartenId, isReply)
            .subscribe({ data ->
                val returnList: ArrayList<MailBean> = ArrayList()
                data?.mailboxes()?.edges()?.forEach {
                    // A missing reply gives 0, so isReplied is true only when the reply id parses
                    // to a positive number. For example, "12" gives true and no reply gives false.
                    val parseInt = it.node()?.reply()?.id()?.toInt() ?: 0
                    returnList.add(
                        element = MailBean(
                            clazzName = it.node()?.clazzName(),
                            content = it.node()?.content(),
                            createdAt = it.node()?.createdAt(),
                            creatorAvatarUrl = it.node()?.creatorAvatarUrl(),
                            creatorName = it.node()?.creatorName(),
                            id = it.node()?.id(),
                            isPublic = it.node()?.isPublic(),
                            isRead = it.node()?.isRead(),
                            isReplied = parseInt > 0,
                            phone = it.node()?.phone(),
                            title = it.node()?.title(),
                            cursor = it.cursor()
                        )
                    )
                }
                // When pageInfo is missing, hasMore falls back to false and no further page is
                // offered.
                val hasMore = data?.mailboxes()?.pageInfo()?.hasNextPage() ?: false
                when {
                    // On a first load, a null mailboxes field is reported as NO_INTERNET and an
                    // empty page as NO_DATA. Here the state is sent before the list, while the
                    // later branch sends the list first.
                    originSize == 0 -> {
                        when (data.mailboxes()) {
                            null -> mView?.onLoadFinish(ListResult.NO_INTERNET, isReply)
                            else -> {
                                if (returnList.size == 0) {
                                    mView?.onLoadFinish(ListResult.NO_DATA, isReply)
                                } else {
                                    mView?.onLoadFinish(ListResult.NORMAL, isReply)
                                    mView?.onMailboxList(returnList, hasMore, isReply)
                                }
                            }
                        }
                    }
                    // When the caller already holds mails, a non-empty page replaces the list on
                    // refresh and is appended otherwise.
                    returnList.size > 0 -> {
                        if (isRefresh) {
                            mView?.onMailboxList(returnList, hasMore, isReply)
                        } else {
                            mView?.addDataOnFoot(returnList, hasMore, isReply)
                        }
                        mView?.onLoadFinish(ListResult.NORMAL, isReply)
                    }
                    // A refresh that returns nothing reports NO_DATA, while an empty load-more
                    // reports NORMAL and leaves the list as it is.
                    isRefresh -> mView?.onLoadFinish(ListResult.NO_DATA, isReply)
                    else -> mView?.onLoadFinish(ListResult.NORMAL, isReply)
                }
                mView?.onRefresh(false)
            }, {
                Sentry.capture(it)
                // The error path reports NO_INTERNET for every failure, whatever its cause, and
                // then stops the refresh indicator.
                mView?.onLoadFinish(ListResult.NO_INTERNET, isReply)
                mView?.onRefresh(false)
                it.printStackTrace()
            }))
    }

    override fun switchMailbox(kindergartenId: String) {
        checkViewAttached()
        addSubscription(mModel.switchMailbox(kindergartenId)
            .subscribe({
                // A null result is dropped without calling the View.
                it?.let { mView?.onSwitchMailbox(it) }
            }, {
                // The View is not told about a failure, so any state it changed before the call
                // stays as it was.
                Sentry.capture(it)
                it.printStackTrace()
            }))

    }
}
