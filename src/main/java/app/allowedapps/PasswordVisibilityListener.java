/*
 * Shows or masks the password field: a checked toggle sets visible-password input, an unchecked
 * one sets masked-password input, and both keep the plain-text class flag.
 */
package app.allowedapps;

import android.text.InputType;
import android.widget.CompoundButton;
import android.widget.EditText;

public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final EditText passwordField;
    
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        if (isChecked) {
            passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        else {
            passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }
    
    public PasswordVisibilityListener(final EditText passwordField) {
        super();
        this.passwordField = passwordField;
    }
}
