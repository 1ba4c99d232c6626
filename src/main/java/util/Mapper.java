package util;

/**
 * Maps values between an engine and its store.
 */
public interface Mapper {}
