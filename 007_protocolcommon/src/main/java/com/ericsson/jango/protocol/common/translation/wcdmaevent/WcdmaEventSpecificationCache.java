package com.ericsson.jango.protocol.common.translation.wcdmaevent;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The WCDMA event specifications the caller has loaded, by revision, and the current one.
 */
public class WcdmaEventSpecificationCache {

    /**
     * Loading a file with a revision already stored replaces the earlier factory.
     */
    private final Map<String, WcdmaEventFieldFactory> specifications = new ConcurrentHashMap<>();
    /**
     * Volatile so a thread reading the current specification sees the latest load or switch.
     */
    private volatile WcdmaEventFieldFactory current;

    /**
     * Loads the specification file of a recording's revision and makes it the current one.
     *
     * @return false if the file could not be read or parsed
     */
    public boolean loadWcdmaEventSpec(String filename) {
        // Other runtime exceptions are not caught and propagate to the caller.
        try (InputStream in = new FileInputStream(filename)) {
            WcdmaEventFieldFactory factory = new WcdmaEventFieldFactory(in);
            // Stored and made current only after a full parse, so on failure the current
            // specification stays as it was.
            specifications.put(factory.getRevision(), factory);
            current = factory;
            return true;
        } catch (IOException | IllegalStateException e) {
            return false;
        }
    }

    /**
     * Makes the loaded specification of this revision the current one; without one the current
     * specification stays.
     */
    public void setCurrentWcdmaEventSpec(String revision) {
        // revision must not be null: ConcurrentHashMap rejects null keys with
        // NullPointerException.
        WcdmaEventFieldFactory factory = specifications.get(revision);
        if (factory != null) {
            current = factory;
        }
    }

    /**
     * Null until a specification has been loaded.
     */
    public WcdmaEventFieldFactory getCurrentWcdmaEventSpec() {
        return current;
    }

    /**
     * The built-in specification store of the node's translation library is not part of this
     * build, so specifications come only from loadWcdmaEventSpec.
     */
    public boolean isLtngInternalStorageAvailable() {
        return false;
    }
}
