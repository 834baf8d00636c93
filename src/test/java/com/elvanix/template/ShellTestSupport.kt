/*
 * Shared test support. LocalServer answers the app's requests on loopback, and idleUntil runs the
 * main looper while a test waits on work from other threads.
 */
package com.elvanix.template

import android.os.Looper
import com.obraren.tool.bucket.BucketConfig
import com.obraren.tool.bucket.BucketSdk
import com.sun.net.httpserver.HttpServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/**
 * A server on the loopback address that answers every request with [body]. The app's request
 * paths are hidden strings (""), so every request goes to the server's root; a test sets the
 * body its request expects and points the app's server host here.
 */
class LocalServer : AutoCloseable {
    /**
     * Volatile because tests set it on the test thread while the server's handler thread reads it
     * on each request.
     */
    @Volatile
    var body: String = "{}"

    /**
     * Port 0 lets the system choose a free port, which init reads back from server.address to
     * build the host.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            exchange.requestBody.readBytes()
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    init {
        // Runs in init, so the app is pointed at this server as soon as an instance exists. A
        // request must therefore come after the LocalServer is built.
        BucketSdk.attach(
            RuntimeEnvironment.getApplication(),
            BucketConfig.Builder().serverHost("http://127.0.0.1:${server.address.port}/").build()
        )
    }

    override fun close() {
        server.stop(0)
    }
}

/** Runs the main looper until [done] holds; network and background work arrive from other threads. */
fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean): Boolean {
    // A 5000 ms timeout becomes 5,000,000,000 ns added to the monotonic nanoTime.
    val end = System.nanoTime() + timeoutMs * 1_000_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        // done is checked after each idle pass, so a condition that already holds returns after a
        // single pass. A false result means the time ran out.
        if (done()) return true
        if (System.nanoTime() > end) return false
        Thread.sleep(20)
    }
}
