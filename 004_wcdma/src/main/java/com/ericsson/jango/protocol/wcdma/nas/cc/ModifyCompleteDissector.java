/*
 * Decodes a modify complete message. It runs a config-built header dissector, then bearer
 * capability, low layer compatibility and high layer compatibility dissectors, and last an
 * optional one-octet element. All of them read from the same data object in that order. Every
 * result is attached under the header field, which is returned.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;

/**
 * Implementation of modify complete message described in 3gpp 24.008. which is a
 * CC message.
 */
public class ModifyCompleteDissector extends AbstractDissector {

    /**
     * Assigned once in the static block, built by DissectorBuilder from the
     * modify-complete.cfg.xml config named with this class.
     */
    private static final IDissector HEADER_DISSECTOR;

    private static final IDissector BEARER_CAP_DISSECTOR =
    		new BearerCapabilityDissector("bearerCapability");
    
    private static final IDissector LOW_LAYER_COMP_DISSECTOR = new LowLayerCompatibilityDissector();
    private static final IDissector HIGH_LAYER_COMP_DISSECTOR = new HighLayerCompatibilityDissector();
    
    private static final FieldInfo REVERSE_CALL_SETUP_DIR_INFO = FieldUtility.createInfo("reverseCallSetupDir");
    /**
     * 8 bits, so the optional element is taken as one whole octet, identifier included.
     */
    private static final IFieldType REVERSE_CALL_SETUP_DIR_TYPE = FieldUtility.createType(8, false);

    static {
        HEADER_DISSECTOR =
                DissectorBuilder.createDissector(ModifyCompleteDissector.class, "modify-complete.cfg.xml");
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        // The header field becomes the parent of each later element, yet the dissectors below
        // still receive the outer parent argument.
        Field modifyComplete = HEADER_DISSECTOR.dissect(layer, parent, context, data);
        modifyComplete.addChild(BEARER_CAP_DISSECTOR.dissect(layer, parent, context, data));
        // LowLayerCompatibilityDissector returns null when its TLV dissector finds no element, and
        // that result goes to addChild as it is.
        modifyComplete.addChild(LOW_LAYER_COMP_DISSECTOR.dissect(layer, parent, context, data));
        modifyComplete.addChild(HIGH_LAYER_COMP_DISSECTOR.dissect(layer, parent, context, data));
        if (data.hasRemainingData()) {
        	// Peek next byte and check if is Reverse call set-up direction IE
            byte[] optional = new byte[1];
            // Copies the 8 bits at the current position into the buffer; the octet is consumed
            // only by the createField call below.
            data.get(optional, data.getCurrentPosition(), 8L);
            // Masking turns the signed byte into 0 to 255. Without it an octet of 0xA3 would read
            // as -93 and never equal 0xA3, which is 163.
            int iei = optional[0] & 0xFF;
            // Any other octet is left unread, and the message is returned without it.
            if (iei == 0xA3) {
            	modifyComplete.addChild(data.createField(REVERSE_CALL_SETUP_DIR_INFO, REVERSE_CALL_SETUP_DIR_TYPE));
            }
        }
        return modifyComplete;
    }
}
