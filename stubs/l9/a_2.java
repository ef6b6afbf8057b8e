// Stand-in for a library internal named by the lambda bundles; declarations only.
package l9;

public class a_2 {
    public interface a_3 {
        void b(b_2 provider);
    }
}
