// Stand-in for a library internal named by the lambda bundles; declarations only.
package i9;

public class t_2 {
    public Object a;
}
