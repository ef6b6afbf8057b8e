package base

object AppConfig {
    /** Set by BaseActivity from the is_tablet resource (true from sw600dp). */
    var isTablet = false
}
