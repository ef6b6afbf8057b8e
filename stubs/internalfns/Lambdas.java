// Stand-in for a library internal named by the lambda bundles; declarations only.
package internalfns;

public class Lambdas {
    public static class EqualTo<T> {
        public EqualTo(Object value) {
        }
    }

    public static class Constant<T> {
        public Constant(Object value) {
        }
    }
}
