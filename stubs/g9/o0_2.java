// Stand-in for a library internal named by the lambda bundles; declarations only.
package g9;

public class o0_2 {
    public com.google.firebase.installations.FirebaseInstallationsApi c;
    public m_2 f;

    public void c(k9.i_2 item, String event, boolean counted) {
    }
}
