// Stand-in for a library internal named by the lambda bundles; declarations only.
package rxfunctions;

public interface Condition {
    boolean test(Object value);
}
