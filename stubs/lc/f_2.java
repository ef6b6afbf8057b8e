// Stand-in for a library internal named by the lambda bundles; declarations only.
package lc;

public interface f_2 {
    void a(e_2 emitter);
}
