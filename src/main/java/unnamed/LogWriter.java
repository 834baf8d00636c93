/*
 * A single-method sink for LogMessage objects. LogCoreImpl implements it by turning each message
 * into a file entry.
 */
package unnamed;

/**
 * Where log messages are written.
 */
public interface LogWriter {
    void write(LogMessage message);
}
