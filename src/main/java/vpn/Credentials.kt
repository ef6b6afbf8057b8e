package vpn

/** The login asked for the named server. */
class Credentials(val serverName: String) {
    var username = ""
    var password = ""
}
