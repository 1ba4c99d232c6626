package com.dordavel.channel.plugin.android.store

import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * One stored value; observers get the current value first, then every change.
 */
class State<T>(initial: T) {
    private val subject = BehaviorSubject.create(initial)

    /**
     * Does not block; returns the initial value until the first set.
     */
    fun get(): T = subject.value

    fun set(value: T) = subject.onNext(value)

    fun observable(): Observable<T> = subject
}
