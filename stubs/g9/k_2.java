// Stand-in for a library internal named by the lambda bundles; declarations only.
package g9;

public class k_2 implements Runnable {
    public k_2(Object entry, Object item, Object action, int kind) {
    }

    @Override
    public void run() {
    }
}
