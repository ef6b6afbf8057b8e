// Stand-in for a library internal named by the lambda bundles; declarations only.
package app.logging;

public interface LogSink {
    void write(int level, boolean includeStack, boolean includeTimestamp, String message, Object arg1, Object arg2, Object arg3);
}
