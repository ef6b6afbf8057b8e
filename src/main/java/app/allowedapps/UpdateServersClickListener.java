package app.allowedapps;

import android.view.View;

import com.takisoft.preferencex.SwitchPreferenceCompat;

import checks.NullChecks;
import coroutinetools.CoroutineLauncher;
import databinding.FragmentServersBinding;
import dispatch.AppDispatchers;
import logging.AppLog;
import scopes.LifecycleScopes;

/**
 * Action 0 refreshes the server list; any other value goes to SwitchPreferenceCompat.U.
 */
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
                final int bannerFlags = BannerFragment.DEFAULT_FLAGS;
                NullChecks.checkParameterNotNull(bannerFragment, "this$0");
                AppLog.INSTANCE.debug("Update servers");
                final View loadingServers = ((FragmentServersBinding)bannerFragment.getBinding()).loadingServers;
                NullChecks.checkExpressionNotNull(loadingServers, "binding.loadingServers");
                // 0 is VISIBLE, 8 is GONE and 4 is INVISIBLE. The list gives up its space to the
                // spinner, while the refresh button keeps its place but cannot be tapped during
                // the load.
                loadingServers.setVisibility(0);
                final View serversList = ((FragmentServersBinding)bannerFragment.getBinding()).serversList;
                NullChecks.checkExpressionNotNull(serversList, "binding.serversList");
                serversList.setVisibility(8);
                final View refresh = ((FragmentServersBinding)bannerFragment.getBinding()).refresh;
                NullChecks.checkExpressionNotNull(refresh, "binding.refresh");
                refresh.setVisibility(4);
                // The refresh runs on the IO dispatcher in the view's lifecycle scope, so it is
                // cancelled when the fragment's view is destroyed.
                CoroutineLauncher.launch(LifecycleScopes.scopeOf(bannerFragment.getViewLifecycleOwner()), AppDispatchers.io, 0, new RefreshServersTask(bannerFragment, null), 2, null);
                return;
            default:
                SwitchPreferenceCompat.U((SwitchPreferenceCompat)this.target, view);
                return;
    }
    }
}
