// Stand-in for a library internal named by the lambda bundles; declarations only.
package perflog;

public class PerfLogger {
}
