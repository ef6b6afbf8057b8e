// Stand-in for a library internal named by the lambda bundles; declarations only.
package transport;

public class DeliveryContext {
}
