// Stand-in for a library internal named by the lambda bundles; declarations only.
package fetch;

public class RemoteFetchMapper {
    public RemoteFetchMapper(Object manager, Object source, int kind) {
    }
}
