package app.utils

import vpn.VpnManager

/** Pings must not run while the tunnel is up: they would measure it, not the servers. */
fun isBlocked() = VpnManager.isActive()
