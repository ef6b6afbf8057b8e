// Stand-in for a library internal named by the lambda bundles; declarations only.
package functions;

public class FunctionAdapters {
    public static class ArrayAdapter<T> {
        public ArrayAdapter(Object function) {
        }
    }
}
