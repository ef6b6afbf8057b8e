// Stand-in for a library internal named by the lambda bundles; declarations only.
package messages;

public class RateLimit {
    public String getKey() {
        return null;
    }
}
