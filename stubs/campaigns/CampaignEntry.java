// Stand-in for a library internal named by the lambda bundles; declarations only.
package campaigns;

public class CampaignEntry {
    public boolean isExempt() {
        return false;
    }

    public Object getPayloadCase() {
        return null;
    }

    public Payload getPrimaryPayload() {
        return null;
    }

    public Payload getSecondaryPayload() {
        return null;
    }

    public static class Payload {
        public String getCampaignId() {
            return null;
        }
    }
}
