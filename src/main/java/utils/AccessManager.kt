package utils

/** Whether the user has free access beside a purchase; nothing grants it yet. */
class AccessManager private constructor() {
    var freeAccess = false

    companion object {
        private val instance = AccessManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
