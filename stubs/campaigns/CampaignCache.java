// Stand-in for a library internal named by the lambda bundles; declarations only.
package campaigns;

public class CampaignCache {
    public Store store;

    public interface Store {
        stream.Source read(Object defaultValue);
    }
}
