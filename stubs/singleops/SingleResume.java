// Stand-in for a library internal named by the lambda bundles; declarations only.
package singleops;

public class SingleResume<T> {
    public SingleResume(Object source, Object fallback) {
    }
}
