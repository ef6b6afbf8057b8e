// Stand-in for a library internal named by the lambda bundles; declarations only.
package g9;

public class z_2 {
    public Store a;

    public void b(ta.b_2 value) {
    }

    public static class Store {
        public Store b(Object value) {
            return null;
        }

        public Object d(Object action) {
            return null;
        }
    }
}
