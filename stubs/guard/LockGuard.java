// Stand-in for a library internal named by the lambda bundles; declarations only.
package guard;

public class LockGuard {
    public void schedule(Block block) {
    }

    public interface Block {
        Object execute();
    }
}
