// Stand-in for a library internal named by the lambda bundles; declarations only.
package scheduling;

public class ContextInitializer {
    public eventstore.LocalEventStore store;
    public Scheduler scheduler;

    public interface Scheduler {
        void schedule(transport.DeliveryContext context, int attempt);
    }
}
