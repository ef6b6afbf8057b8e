// Stand-in for a library internal named by the lambda bundles; declarations only.
package model;

public class FetchRequest {
    public Object getPayload() {
        return null;
    }
}
