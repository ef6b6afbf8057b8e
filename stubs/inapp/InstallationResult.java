// Stand-in for a library internal named by the lambda bundles; declarations only.
package inapp;

public class InstallationResult {
    public String getInstallationId() {
        return null;
    }

    public tokens.TokenResult getTokenResult() {
        return null;
    }
}
