/*
 * Reads a repeat indicator element through a TVDissector and shows its value as text from
 * RepeatIndicatorDecoder. Each constructor builds its own dissector and decoder, and dissect only
 * delegates to it, so every instance is independent.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Dissects the repeat indicator information element.
 */

public class RepeatIndicatorDissector extends AbstractDissector {
    /**
     * Holds the same object as tv_dissector, seen through the IDissector interface that dissect
     * uses.
     */
    private final IDissector TV_DISSECTOR;
    private final FieldInfo RI_INFO;
    private final TVDissector tv_dissector;

    public RepeatIndicatorDissector() {
        RI_INFO = FieldUtility.createInfo("repeatIndicator", "string");
        // Passes 13 (0xD) as the tag argument, with 8 and 4 as the other two; the decoder attached
        // next maps codes 0 to 15.
        tv_dissector = new TVDissector(RI_INFO, 8, 13, 4);
        tv_dissector.setDecoder(new RepeatIndicatorDecoder());
        this.TV_DISSECTOR = tv_dissector;
    }

    /**
     * Same setup as the no-argument constructor except that the caller picks the field name, where
     * the other form always uses repeatIndicator.
     */
    public RepeatIndicatorDissector(String name) {
        RI_INFO = FieldUtility.createInfo(name, "string");
        tv_dissector = new TVDissector(RI_INFO, 8, 13, 4);
        tv_dissector.setDecoder(new RepeatIndicatorDecoder());
        this.TV_DISSECTOR = tv_dissector;
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        // Returns whatever the TVDissector returns, including its result when the element is
        // absent.
        return TV_DISSECTOR.dissect(layer, parent, context, data);
    }
}
