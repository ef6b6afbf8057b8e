// Stand-in for a library internal named by the lambda bundles; declarations only.
package inapp;

public class DisplayListeners {
    public static java.util.concurrent.ThreadPoolExecutor EXECUTOR;
    public java.util.Map<Object, ImpressionEntry> impressionListeners;

    public static class ImpressionEntry {
    }
}
