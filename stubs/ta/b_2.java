// Stand-in for a library internal named by the lambda bundles; declarations only.
package ta;

public class b_2 {
    public static com.google.protobuf.n_2.a_2 J(b_2 value) {
        return null;
    }

    public static void F(b_2 value, a_2 entry) {
    }
}
