// Stand-in for a library internal named by the lambda bundles; declarations only.
package stream;

public class Source {
    public static Source of(Object value) {
        return null;
    }

    public Source orElse(Object other) {
        return null;
    }

    public Source map(Object mapper) {
        return null;
    }

    public Source peek(Object consumer) {
        return null;
    }

    public Source onErrorResume(Object fallback) {
        return null;
    }

    public Source orDefault(Object value) {
        return null;
    }
}
