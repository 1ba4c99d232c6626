/*
 * Turns the stored user into bindable streams. Each bind wraps a subscription in a Binder, and
 * only non-null users pass, so nothing fires while the stored user is null.
 */
package com.dordavel.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.store.UserStore
import rx.Observable

object UserSelector {
    /**
     * The filter drops null first, so the !! after it cannot fail.
     */
    private fun user(): Observable<User> = UserStore.get().userState.observable().filter { it != null }.map { it!! }

    fun bindUser(action: (User) -> Unit) = Binder { user().subscribe(action) }

    /**
     * distinctUntilChanged passes only changes, so users with true, true, false reach the action
     * as true, false.
     */
    fun bindUnsubscribeTexting(action: (Boolean) -> Unit) =
        Binder { user().map { it.unsubscribeTexting }.distinctUntilChanged().subscribe(action) }

    fun bindUnsubscribeEmail(action: (Boolean) -> Unit) =
        Binder { user().map { it.unsubscribeEmail }.distinctUntilChanged().subscribe(action) }
}
