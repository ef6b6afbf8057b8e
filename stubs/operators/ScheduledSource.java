// Stand-in for a library internal named by the lambda bundles; declarations only.
package operators;

public class ScheduledSource<T> {
    public ScheduledSource(Object source, Object scheduler) {
    }
}
