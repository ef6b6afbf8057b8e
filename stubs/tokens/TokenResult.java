// Stand-in for a library internal named by the lambda bundles; declarations only.
package tokens;

public class TokenResult {
    public String getToken() {
        return null;
    }
}
