// Stand-in for a library internal named by the lambda bundles; declarations only.
package inapp;

public class RuntimeFlags {
    public static boolean enabled;
}
