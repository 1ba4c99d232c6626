package io.channel.plugin.android.base.presenter

import com.dordavel.channel.plugin.android.bind.Binder

/**
 * Owner of the presenter's binds; release() ends them when the screen ends.
 */
abstract class BasePresenter {
    /**
     * Unbinds every Binder bound with this presenter as owner.
     */
    fun release() = Binder.unbindAll(this)
}
