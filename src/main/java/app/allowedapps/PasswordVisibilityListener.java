package app.allowedapps;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.applovin.mediation.ads.MaxInterstitialAd;

public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final EditText passwordField;
    
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        final EditText passwordField = this.passwordField;
        final MaxInterstitialAd interstitialAd = MainFragment.interstitialAd;
        // 145: visible password text, 129: hidden password text
        if (isChecked) {
            // 145 is TYPE_CLASS_TEXT (0x1) | TYPE_TEXT_VARIATION_VISIBLE_PASSWORD (0x90); 129 is
            // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD (0x80).
            passwordField.setInputType(145);
        }
        else {
            passwordField.setInputType(129);
        }
    }
    
    public PasswordVisibilityListener(final EditText passwordField) {
        super();
        this.passwordField = passwordField;
    }
}
