/*
 * Reports a cancelled password prompt to VpnManager, setting the cancelled-password message and
 * the disconnected level; it has no fields, so the shared INSTANCE can serve any dialog.
 */
package app.allowedapps;

import android.content.DialogInterface;

import com.evlavia.fastervpn.R;

import app.strings.StringTable;
import vpn.ConnectionLevel;
import vpn.VpnManager;

public final class CredentialsCancelListener implements DialogInterface.OnClickListener {
        public static final CredentialsCancelListener INSTANCE = new CredentialsCancelListener();
    
        public CredentialsCancelListener() {
            super();
        }
        
        @Override
        public final void onClick(final DialogInterface dialogInterface, final int which) {
            VpnManager.setState(StringTable.decode(-52507691524052L), StringTable.decode(-52627950608340L), R.string.state_user_vpn_password_cancelled, ConnectionLevel.LEVEL_DISCONNECTED);
        }
}
