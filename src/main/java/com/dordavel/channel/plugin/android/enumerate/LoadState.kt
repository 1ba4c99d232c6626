/*
 * Four load states, IDLE, LOADING, ERROR and EMPTY, carrying no data.
 */
package com.dordavel.channel.plugin.android.enumerate

enum class LoadState {
    IDLE, LOADING, ERROR, EMPTY
}
