// Stand-in for a library internal named by the lambda bundles; declarations only.
package gauges;

public class ReadingCollector {
    public java.util.List<metric.Reading> readings;

    public metric.Reading collectReading(clock.Timestamp time) {
        return null;
    }
}
