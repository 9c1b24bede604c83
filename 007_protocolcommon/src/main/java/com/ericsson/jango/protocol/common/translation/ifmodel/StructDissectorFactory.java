package com.ericsson.jango.protocol.common.translation.ifmodel;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.protocol.common.translation.TranslationFactory;

/**
 * Builds struct dissectors from the interface model of a string list version.
 */
public final class StructDissectorFactory {

    private static final StructDissectorFactory INSTANCE = new StructDissectorFactory();

    private StructDissectorFactory() {
    }

    public static StructDissectorFactory getInstance() {
        return INSTANCE;
    }

    /**
     * @return the dissector of the struct, or null if there is no interface model of that version
     *         or no such struct in it
     */
    public IDissector createStructDissectorFromName(String structName, long stringListVersion, String buildTarget) {
        // The cache is keyed by the version as a decimal string, the same form DecodeTrace passes
        // to addInterfaceModel: version 12 is looked up as "12".
        IfModel ifModel = TranslationFactory.getInterfaceModelCache().getIfModel(Long.toString(stringListVersion));
        if (ifModel == null) {
            return null;
        }
        // A new IfModelDissectorFactory is made for each call; this class holds nothing besides
        // the singleton.
        return new IfModelDissectorFactory(ifModel).createStructDissector(structName, buildTarget);
    }
}
