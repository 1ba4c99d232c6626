package com.dordavel.channel.plugin.android.open.enumerate

/**
 * What a boot ends in. ChannelWrapper sends the ordinal to the Dart side, so the order is fixed.
 */
enum class BootStatus {
    /**
     * Add new values at the end; reordering changes what Dart reads.
     */
    SUCCESS,
    NOT_INITIALIZED,
    NETWORK_TIMEOUT,
    NOT_AVAILABLE_VERSION,
    SERVICE_UNDER_CONSTRUCTION,
    REQUIRE_PAYMENT,
    ACCESS_DENIED,
    UNKNOWN_ERROR
}
