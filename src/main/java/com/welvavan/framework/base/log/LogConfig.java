package com.welvavan.framework.base.log;

/**
 * Logger settings: level on android.util.Log's scale (2 = VERBOSE ... 6 = ERROR), console echo
 * and the log file's name inside the log directory.
 */
public class LogConfig {
    public boolean logToConsole = true;
    public String fileName = "logs.txt";
    public int level = 2;
}
