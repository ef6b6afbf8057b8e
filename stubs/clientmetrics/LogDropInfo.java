// Stand-in for a library internal named by the lambda bundles; declarations only.
package clientmetrics;

public class LogDropInfo {
    public enum Reason { MAX_RETRIES_REACHED }
}
