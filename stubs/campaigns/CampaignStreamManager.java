// Stand-in for a library internal named by the lambda bundles; declarations only.
package campaigns;

/**
 * Only declares dependency fields and interfaces; nothing in this class sets or uses them.
 */
public class CampaignStreamManager {
    public CampaignCache campaignCache;
    public StateStore stateStore;
    public Identity identityProvider;
    public Schedulers schedulers;
    public DeviceFlags deviceFlags;

    public interface StateStore {
        stream.Source load();
    }

    public interface Identity {
        com.google.android.gms.tasks.Task<String> getId();

        com.google.android.gms.tasks.Task<tokens.TokenResult> fetchToken(boolean forceRefresh);
    }

    public static class Schedulers {
        public stream.WorkScheduler background;
    }
}
