// Stand-in for a library internal named by the lambda bundles; declarations only.
package campaigns;

public class CampaignMessage {
    public Payload getPayload() {
        return null;
    }

    public static class Payload {
        public Object getContentType() {
            return null;
        }
    }
}
