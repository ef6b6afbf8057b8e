// Stands for a library's fragment that DispatchCallback hands an activity result to: declarations only.
package ui;

public class ResultHostFragment {
    public static int state;

    public void handleResult(int resultCode) {
    }
}
