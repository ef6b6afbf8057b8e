// Stand-in for a library internal named by the lambda bundles; declarations only.
package metric;

public class AppState {
}
