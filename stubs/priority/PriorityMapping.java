// Stand-in for a library internal named by the lambda bundles; declarations only.
package priority;

public class PriorityMapping {
    public static Object fromInt(int value) {
        return null;
    }
}
