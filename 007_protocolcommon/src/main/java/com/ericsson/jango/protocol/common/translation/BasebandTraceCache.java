package com.ericsson.jango.protocol.common.translation;

import com.ericsson.jango.protocol.common.translation.basebandtracespecification.TranslationMap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Baseband trace specifications by string list version (or ADX translation id).
 */
public class BasebandTraceCache extends TranslationCache<BasebandTraceTranslationListener> {

    /**
     * Concurrent, so lookups may run while specifications are added. Adding a version again
     * replaces its map.
     */
    private final Map<Long, TranslationMap> specifications = new ConcurrentHashMap<>();

    /**
     * Loads a baseband trace specification file for the given version and tells the listeners.
     *
     * @return false if the file could not be loaded (the listeners are told why)
     */
    public boolean addBasebandTraceSpecification(String filename, long version) {
        TranslationMap specification = load(filename, TranslationMap::new, TranslationType.BASEBAND_TRACE_SPECIFICATION,
                Long.toString(version));
        if (specification == null) {
            return false;
        }
        // Stored before the listeners are told, so a listener calling get(version) sees the new
        // specification.
        specifications.put(version, specification);
        for (BasebandTraceTranslationListener listener : getListeners()) {
            listener.addBasebandTraceSpecification(filename, version);
        }
        return true;
    }

    /**
     * @return the specification of the version, or null
     */
    public TranslationMap get(long version) {
        return specifications.get(version);
    }
}
