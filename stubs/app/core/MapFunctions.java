// Stand-in for a library internal named by the lambda bundles; declarations only.
package app.core;

public class MapFunctions {
    public static MapFunctions LIST_MAPPER;
}
