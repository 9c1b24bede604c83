/*
 * Decodes the APN aggregate maximum bit rate element into readable downlink and uplink rates. A
 * generic TLV dissector first reads the element. Its value is then read as pairs of unsigned
 * bytes, with downlink always before uplink. The first pair gives a base rate, and an optional
 * second and third pair each refine the previous result through BitRateCalculator. The returned
 * field holds only two string children, not the raw TLV.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Represents the APN Aggregate Maximum Bit Rate Dissector
 */
public class ApnAggregateMaximumBitRateDissector extends AbstractDissector {
    private static final TLVDissector TLV_DISSECTOR = new TLVDissector(FieldUtility.createInfo("ApnAmbr"), 8, 0x5e,
            8);

    private static final FieldInfo APN_AMBR_INFO = FieldUtility.createInfo("apnAmbr");

    private static final FieldInfo APN_AMBR_DOWNLINK_INFO = FieldUtility.createInfo("ApnAmbrForDownlink", "int");

    private static final FieldInfo APN_AMBR_UPLINK_INFO = FieldUtility.createInfo("ApnAmbrForUplink", "int");

    private static final FieldInfo APN_AMBR_DOWNLINK_EXTENDED_INFO = FieldUtility.createInfo("ApnAmbrForDownlinkExtended", "int");

    private static final FieldInfo APN_AMBR_UPLINK_EXTENDED_INFO = FieldUtility.createInfo("ApnAmbrForUplinkExtended", "int");

    private static final FieldInfo APN_AMBR_DOWNLINK_EXTENDED2_INFO = FieldUtility.createInfo("ApnAmbrForDownlinkExtended2", "int");

    private static final FieldInfo APN_AMBR_UPLINK_EXTENDED2_INFO = FieldUtility.createInfo("ApnAmbrForUplinkExtended2", "int");

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field tlvField = TLV_DISSECTOR.dissect(layer, parent, context, data);
        // A null from the TLV dissector stops decoding here, and null is handed back to the
        // caller.
        if (tlvField == null) {
            return null;
        }

        // The reads below run on a data object built from the TLV field, so hasRemainingData
        // reflects that element's value rather than the rest of the message.
        IDataInfo tlvData = data.create(tlvField);
        return internalDissect(tlvData);
    }

    private Field internalDissect(IDataInfo tlvData) {
        Field apnMaximumBitRate = createRootField(tlvData, APN_AMBR_INFO);

        BitRate downlink;
        BitRate uplink;

        // The read order is fixed: one byte for downlink, then one byte for uplink, and each is
        // converted separately.
        downlink = BitRateCalculator.calculate(tlvData.createField(APN_AMBR_DOWNLINK_INFO, FieldTypeRegistry.U8));
        uplink = BitRateCalculator.calculate(tlvData.createField(APN_AMBR_UPLINK_INFO, FieldTypeRegistry.U8));

        // For example, a 2-byte value yields only the base rates, 4 bytes add the extended pair,
        // and 6 bytes add the double-extended pair. Each stage is fed the rate from the stage
        // before it.
        if (tlvData.hasRemainingData()) {
            downlink = BitRateCalculator.calculateExtended(
                    tlvData.createField(APN_AMBR_DOWNLINK_EXTENDED_INFO, FieldTypeRegistry.U8), downlink);
            uplink = BitRateCalculator.calculateExtended(
                    tlvData.createField(APN_AMBR_UPLINK_EXTENDED_INFO, FieldTypeRegistry.U8), uplink);
        }

        if (tlvData.hasRemainingData()) {
            downlink = BitRateCalculator.calculateDoubleExtended(
                    tlvData.createField(APN_AMBR_DOWNLINK_EXTENDED2_INFO, FieldTypeRegistry.U8), downlink);

            uplink = BitRateCalculator.calculateDoubleExtended(
                    tlvData.createField(APN_AMBR_UPLINK_EXTENDED2_INFO, FieldTypeRegistry.U8), uplink);
        }

        // Only the final rates are exposed, as the toString of each BitRate, under the fixed names
        // "downlink" and "uplink".
        apnMaximumBitRate.addChild(FieldUtility.createStringField("downlink", downlink.toString()));
        apnMaximumBitRate.addChild(FieldUtility.createStringField("uplink", uplink.toString()));
        return apnMaximumBitRate;
    }
}
