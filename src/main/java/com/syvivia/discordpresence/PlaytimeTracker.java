package com.syvivia.discordpresence;

import java.time.OffsetDateTime;

public class PlaytimeTracker
{

    /**
     * Null means no active world session; PresenceUpdater then sends no start timestamp.
     */
    private static OffsetDateTime sessionStart = null;

    public static void startSession()
    {
        // Only set the start time if it hasn't been set yet
        if (sessionStart == null)
        {
            sessionStart = OffsetDateTime.now();
        }
    }

    public static OffsetDateTime getSessionStart()
    {
        return sessionStart;
    }

    /**
     * The next startSession() records a fresh time, restarting the elapsed timer.
     */
    public static void reset()
    {
        sessionStart = null;
    }
}
