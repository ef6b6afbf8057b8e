/*
 * Checks the server-list API client against a local MockWebServer. Each test starts the server,
 * points the api.base.url system property at its root URL, queues one canned response, then calls
 * fetchServers on a client from ServerApiFactory.create and inspects either the decoded list or
 * the response status. The property is cleared and the server shut down after each test, so no
 * later test reads a stopped URL.
 */
package api

import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ServerApiFactoryTest {
    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        System.setProperty("api.base.url", server.url("/").toString())
    }

    @After
    fun stop() {
        System.clearProperty("api.base.url")
        server.shutdown()
    }

    /**
     * runBlocking waits for the suspend call, so each test gets the Response back synchronously.
     */
    private fun fetch() = runBlocking { ServerApiFactory.create(RuntimeEnvironment.getApplication()).fetchServers() }

    @Test
    fun fetchDecodesTheServedList() {
        server.enqueue(MockResponse().setBody(File("stubs/backend/servers.json").readText()))
        val servers = fetch().body()!!
        assertEquals("/servers", server.takeRequest().path)
        assertEquals(listOf(1, 2, 3), servers.map { it.order })
        assertEquals(listOf("Amsterdam", 1195, false), servers[1].run { listOf(city, port, useFile) })
        assertFalse(servers[2].isFree)
    }

    @Test
    fun failedStatusIsUnsuccessful() {
        server.enqueue(MockResponse().setResponseCode(500))
        assertFalse(fetch().isSuccessful)
    }
}
