// Stand-in for a library internal named by the lambda bundles; declarations only.
package g9;

public class l_2 implements Runnable {
    public l_2(Object entry, Object item, Object argument) {
    }

    @Override
    public void run() {
    }
}
