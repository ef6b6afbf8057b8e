// Stand-in for a library internal named by the lambda bundles; declarations only.
package campaigns;

public class CampaignSelector {
    public CampaignSelector(Object manager, Object trigger, Object first, Object second, Object third) {
    }
}
