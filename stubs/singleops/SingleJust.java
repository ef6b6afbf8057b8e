// Stand-in for a library internal named by the lambda bundles; declarations only.
package singleops;

public class SingleJust<T> {
    public SingleJust(Object value) {
    }
}
