// Stand-in for a library internal named by the lambda bundles; declarations only.
package functions;

public interface Condition {
    boolean isComplete(Object value);
}
