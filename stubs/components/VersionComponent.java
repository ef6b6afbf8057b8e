// Stand-in for a library internal named by the lambda bundles; declarations only.
package components;

public class VersionComponent {
    public interface Extractor {
        String extract(Object context);
    }
}
