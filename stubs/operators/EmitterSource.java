// Stand-in for a library internal named by the lambda bundles; declarations only.
package operators;

public class EmitterSource<T> implements stream.ValueSource {
    public EmitterSource(Object emitter) {
    }
}
