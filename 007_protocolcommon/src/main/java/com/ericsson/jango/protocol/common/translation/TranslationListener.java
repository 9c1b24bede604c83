package com.ericsson.jango.protocol.common.translation;

import com.ericsson.translation.shared.TranslationFile;

/**
 * Callbacks common to every translation cache: a translation file was loaded, or failed to load.
 */
public interface TranslationListener {

    void loadFromStorage(String filename, String version);

    void loadFromStorage(String filename, TranslationFile translationFile);

    /**
     * The overloads with a message carry the reason; those with a TranslationFile name the file
     * instead of only the version.
     */
    void loadFromStorageFailed(TranslationType type, String version);

    void loadFromStorageFailed(TranslationType type, String version, String message);

    void loadFromStorageFailed(TranslationType type, TranslationFile translationFile);

    void loadFromStorageFailed(TranslationType type, TranslationFile translationFile, String message);
}
