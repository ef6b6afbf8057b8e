// Stand-in for a library internal named by the lambda bundles; declarations only.
package inapp;

public class TransportSink {
    public void send(byte[] bytes) {
    }
}
