// Stand-in for a library internal named by the lambda bundles; declarations only.
package campaigns;

public class FetchResultMapper {
    public FetchResultMapper(Object manager, int kind) {
    }
}
