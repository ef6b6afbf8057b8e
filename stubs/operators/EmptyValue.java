// Stand-in for a library internal named by the lambda bundles; declarations only.
package operators;

public class EmptyValue implements reactive.MaybeValue {
    public static EmptyValue INSTANCE;
}
