// Stand-in for a library internal named by the lambda bundles; declarations only.
package mapping;

public interface Mapper {
    Object apply(Object value);
}
