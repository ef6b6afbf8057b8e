// Stand-in for a library internal named by the lambda bundles; declarations only.
package g9;

public class m_2 {
    public static java.util.concurrent.Executor f;
    public java.util.Map<Object, a_2> a;
    public java.util.Map<Object, b_2> b;
    public java.util.Map<Object, c_2> c;

    public static class a_2 {
    }

    public static class b_2 {
    }

    public static class c_2 {
    }
}
