// Stand-in for a library internal named by the lambda bundles; declarations only.
package messages;

public class ModalMessage extends InAppMessage {
    public Object action;
}
