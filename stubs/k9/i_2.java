// Stand-in for a library internal named by the lambda bundles; declarations only.
package k9;

public class i_2 {
    public Meta b;

    public static class Meta {
        public boolean c;
    }
}
