/*
 * Checks that FileDownloadTask can be paused mid-download and restarted. A local CDN stub serves a
 * 4 MiB random file, and the listener pauses the task at its first progress report. The test waits
 * for the HTTP client to go idle, checks that only a partial ".part" file exists, then restarts
 * the task. Finally it checks the event sequence, the final bytes and the cache state.
 */
package app.net.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.net.http.HttpClientFactory;
import app.plugin.DownloadTask;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.cdn.CdnServer;

/** A paused download keeps its part and continues from it. */
public class FileDownloadTaskTest {

    @Test
    public void aPausedDownloadContinuesWhereItStopped() throws Exception {
        File root = Files.createTempDirectory("cdn").toFile();
        byte[] data = new byte[4 * 1024 * 1024];
        // A fixed seed gives the same data on each run, and random bytes make a shifted or
        // repeated resume show up in the final byte comparison.
        new Random(2).nextBytes(data);
        Files.write(new File(root, "unit.zip").toPath(), data);
        CdnServer cdn = new CdnServer(root);
        final File target = new File(Files.createTempDirectory("download").toFile(), "unit.zip");
        final File part = new File(target.getPath() + ".part");
        final List<String> events = new CopyOnWriteArrayList<String>();
        final FileDownloadTask task = new FileDownloadTask();
        // A one-element array lets the anonymous listener flip the flag, so the pause happens only
        // on the first progress call.
        final boolean[] pause = {true};
        try {
            task.run(target.getPath(), cdn.getUrl() + "/unit.zip", new DownloadTask.ProgressListener() {
                @Override
                public void onStart() {
                    events.add("start");
                }

                @Override
                public void onProgress(float progress) {
                    if (pause[0]) {
                        pause[0] = false;
                        events.add("paused");
                        task.pause();
                    } else if (!events.contains("resumed at " + (progress > 0.001f))) {
                        events.add("resumed at " + (progress > 0.001f));
                    }
                }

                @Override
                public void onCancel() {
                    events.add("cancel");
                }

                @Override
                public void onSuccess() {
                    events.add("success");
                }
            });
            // Waits at most 5 s (500 × 10 ms) until the pause has happened and the shared HTTP
            // client's dispatcher reports no running calls, so the part file is no longer being
            // written when it is measured.
            for (int i = 0; i < 500 && (!events.contains("paused")
                    || HttpClientFactory.getClient(null).dispatcher().runningCallsCount() > 0); i++) {
                Thread.sleep(10);
            }
            assertFalse(target.exists());
            // The part file must be strictly between empty and full: some bytes kept, the rest
            // still missing.
            assertTrue(part.length() > 0 && part.length() < data.length);
            // A partial download does not count as cached.
            assertFalse(task.isCached(target.getPath(), cdn.getUrl() + "/unit.zip"));

            // The same task object is restarted and is expected to continue from the part file.
            task.start();
            for (int i = 0; i < 500 && !events.contains("success"); i++) {
                Thread.sleep(10);
            }
            // The first progress after the restart already counts the bytes kept.
            assertEquals("[start, paused, start, resumed at true, success]", events.toString());
            // Byte-for-byte equality shows nothing was skipped or written twice where the two runs
            // meet.
            assertArrayEquals(data, Files.readAllBytes(target.toPath()));
            assertTrue(task.isCached(target.getPath(), cdn.getUrl() + "/unit.zip"));
        } finally {
            cdn.stop();
        }
    }
}
