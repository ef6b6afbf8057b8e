/*
 * Wraps a LogSink with a level and stack and timestamp flags fixed at construction, so callers
 * pass only a message and up to three arguments; each log overload forwards everything to
 * delegate.write in one call.
 */
package app.logging;

public final class ScopedLogger {
    public final LogSink delegate;
    public final int level;
    public final boolean includeStack;
    public final boolean includeTimestamp;
    
    public ScopedLogger(LogSink delegate, int level, boolean includeStack, boolean includeTimestamp) {
        this.delegate = delegate;
        this.level = level;
        this.includeStack = includeStack;
        this.includeTimestamp = includeTimestamp;
    }
    
    public void log(String message) {
        // Unused argument slots reach write as null, so log(message) and log(message, null) look
        // identical to the sink.
        delegate.write(level, includeStack, includeTimestamp, message, null, null, null);
    }
    
    public void log(String message, Object arg1) {
        delegate.write(level, includeStack, includeTimestamp, message, arg1, null, null);
    }
    
    public void log(String message, Object arg1, Object arg2) {
        delegate.write(level, includeStack, includeTimestamp, message, arg1, arg2, null);
    }
    
    public void log(String message, Object arg1, Object arg2, Object arg3) {
        delegate.write(level, includeStack, includeTimestamp, message, arg1, arg2, arg3);
    }
}
