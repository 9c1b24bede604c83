/*
 * Callbacks of InterfaceModelCache, which passes each model once it has loaded and been stored.
 */
package com.ericsson.jango.protocol.common.translation;

import com.ericsson.jango.protocol.common.translation.ifmodel.IfModel;

/**
 * Listener of the interface model cache.
 */
public interface InterfaceModelTranslationListener extends TranslationListener {

    void addInterfaceModel(IfModel ifModel);

    void setDefaultInterfaceModel(IfModel ifModel);

    void clearInterfaceModels();
}
