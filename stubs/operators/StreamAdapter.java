// Stand-in for a library internal named by the lambda bundles; declarations only.
package operators;

public class StreamAdapter<T> extends stream.Stream {
    public StreamAdapter(Object source) {
    }
}
