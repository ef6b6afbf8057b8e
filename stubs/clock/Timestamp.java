// Stand-in for a library internal named by the lambda bundles; declarations only.
package clock;

public class Timestamp {
}
