// Stand-in for a library internal named by the lambda bundles; declarations only.
package rc;

public class a_2 {
    public static class g_2 {
        public g_2(Object value) {
        }
    }
}
