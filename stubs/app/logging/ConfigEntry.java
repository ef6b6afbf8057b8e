// Stand-in for a library internal named by the lambda bundles; declarations only.
package app.logging;

public class ConfigEntry {
}
