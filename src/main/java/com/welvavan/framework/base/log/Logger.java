/*
 * A static logger that filters by the current LogConfig level, formats the message, appends any
 * stack trace and writes a timestamped line to an append-mode file opened by init. It echoes to
 * android.util.Log when there is no file or logToConsole is set. init may be called again: it
 * swaps the config and closes the old file first. The class lock serializes the writes.
 */
package com.welvavan.framework.base.log;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * App log. Until init it writes to the console only; after init to the file fileName in the given
 * directory (and the console when logToConsole is set). Tags are Strings or objects (their simple
 * class name). Messages are formatted only when arguments are given; a bad format never throws.
 */
public class Logger {

    private static LogConfig config = new LogConfig();
    private static Writer writer;
    /**
     * SimpleDateFormat is not thread-safe, so it is used only inside the synchronized write.
     */
    private static final SimpleDateFormat TIME = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);

    public static synchronized void init(String logDir, LogConfig logConfig) {
        config = logConfig;
        // Closing first means a second init leaves only the new file open.
        closeWriter();
        try {
            File dir = new File(logDir);
            dir.mkdirs();
            writer = new OutputStreamWriter(new FileOutputStream(new File(dir, logConfig.fileName), true),
                    StandardCharsets.UTF_8);
        } catch (IOException e) {
            // With no writer, every line goes to the console whatever logToConsole says.
            writer = null;
            console(Log.ERROR, "Logger", "cannot open log file: " + e);
        }
    }

    private static void closeWriter() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
            }
            writer = null;
        }
    }

    public static void debug(Object tag, String format, Object... args) {
        log(Log.DEBUG, tag, format, null, args);
    }

    public static void info(Object tag, String format, Object... args) {
        log(Log.INFO, tag, format, null, args);
    }

    public static void error(Object tag, String format, Object... args) {
        log(Log.ERROR, tag, format, null, args);
    }

    public static void i(String tag, String format, Object... args) {
        log(Log.INFO, tag, format, null, args);
    }

    public static void e(String tag, String format, Object... args) {
        log(Log.ERROR, tag, format, null, args);
    }

    public static void exception(Object tag, String format, Throwable t, Object... args) {
        log(Log.ERROR, tag, format, t, args);
    }

    private static void log(int level, Object tag, String format, Throwable t, Object... args) {
        try {
            // Read once, so a concurrent init cannot switch configs halfway through a call.
            LogConfig c = config;
            // Levels use android.util.Log's numbers, so level 4 drops DEBUG (3) but keeps INFO (4)
            // and ERROR (6).
            if (level < c.level) {
                return;
            }
            String tagText = tag == null ? "" : (tag instanceof String ? (String) tag : tag.getClass().getSimpleName());
            String msg = format(format, args);
            if (t != null) {
                StringWriter sw = new StringWriter();
                t.printStackTrace(new PrintWriter(sw));
                msg = msg + "\n" + sw;
            }
            write(level, tagText, msg, c);
        } catch (Throwable ignored) {
            // logging must never break the caller
        }
    }

    static String format(String format, Object... args) {
        if (format == null) {
            // With no format, the arguments are printed as an array, for example [a, 1].
            return String.valueOf(Arrays.toString(args));
        }
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(Locale.US, format, args);
        } catch (RuntimeException e) {
            // A bad pattern, such as %d with a String "x", falls back to the raw format and the
            // arguments: "%d [x]".
            return format + " " + Arrays.toString(args);
        }
    }

    private static synchronized void write(int level, String tag, String msg, LogConfig c) {
        if (writer == null || c.logToConsole) {
            console(level, tag, msg);
        }
        if (writer != null) {
            try {
                writer.write(TIME.format(new Date()) + " " + "??VDIWEA".charAt(Math.min(level, 7)) + "/" + tag
                        + ": " + msg + "\n");
                writer.flush();
            } catch (IOException e) {
                console(Log.ERROR, "Logger", "log write failed: " + e);
            }
        }
    }

    private static void console(int level, String tag, String msg) {
        try {
            Log.println(level, tag, msg);
        } catch (Throwable ignored) {
            // If Log.println throws, the line goes to standard output instead.
            System.out.println(tag + ": " + msg);
        }
    }
}
