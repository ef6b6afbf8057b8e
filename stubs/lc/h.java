// Stand-in for a library internal named by the lambda bundles; declarations only.
package lc;

public class h {
    public static h h(Object value) {
        return null;
    }

    public h f(Object action) {
        return null;
    }

    public h i(Object mapper) {
        return null;
    }

    public h l(h other) {
        return null;
    }
}
