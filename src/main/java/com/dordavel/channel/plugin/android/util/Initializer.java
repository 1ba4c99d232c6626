package com.dordavel.channel.plugin.android.util;

/**
 * Marks a method that sets up fields for the constructors.
 */
public @interface Initializer {
}
