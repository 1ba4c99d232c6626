package com.dordavel.channel.plugin.android.bind

import rx.Subscription

/**
 * A subscription waiting for its owner. bind(owner, action) subscribes; binding the same owner and
 * action again ends the earlier one, and unbindAll(owner) ends all of the owner's.
 */
class Binder(private val subscribe: () -> Subscription) {

    /**
     * Without an action the key is this Binder. Rebinding it replaces only its own subscription,
     * and other Binders for the same owner are kept.
     */
    fun bind(owner: Any, action: BindAction? = null): Binder {
        val key = action ?: this
        val owned = bindings.getOrPut(owner) { HashMap() }
        // The old subscription ends before the new one starts, so the two never run together.
        owned.remove(key)?.unsubscribe()
        owned[key] = subscribe()
        return this
    }

    companion object {
        /**
         * Shared by every Binder. An owner's entry stays until unbindAll(owner) removes it.
         */
        private val bindings = HashMap<Any, MutableMap<Any, Subscription>>()

        @JvmStatic
        fun unbindAll(owner: Any) {
            bindings.remove(owner)?.values?.forEach { it.unsubscribe() }
        }
    }
}
