// Stand-in for a library internal named by the lambda bundles; declarations only.
package messages;

public class CardMessage extends InAppMessage {
    public Object primaryAction;
    public Object secondaryAction;
}
