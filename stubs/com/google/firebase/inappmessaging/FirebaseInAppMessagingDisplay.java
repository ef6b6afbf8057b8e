// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(model.InAppMessage message, listeners.DisplayCallbacks callbacks);
}
