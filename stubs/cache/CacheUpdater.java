// Stand-in for a library internal named by the lambda bundles; declarations only.
package cache;

public class CacheUpdater {
    public CacheUpdater(Object cache, int kind) {
    }
}
