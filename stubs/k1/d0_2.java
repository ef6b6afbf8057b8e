// Stand-in for a library internal named by the lambda bundles; declarations only.
package k1;

public class d0_2 implements Runnable {
    public d0_2(Object entry, Object item, int kind) {
    }

    @Override
    public void run() {
    }
}
