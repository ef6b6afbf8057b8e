/*
 * Handles confirmation of the credentials dialog. It reads the name and password fields, then
 * stores them or replaces the stored pair depending on the save checkbox. Next it restarts the
 * service's session timer and asks the VPNService to connect with the typed values. The service is
 * reached through the callback, which must be a DispatchCallback whose target is a VPNService.
 */
package app.allowedapps;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.CheckBox;
import android.widget.EditText;

import com.evlavia.fastervpn.services.VPNService;

import kotlin.jvm.internal.Intrinsics;
import app.core.DispatchCallback;
import utils.AppPrefs;
import app.strings.StringTable;
import timing.SessionTimer;
import vpn.TunnelService;

public final class CredentialsConfirmListener implements DialogInterface.OnClickListener {
    public final EditText nameInput;
    
    public final EditText passwordInput;
    
    public final CheckBox saveCheckBox;
    
    public final TunnelService.Callback callback;
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        Intrinsics.checkNotNullParameter(callback, StringTable.decode(-52430382112724L));
        final String name = nameInput.getText().toString();
        final String password = passwordInput.getText().toString();
        // When the box is unchecked, the typed values are not kept; two fixed decoded strings are
        // saved in their place, overwriting any pair stored earlier.
        if (saveCheckBox.isChecked()) {
            AppPrefs.saveCredentials(name, password);
        }
        else {
            AppPrefs.saveCredentials(StringTable.decode(-52499101589460L), StringTable.decode(-52503396556756L));
        }
        final VPNService vpnService = (VPNService)((DispatchCallback)callback).target;
        Intrinsics.checkNotNullParameter(vpnService, StringTable.decode(-61763346046932L));
        Intrinsics.checkNotNullParameter(name, StringTable.decode(-61793410818004L));
        Intrinsics.checkNotNullParameter(password, StringTable.decode(-61832065523668L));
        final SessionTimer timer = vpnService.connectionTracker;
        // The end time counts from the monotonic clock, e.g. elapsedRealtime 10000 with duration
        // 3600000 gives endTime 3610000; the timer is marked not stopped and its handler gets
        // message 1, all before the connect call.
        timer.endTime = SystemClock.elapsedRealtime() + timer.duration;
        timer.isStopped = false;
        final Handler handler = timer.handler;
        handler.sendMessage(handler.obtainMessage(1));
        vpnService.connectWithCredentials(name, password);
    }
    
    public CredentialsConfirmListener(final EditText nameInput, final EditText passwordInput, final CheckBox saveCheckBox, final TunnelService.Callback callback) {
        super();
        this.nameInput = nameInput;
        this.passwordInput = passwordInput;
        this.saveCheckBox = saveCheckBox;
        this.callback = callback;
    }
}
