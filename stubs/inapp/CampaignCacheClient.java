// Stand-in for a library internal named by the lambda bundles; declarations only.
package inapp;

public class CampaignCacheClient {
    public Clock clock;
    public android.app.Application application;

    public interface Clock {
        long now();
    }
}
