package vpn

/** Where the connection stands; VpnManager holds the current one. */
enum class ConnectionLevel {
    LEVEL_CONNECTING,
    LEVEL_CONNECTED,
    LEVEL_WAITING_FOR_USER_INPUT,
    LEVEL_AUTH_FAILED,
    LEVEL_DISCONNECTED
}
