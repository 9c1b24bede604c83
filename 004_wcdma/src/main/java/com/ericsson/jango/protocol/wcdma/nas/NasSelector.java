/*
 * Accepts data only when it sits under a layer named "RRCUtran" or "RANAP" and carries message
 * info registered under `NasProtocol.NAME`.
 */
package com.ericsson.jango.protocol.wcdma.nas;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;

public class NasSelector implements ISelector {

    @Override
    public boolean isMatch(Layer layer, MessageContext context, IDataInfo dataInfo) {
        // Without a layer there is no name to compare, so the selector rejects it rather than
        // dereferencing null.
        if (layer == null) {
            return false;
        } else if (!"RRCUtran".equals(layer.getName())
                && !"RANAP".equals(layer.getName())) {
            return false;
        } else if (!dataInfo.hasMessageInfo(NasProtocol.NAME)) {
            return false;
        }
        return true;
    }
}
