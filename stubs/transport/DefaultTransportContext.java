// Stand-in for a library internal named by the lambda bundles; declarations only.
package transport;

public class DefaultTransportContext {
    public static class Builder extends TransportContext.Builder {
        public byte[] extras;
    }
}
