package com.welvavan.framework.base.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

public class LoggerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesEveryMessageToTheFileWithoutThrowingOnPercentOrBadArgs() throws Exception {
        LogConfig config = new LogConfig();
        config.logToConsole = false;
        config.fileName = "logs.txt";
        config.level = 4;
        // The a/logs folders do not exist yet, so the file is only found if init creates the
        // missing parent directories.
        File dir = new File(tmp.getRoot(), "a/logs");
        Logger.init(dir.getAbsolutePath(), config);

        Logger.info(this, "progress 100% done");
        // A %d given a string cannot format; the expected line keeps the raw pattern and appends
        // the arguments in brackets.
        Logger.error("Tag", "count %d", "not a number");
        Logger.info(this, "ok %s", (Object) null);
        Logger.debug(this, "hidden debug");
        Logger.exception("Tag", "failed %s", new RuntimeException("cause-x"), new Object[0]);
        Logger.e("Tag", "error %s", "level");
        // Four threads of 50 lines each give 200; counting whole lines that match the pattern
        // below reaches 200 only if concurrent writes never split or merge lines.
        Thread[] threads = new Thread[4];
        for (int t = 0; t < threads.length; t++) {
            threads[t] = new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < 50; i++) {
                        Logger.info("Worker", "line %d", i);
                    }
                }
            });
            threads[t].start();
        }
        for (Thread t : threads) {
            t.join();
        }

        String text = new String(Files.readAllBytes(new File(dir, "logs.txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("LoggerTest: progress 100% done"));
        assertTrue(text.contains("Tag: count %d [not a number]"));
        assertTrue(text.contains("ok null"));
        assertFalse(text.contains("hidden debug"));
        assertTrue(text.contains("java.lang.RuntimeException: cause-x"));
        assertTrue(text.contains("Tag: error level"));
        List<String> lines = Files.readAllLines(new File(dir, "logs.txt").toPath(), StandardCharsets.UTF_8);
        int workerLines = 0;
        for (String line : lines) {
            if (line.matches(".* I/Worker: line \\d+")) {
                workerLines++;
            }
        }
        assertEquals(200, workerLines);
    }
}
