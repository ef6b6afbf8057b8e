// Stand-in for a library internal named by the lambda bundles; declarations only.
package campaign;

public class CampaignResponse {
    public long getExpirationTimestamp() {
        return 0;
    }
}
