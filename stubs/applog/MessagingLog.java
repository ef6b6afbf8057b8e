// Stand-in for a library internal named by the lambda bundles; declarations only.
package applog;

public class MessagingLog {
    public static void debug(String message) {
    }

    public static void info(String message) {
    }
}
