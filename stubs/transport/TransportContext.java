// Stand-in for a library internal named by the lambda bundles; declarations only.
package transport;

public class TransportContext {
    public static Builder builder() {
        return null;
    }

    public static class Builder {
        public void setBackendName(String name) {
        }

        public void setPriority(Object priority) {
        }

        public TransportContext build() {
            return null;
        }
    }
}
