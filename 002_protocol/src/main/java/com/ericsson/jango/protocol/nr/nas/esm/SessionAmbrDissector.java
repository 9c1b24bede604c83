/*
 * Dissects the session AMBR element into two bit-rate fields, downlink then uplink. Both are
 * decoded by BitRateDecoder through one static 24-bit field type. The parent dissector handles the
 * framing. One constructor gives an LV form with an 8-bit length, for when the element has no tag.
 * The other gives a TLV form with an 8-bit tag as well. dissectInternal then builds a root field
 * and adds the two 24-bit children in wire order, 48 bits or 6 octets of value in all.
 */
package com.ericsson.jango.protocol.nr.nas.esm;

import static com.ericsson.jango.core.util.FieldUtility.createInfo;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

class SessionAmbrDissector extends AbstractNasDissector {
    private static final IDecoder BIT_RATE_DECODER = new BitRateDecoder();
    private static final IFieldType SESSION_AMBR_FIELD_TYPE = FieldUtility.createType(24L, false);
    private static final int LENGTH_SECTION_SIZE = 8;
    private static final int IEI_SECTION_SIZE = 8;
    private final FieldInfo name;

    SessionAmbrDissector(FieldInfo name) {
        super(new LVDissector(name,LENGTH_SECTION_SIZE));
        this.name = name;
        // This sets the decoder on the static type shared by every instance. The same decoder
        // object is set each time, so repeated construction changes nothing.
        SESSION_AMBR_FIELD_TYPE.setDecoder(BIT_RATE_DECODER);
    }

    SessionAmbrDissector(FieldInfo name, int iei) {
        super(new TLVDissector(name, LENGTH_SECTION_SIZE,iei, IEI_SECTION_SIZE));
        this.name = name;
        SESSION_AMBR_FIELD_TYPE.setDecoder(BIT_RATE_DECODER);
    }


    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {

        final Field sessionAMBRField = createRootField(data, name);

        // Downlink comes first and uplink second, and both use the same 24-bit type.
        Field sessionAmbrDl = data.createField(createInfo("session_ambr_dl", "string"), SESSION_AMBR_FIELD_TYPE);
        sessionAMBRField.addChild(sessionAmbrDl);

        Field sessionAmbrUl = data.createField(createInfo("session_ambr_ul",  "string"), SESSION_AMBR_FIELD_TYPE);
        sessionAMBRField.addChild(sessionAmbrUl);

        return sessionAMBRField;
    }
}
