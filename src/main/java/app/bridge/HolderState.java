package app.bridge;

/**
 * State of a ValueHolder.
 */
public interface HolderState {}
