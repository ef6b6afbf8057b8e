// Stand-in for a library internal named by the lambda bundles; declarations only.
package android.support.v4.media;

public class a_2 {
    public static a_2 c;
}
