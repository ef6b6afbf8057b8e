/*
 * Tells the servers adapter that the row at the stored index has changed.
 */
package app.adapters

class PingNotifyCoroutine(
    private val adapter: ServersAdapter,
    private val index: Int
) {
    fun invokeSuspend() {

        adapter.notifyItemChanged(index)
    }
}
