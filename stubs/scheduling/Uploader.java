// Stand-in for a library internal named by the lambda bundles; declarations only.
package scheduling;

public class Uploader {
    public eventstore.LocalEventStore store;
}
