// Stand-in for a library internal named by the lambda bundles; declarations only.
package v8;

public class q_2 {
    public static class a_2 {
    }

    public static class b_2 {
    }
}
