// Stand-in for a library internal named by the lambda bundles; declarations only.
package inapp;

public class ApiClient {
    public Object getMetadata() {
        return null;
    }
}
