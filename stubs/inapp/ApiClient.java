// Stand-in for a library internal named by the lambda bundles; declarations only.
package inapp;

public class ApiClient {
    public static ApiStub DEFAULT_STUB;

    public Object getMetadata() {
        return null;
    }
}
