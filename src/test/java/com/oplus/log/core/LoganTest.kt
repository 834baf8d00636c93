/*
 * Drives the log core against temporary directories: Logan is initialised from a LoganConfig,
 * entries go in through LogAction.LogRequest, and the tests read back the files it creates. config
 * builds the shared settings (directory, name prefix, optional size cap), and entry builds a
 * type-3 LogEntry stamped with the current time. The first test also starts a DelegatingLogger on
 * its own directory, broadcasts a connectivity change and waits for a Network_Info line. It
 * releases the logger before the final check.
 */
package com.oplus.log.core

import android.content.Intent
import android.net.ConnectivityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.DelegatingLogger
import java.io.File
import java.nio.file.Files

/** Log core: Logan writes entries to its hourly files; the log core records network changes there too. */
@RunWith(RobolectricTestRunner::class)
class LoganTest {

    private fun config(dir: File, maxFileSize: Long? = null): LoganConfig {
        val builder = LoganConfig.Builder().apply {
            path = dir.absolutePath
            name = "log_"
        }
        // With no size given, the builder's own default cap is left in place.
        if (maxFileSize != null) {
            builder.maxFileSize = maxFileSize
        }
        return builder.build()
    }

    private fun entry(tag: String, content: String) = LogEntry().apply {
        this.tag = tag
        this.content = content
        type = 3
        timestamp = System.currentTimeMillis()
    }

    @Test
    fun writesEntriesToTheHourlyFileAndRecordsNetworkChanges() {
        val dir = Files.createTempDirectory("logan").toFile()
        val logan = Logan()
        logan.init(config(dir))
        logan.write(LogAction.LogRequest(entry("Bill", "saved")))
        logan.write(LogAction.LogRequest(entry("Bill", "deleted")))

        val files = dir.listFiles()!!
        assertEquals(1, files.size)
        // The name is the log_ prefix followed by groups of 4, 2, 2 and 2 digits joined by
        // underscores.
        assertTrue(files[0].name.matches(Regex("log_\\d{4}_\\d{2}_\\d{2}_\\d{2}")))
        val lines = files[0].readLines()
        assertEquals(2, lines.size)
        // Each entry becomes one line that ends with the tag, a tab and the content.
        assertTrue(lines[0].endsWith("Bill\tsaved"))

        val networkDir = Files.createTempDirectory("logan-net").toFile()
        val logger = DelegatingLogger(config(networkDir))
        // Idling the main looper delivers the broadcast, but the file may be written after that,
        // so the loop polls every 20 ms for up to 5 s.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline && networkDir.listFiles()!!.none { it.readText().contains("Network_Info") }) {
            Thread.sleep(20)
        }
        logger.release()
        // single() also fails if the logger created more than one file.
        assertTrue(networkDir.listFiles()!!.single().readText().contains("Network_Info"))
    }

    @Test
    fun stopsWritingWhenTheFileIsFull() {
        val dir = Files.createTempDirectory("logan-full").toFile()
        val logan = Logan()
        // The cap is 40 bytes. Five long lines are written, yet only the first appears, and
        // single() shows that no second file was started.
        logan.init(config(dir, maxFileSize = 40))
        repeat(5) { logan.write(LogAction.LogRequest(entry("T", "a line that is long enough"))) }

        assertEquals(1, dir.listFiles()!!.single().readLines().size)
    }
}
