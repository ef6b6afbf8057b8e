/*
 * Handles clicks where action 0 starts a server list refresh for the banner fragment. It logs the
 * request, shows the loading view, hides the list and the refresh button, and launches
 * RefreshServersTask on the IO dispatcher. Any other code passes the click to a static
 * SwitchPreferenceCompat method.
 */
package app.allowedapps;

import android.view.View;

import com.takisoft.preferencex.SwitchPreferenceCompat;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import logging.AppLog;

public final class UpdateServersClickListener implements View.OnClickListener {
    public final int action;
    
    public final Object target;
    
    public UpdateServersClickListener(final Object target, final int action) {
        super();
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
    switch (this.action) {
    case  0:

                final BannerFragment bannerFragment = (BannerFragment)this.target;
                Intrinsics.checkNotNullParameter(bannerFragment, "this$0");
                AppLog.INSTANCE.debug("Update servers");
                final View loadingServers = bannerFragment.getBinding().loadingServers;
                Intrinsics.checkNotNullExpressionValue(loadingServers, "binding.loadingServers");
                // The list gives up its space to the spinner, while the refresh button keeps its
                // place but cannot be tapped during the load.
                loadingServers.setVisibility(View.VISIBLE);
                final View serversList = bannerFragment.getBinding().serversList;
                Intrinsics.checkNotNullExpressionValue(serversList, "binding.serversList");
                serversList.setVisibility(View.GONE);
                final View refresh = bannerFragment.getBinding().refresh;
                Intrinsics.checkNotNullExpressionValue(refresh, "binding.refresh");
                refresh.setVisibility(View.INVISIBLE);
                // The coroutine is bound to the view lifecycle scope, so it is cancelled when the
                // fragment's view is destroyed; nothing in this handler makes the list or the
                // button visible again.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(bannerFragment.getViewLifecycleOwner()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RefreshServersTask(bannerFragment, null));
                return;
            default:
                SwitchPreferenceCompat.U((SwitchPreferenceCompat)this.target, view);
                return;
    }
    }
}
