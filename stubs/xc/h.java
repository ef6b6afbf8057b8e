// Stand-in for a library internal named by the lambda bundles; declarations only.
package xc;

public class h {
    public h(Object source, Object mapper, boolean delayErrors) {
    }
}
