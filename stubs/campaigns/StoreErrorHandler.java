// Stand-in for a library internal named by the lambda bundles; declarations only.
package campaigns;

public class StoreErrorHandler {
    public static StoreErrorHandler INSTANCE;
}
