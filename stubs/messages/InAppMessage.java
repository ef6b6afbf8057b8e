// Stand-in for a library internal named by the lambda bundles; declarations only.
package messages;

public class InAppMessage {
    public Metadata metadata;
    public Type type;

    public static class Metadata {
        public boolean isTest;
    }

    public enum Type { CARD, MODAL, BANNER, IMAGE_ONLY }
}
