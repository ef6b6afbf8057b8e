// Stand-in for a library internal named by the lambda bundles; declarations only.
package wc;

public class m_2 {
    public m_2(Object value) {
    }
}
