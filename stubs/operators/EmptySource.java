// Stand-in for a library internal named by the lambda bundles; declarations only.
package operators;

public class EmptySource {
    public static EmptySource INSTANCE;
}
