// Stand-in for a library internal named by the lambda bundles; declarations only.
package validation;

public class Checks {
    public static void requirePositive(int value, String name) {
    }
}
