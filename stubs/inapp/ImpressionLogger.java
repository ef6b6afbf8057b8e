// Stand-in for a library internal named by the lambda bundles; declarations only.
package inapp;

public class ImpressionLogger {
    public Sink sink;
    public com.google.firebase.installations.FirebaseInstallationsApi installations;
    public DisplayListeners listenerRegistry;

    public com.google.protobuf.n_2.a_2 createEventBuilder(messages.InAppMessage message, String installationId) {
        return null;
    }

    public boolean isEmptyAction(Object action) {
        return false;
    }

    public void logEvent(messages.InAppMessage message, String event, boolean counted) {
    }

    public interface Sink {
    }
}
