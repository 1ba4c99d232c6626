package app.bridge;

/**
 * Mapper for writing.
 */
public final class WriteMapper implements util.Mapper {
}
