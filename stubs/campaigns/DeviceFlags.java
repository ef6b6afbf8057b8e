// Stand-in for a library internal named by the lambda bundles; declarations only.
package campaigns;

public class DeviceFlags {
    public boolean isFreshInstall;
    public boolean isTestDevice;
}
