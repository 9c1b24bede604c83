package com.ericsson.jango.core.crashdump;

/**
 * Static holder for the single CrashDumpObserver shared by the whole process.
 */
public class CrashDumpSystem {

    private static CrashDumpObserver crashDumpObserver;

    private CrashDumpSystem() {
    }

    /**
     * <p>
     * Gets the shared CrashDumpObserver. It is created on the first invocation of this method.
     * </p>
     * 
     * @return an instance of CrashDumpObserver
     */
    public static synchronized CrashDumpObserver getCrashDumpObserver() {
        // Synchronized so two threads calling at the same time can never create two observers.
        if (crashDumpObserver == null) {
            crashDumpObserver = new CrashDumpObserver();
        }
        return crashDumpObserver;
    }
}
