// Stand-in for a library internal named by the lambda bundles; declarations only.
package ui;

public class MessageDisplay {
    public model.InAppMessage currentMessage;
    public listeners.DisplayCallbacks currentCallbacks;
    public Object config;

    public void showActiveMessage(android.app.Activity activity) {
    }
}
