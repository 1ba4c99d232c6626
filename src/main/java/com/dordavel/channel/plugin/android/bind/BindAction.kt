/*
 * Keys a Binder subscription, so binding the same action again replaces it.
 */
package com.dordavel.channel.plugin.android.bind

enum class BindAction {
    BIND_USER
}
