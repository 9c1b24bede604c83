/*
 * Decides whether NAS should be dissected on top of a given layer. For one of four listed layer
 * names, it matches when the data carries "NAS" message info. For the "Wavejudge" layer it looks
 * inside the layer's fields instead. Every other layer name gives false.
 */
package com.ericsson.jango.protocol.lte.nas;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;

public class NasSelector implements ISelector {

    @Override
    public boolean isMatch(Layer layer, MessageContext context, IDataInfo info) {
        // A listed layer without "NAS" message info falls through to the final false.
        if ("RRC".equals(layer.getName()) || "RRCVerizon".equals(layer.getName()) || "S1AP".equals(layer.getName()) || "X2AP".equals(layer.getName())) {
            if (info.hasMessageInfo("NAS")) {
                return true;
            }
        } else if ("Wavejudge".equals(layer.getName())) {

            return handleWavejudge(layer);
        }
        return false;
    }

    private boolean handleWavejudge(Layer layer) {
        Field wavejudgeData = layer.getField("wavejudgeData");
        if (wavejudgeData != null) {
            Field wavejudgeDataLayer = wavejudgeData.getField("layer");
            // Matches only when the "layer" child of wavejudgeData has the int value 5. A layer
            // lacking wavejudgeData returns false.
            if (wavejudgeDataLayer.getValue(int.class) == 5) {
                return true;
            }
        }
        return false;
    }

}
