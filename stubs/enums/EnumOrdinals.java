// Stand-in for a library internal named by the lambda bundles; declarations only.
package enums;

public class EnumOrdinals {
    public static int ordinal(Object value) {
        return 0;
    }
}
