package com.ericsson.jango.protocol.common.translation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import org.w3c.dom.Document;

/**
 * Signal tables (GPB or ADX) by string list version.
 *
 * @param <T> the table type
 */
public class SignalTableCache<T> extends TranslationCache<TranslationListener> {

    private final Map<Long, T> tables = new ConcurrentHashMap<>();
    private final TranslationType type;
    private final Function<Document, T> parser;

    SignalTableCache(TranslationType type, Function<Document, T> parser) {
        this.type = type;
        this.parser = parser;
    }

    /**
     * Loads a signal table file for the given string list version and tells the listeners.
     *
     * @return false if the file could not be loaded (the listeners are told why)
     */
    public boolean loadFromStorage(String filename, String version) {
        try {
            // The version is parsed before the file is read. A version that is no decimal long
            // fails like an unreadable file: listeners are told and nothing is stored.
            tables.put(Long.parseLong(version), parser.apply(readXml(filename)));
        } catch (Exception e) {
            notifyFailed(type, version, e.toString());
            return false;
        }
        for (TranslationListener listener : getListeners()) {
            // Listeners get the file name and version text, not the parsed table.
            listener.loadFromStorage(filename, version);
        }
        return true;
    }

    public T get(long stringListVersion) {
        return tables.get(stringListVersion);
    }
}
