// Stand-in for a library internal named by the lambda bundles; declarations only.
package app.core;

public interface DelegatingHelper {
    sqlite.OpenHelper getDelegate();
}
