package com.ericsson.jango.protocol.common.translation;

import com.ericsson.jango.protocol.common.translation.ifmodel.IfModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Interface models by string list version (decimal text) or ADX translation id, plus a default
 * model for input without a string list version.
 */
public class InterfaceModelCache extends TranslationCache<InterfaceModelTranslationListener> {

    /**
     * Keys are text, and getADXIfModel looks up Long.toString(id). ADX versions must therefore be
     * plain decimal, e.g. "42" and never "042".
     */
    private final Map<String, IfModel> models = new ConcurrentHashMap<>();
    /**
     * Volatile, so readers see the latest default without locking. Null until
     * setDefaultInterfaceModel succeeds.
     */
    private volatile IfModel defaultModel;

    /**
     * Loads an interface model file for the given version (a string list version or an ADX
     * translation id, in decimal) and tells the listeners.
     *
     * @return false if the file could not be loaded (the listeners are told why)
     */
    public boolean addInterfaceModel(String filename, String version) {
        IfModel ifModel = load(filename, IfModel::new, TranslationType.IF_MODEL, version);
        if (ifModel == null) {
            return false;
        }
        // Adding the same version again replaces the earlier model.
        models.put(version, ifModel);
        for (InterfaceModelTranslationListener listener : getListeners()) {
            listener.addInterfaceModel(ifModel);
        }
        return true;
    }

    /**
     * Loads the interface model used for input that has no string list version, and tells the
     * listeners.
     *
     * @return false if the file could not be loaded (the listeners are told why)
     */
    public boolean setDefaultInterfaceModel(String filename) {
        IfModel ifModel = load(filename, IfModel::new, TranslationType.IF_MODEL, "default");
        if (ifModel == null) {
            return false;
        }
        defaultModel = ifModel;
        for (InterfaceModelTranslationListener listener : getListeners()) {
            listener.setDefaultInterfaceModel(ifModel);
        }
        return true;
    }

    /**
     * Null when no model was added for that exact text.
     */
    public IfModel getIfModel(String stringListVersion) {
        return models.get(stringListVersion);
    }

    public IfModel getADXIfModel(long translationId) {
        return models.get(Long.toString(translationId));
    }

    public IfModel getDefaultIfModel() {
        return defaultModel;
    }
}
