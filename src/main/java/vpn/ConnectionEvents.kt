package vpn

import common.ProgressInfo

/** What the VPN service asks of and tells the screen that is bound to it. */
interface ConnectionEvents {
    interface PromptListener {
        /** The service needs a login; it goes on when the callback's target is given one. */
        fun onPasswordRequested(credentials: Credentials, callback: TunnelService.Callback)
    }

    interface ProgressListener {
        fun update(info: ProgressInfo)
    }
}
