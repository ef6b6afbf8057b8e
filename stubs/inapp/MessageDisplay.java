// Stand-in for a library internal named by the lambda bundles; declarations only.
package inapp;

public class MessageDisplay {
    public ImpressionLogger metricsLogger;
    public messages.InAppMessage message;
}
