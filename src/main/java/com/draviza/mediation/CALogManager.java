/*
 * Process-wide logger: Log writes one info line to android.util.Log tagged with className, reading
 * method, a colon, then message directly followed by value.
 */
package com.draviza.mediation;

import android.util.Log;

public class CALogManager
{
    public enum LogType
    {
        INFO
    }

    private static final CALogManager instance = new CALogManager();

    public static CALogManager Instance()
    {
        return instance;
    }

    public void Log(LogType logType, String className, String method, String message, String value)
    {
        Log.i(className, method + ": " + message + value);
    }
}
