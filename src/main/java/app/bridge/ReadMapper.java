package app.bridge;

/**
 * Mapper for reading.
 */
public final class ReadMapper implements util.Mapper {
}
