// Stand-in for a library internal named by the lambda bundles; declarations only.
package components;

public class EmptyProviders {
    public static inject.ValueProvider NOT_PROVIDED;
}
