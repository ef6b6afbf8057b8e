// Stands for a library's fragment that DispatchCallback hands an activity result to: declarations only.
package ui;

public class ResultHostFragment {
    public void handleResult(int resultCode) {
    }
}
