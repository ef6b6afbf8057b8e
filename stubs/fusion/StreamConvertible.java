// Stand-in for a library internal named by the lambda bundles; declarations only.
package fusion;

public interface StreamConvertible {
    stream.Stream toStream();
}
