// Stand-in for a library internal named by the lambda bundles; declarations only.
package deferred;

public interface LazyValue {
    Object get();
}
