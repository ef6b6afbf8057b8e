// Stand-in for a library internal named by the lambda bundles; declarations only.
package singleops;

public class SingleOnSuccess<T> {
    public SingleOnSuccess(Object source, Object consumer) {
    }
}
