/*
 * Small helpers for choosing between values and for building Rx subscriptions that are tied to an
 * owner through Binder.
 */
package io.channel.plugin.android.extension

import com.dordavel.channel.plugin.android.bind.Binder
import rx.Observable

/**
 * ifTrue(false, 1, 2) gives 2; both values are evaluated before the choice.
 */
fun <T> ifTrue(condition: Boolean, a: T, b: T): T = if (condition) a else b

@JvmName("ifTrueReceiver")
fun <T> Boolean.ifTrue(a: T, b: T): T = ifTrue(this, a, b)

/**
 * null.orElse(5) gives 5, and a non-null receiver is returned as it is.
 */
fun <T> T?.orElse(other: T): T = this ?: other

fun <T> Observable<T>.onComplete(action: () -> Unit): RxChain<T> = RxChain(this).onComplete(action)

/**
 * Collects the handlers of one subscription; bind(owner) subscribes, and the owner's unbind ends it.
 */
class RxChain<T>(private val observable: Observable<T>) {
    // The defaults do nothing, so an event with no handler set is ignored.
    private var complete: () -> Unit = {}
    private var error: (Throwable) -> Unit = {}
    private var next: (T) -> Unit = {}

    fun onComplete(action: () -> Unit) = apply { complete = action }

    fun onError(action: (Throwable) -> Unit) = apply { error = action }

    fun call(action: (T) -> Unit) = apply { next = action }

    // The lambdas read the handler fields when each event arrives, so a handler set after bind
    // still takes effect.
    fun bind(owner: Any): Binder =
        Binder { observable.subscribe({ next(it) }, { error(it) }, { complete() }) }.bind(owner)
}
