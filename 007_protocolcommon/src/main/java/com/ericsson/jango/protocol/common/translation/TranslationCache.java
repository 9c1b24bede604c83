package com.ericsson.jango.protocol.common.translation;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Base of the translation caches: holds the listeners and reads the XML translation files.
 *
 * @param <L> the listener type of the cache
 */
public abstract class TranslationCache<L extends TranslationListener> {

    /**
     * Copy-on-write, so listeners can be added while a notification iterates, and that iteration
     * sees a snapshot.
     */
    private final List<L> listeners = new CopyOnWriteArrayList<>();

    public void addListener(L listener) {
        listeners.add(listener);
    }

    protected List<L> getListeners() {
        return listeners;
    }

    /**
     * Tells every listener that loading a file of the given type and version failed.
     */
    protected void notifyFailed(TranslationType type, String version, String message) {
        for (L listener : listeners) {
            listener.loadFromStorageFailed(type, version, message);
        }
    }

    /**
     * Reads an XML translation file with the parser.
     *
     * @return null if the file could not be read or parsed (the listeners are told why)
     */
    protected <T> T load(String filename, Function<Document, T> parser, TranslationType type, String version) {
        try {
            // Any exception, including one thrown by the parser, gives null and a failure notice
            // carrying e.toString().
            return parser.apply(readXml(filename));
        } catch (Exception e) {
            notifyFailed(type, version, e.toString());
            return null;
        }
    }

    /**
     * Parses an XML translation file.
     *
     * @throws Exception if the file cannot be read or parsed
     */
    protected static Document readXml(String filename) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Any file with a DOCTYPE fails to parse, so no DTD or external entity is loaded. If the
        // parser lacks this feature, setFeature throws and load reports the failure.
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return factory.newDocumentBuilder().parse(new File(filename));
    }
}
