/*
 * Decodes a PDU indications TLV into a pduIndications field by reading 4 spare bits, then a 3-bit
 * PDU type extension, then a 1-bit ack. The constructor decides which of the two values become
 * child fields and which decoder names the extension. Hidden values are still skipped so that the
 * position stays in step. dissect first narrows the data to the TLV's bytes, and then the
 * bit-level reads run on that narrowed data.
 */
package com.ericsson.jango.protocol.lte.rim.message;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class RimPduIndications extends AbstractDissector {

    /**
     * Widths in bits; together with the four spare bits they add up to 4 + 3 + 1 = 8 bits.
     */
    private static final int LENGTH_ACK = 1;
    private static final int LENGTH_PDU_EXTENSION_TYPE = 3;

    private static final TLVDissector PDU_INDICATIONS_DISSECTOR = new TLVDissector(FieldUtility.createInfo("PduIndications"), 8, 0x4F, 8,
            0x7F);

    private static final FieldInfo PDU_INDICATIONS = FieldUtility.createInfo("pduIndications");
    private static final FieldInfo ACK_INFO = FieldUtility.createInfo("ack", "string");
    /**
     * Shared by all instances, so its decoder is set once in the static block.
     */
    private static final IFieldType ACK_TYPE = FieldUtility.createType(LENGTH_ACK, false);

    private static final FieldInfo PDU_TYPE_EXTENSION_INFO = FieldUtility.createInfo("pduTypeExtension", "string");
    /**
     * Kept per instance rather than static because each constructor sets its own decoder on it; a
     * shared type would keep only the last decoder set.
     */
    private final IFieldType pduTypeExtensionType = FieldUtility.createType(LENGTH_PDU_EXTENSION_TYPE, false);

    static {
        ACK_TYPE.setDecoder(new AckDecoder());
    }

    private final boolean showAck;
    private final boolean showPduTypeExtension;


    public RimPduIndications(final boolean showAck, final boolean showPduTypeExtension, final IDecoder pduTypeExtensionDecoder) {
        super();
        this.showAck = showAck;
        this.showPduTypeExtension = showPduTypeExtension;
        this.pduTypeExtensionType.setDecoder(pduTypeExtensionDecoder);
    }

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        final Field field = PDU_INDICATIONS_DISSECTOR.dissect(layer, parent, context, data);
        final IDataInfo pduIndicationsData = data.create(field);
        // The layer, parent and context are not passed on; the result is built only from the
        // narrowed data.
        return this.dissectInternal(pduIndicationsData);
    }

    private Field dissectInternal(final IDataInfo pduIndicationsData) {
        final Field pduIndications = createRootField(pduIndicationsData, PDU_INDICATIONS);
        pduIndicationsData.movePosition(4); // skip spare bits

        // The extension comes before the ack, so when the extension is hidden its three bits are
        // still skipped to keep the ack aligned.
        if (this.showPduTypeExtension) {
            pduIndications.addChild(pduIndicationsData.createField(PDU_TYPE_EXTENSION_INFO, this.pduTypeExtensionType));
        } else {
            pduIndicationsData.movePosition(LENGTH_PDU_EXTENSION_TYPE);
        }

        // The ack is the last bit; skipping it when it is hidden leaves the position at the end of
        // the 8 bits in both branches.
        if (this.showAck) {
            pduIndications.addChild(pduIndicationsData.createField(ACK_INFO, ACK_TYPE));
        } else {
            pduIndicationsData.movePosition(LENGTH_ACK);
        }

        return pduIndications;
    }
}
