// Stand-in for a library internal named by the lambda bundles; declarations only.
package displaylog;

public class DisplayLog {
    public static void log(String message) {
    }
}
