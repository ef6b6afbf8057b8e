// Stand-in for a library internal named by the lambda bundles; declarations only.
package inapp;

public class ApiStub {
    public Object fetch(Object payload, Object metadata) {
        return null;
    }
}
