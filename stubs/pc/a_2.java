// Stand-in for a library internal named by the lambda bundles; declarations only.
package pc;

public interface a_2 {
    void run();
}
