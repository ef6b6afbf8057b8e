// Stand-in for a library internal named by the lambda bundles; declarations only.
package singleops;

public class SingleTap<T> {
    public SingleTap(Object source, Object action) {
    }
}
