// Stand-in for a library internal named by the lambda bundles; declarations only.
package settings;

public class Runtime {
    public static java.util.concurrent.atomic.AtomicReference<Runtime> instance;

    public Object value() {
        return null;
    }
}
