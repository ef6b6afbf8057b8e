// Stand-in for a library internal named by the lambda bundles; declarations only.
package campaigns;

public class CacheAction {
    public CacheAction(Object cache, int kind) {
    }
}
