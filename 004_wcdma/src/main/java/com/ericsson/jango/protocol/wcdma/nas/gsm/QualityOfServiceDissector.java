/*
 * Decodes a quality-of-service element into a tree of fields. First dissect has a TLV dissector
 * cut the element out of the message, then internalDissect reads its contents in a fixed order and
 * adds one child per subfield. Each subfield's decoder depends on the "direction" value in the
 * message context: the UL variant when it equals "UL", the DL variant otherwise. internalDissect2
 * runs only when data remains after the first three groups, and reads later optional groups while
 * data lasts. Bit rates are not added as they are read; BitRateCalculator combines the base and
 * extended octets and the four results are appended as string fields at the end.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

public class QualityOfServiceDissector extends AbstractDissector {

    /**
     * Context key that is looked up again for every subfield; only a value equal to UPLINK selects
     * the UL decoders, and an absent or other value falls to DL.
     */
    private static final String DIRECTION = "direction";

    private static final String UPLINK = "UL";

    /**
     * These four names serve twice: for the int infos that read the raw rate octets, and for the
     * string fields that carry the computed rates.
     */
    private static final String GUARANTEED_BIT_RATE_FOR_DOWNLINK = "guaranteedBitRateForDownlink";

    private static final String GUARANTEED_BIT_RATE_FOR_UPLINK = "guaranteedBitRateForUplink";

    private static final String MAXIMUM_BIT_RATE_FOR_DOWNLINK = "maximumBitRateForDownlink";

    private static final String MAXIMUM_BIT_RATE_FOR_UPLINK = "maximumBitRateForUplink";

    private static final FieldInfo DELAY_CLASS_INFO = FieldUtility.createInfo("delayClass", "string");

    private static final FieldInfo RELIABILITY_CLASS_INFO = FieldUtility.createInfo("reliabilityClass", "string");

    private static final FieldInfo PEAK_THROUGHPUT_INFO = FieldUtility.createInfo("peakThroughput", "string");

    private static final FieldInfo PRECEDENCE_CLASS_INFO = FieldUtility.createInfo("precedenceClass", "string");

    private static final FieldInfo MEAN_THROUGHPUT_INFO = FieldUtility.createInfo("meanThroughput", "string");

    private static final FieldInfo TRAFFIC_CLASS_INFO = FieldUtility.createInfo("trafficClass", "string");

    private static final FieldInfo DELIVERY_ORDER_INFO = FieldUtility.createInfo("deliverOrder", "string");

    private static final FieldInfo DELIVERY_OF_ERRONEOUS_SDU_INFO = FieldUtility.createInfo("deliveryOfErroneousSdu", "string");

    private static final FieldInfo MAXIMUM_SDU_SIZE_INFO = FieldUtility.createInfo("maximumSduSize", "string");

    /**
     * Raw-octet info; the field built from it is passed only to BitRateCalculator and is not
     * attached to qos.
     */
    private static final FieldInfo MAXIMUM_BIT_RATE_FOR_UPLINK_INFO = FieldUtility.createInfo(MAXIMUM_BIT_RATE_FOR_UPLINK, "int");

    private static final FieldInfo MAXIMUM_BIT_RATE_FOR_DOWNLINK_INFO = FieldUtility.createInfo(MAXIMUM_BIT_RATE_FOR_DOWNLINK, "int");

    private static final FieldInfo RESIDUAL_BER_INFO = FieldUtility.createInfo("residualBer", "string");

    private static final FieldInfo SDU_ERROR_RATIO_INFO = FieldUtility.createInfo("sduErrorRatio", "string");

    private static final FieldInfo TRANSFER_DELAY_INFO = FieldUtility.createInfo("transferDelay", "string");

    private static final FieldInfo TRAFFIC_HANDLING_PRIORITY_INFO = FieldUtility.createInfo("trafficHandlingPriority", "string");

    private static final FieldInfo GUARANTEED_BIT_RATE_FOR_UPLINK_INFO = FieldUtility.createInfo(GUARANTEED_BIT_RATE_FOR_UPLINK, "int");

    private static final FieldInfo GUARANTEED_BIT_RATE_FOR_DOWNLINK_INFO = FieldUtility.createInfo(GUARANTEED_BIT_RATE_FOR_DOWNLINK, "int");

    private static final FieldInfo SIGNALLING_INDICATION_INFO = FieldUtility.createInfo("signallingIndication", "string");

    private static final FieldInfo SOURCE_STATISTICS_DESCRIPTOR_INFO = FieldUtility.createInfo("sourceStatisticsDescriptor", "string");

    /**
     * Extended-octet infos, read only when data still remains after the earlier groups.
     */
    private static final FieldInfo MAXIMUM_BIT_RATE_FOR_DOWNLINK_EXTENDED_INFO = FieldUtility.createInfo("maximumBitRateForDownlinkExtended",
            "int");

    private static final FieldInfo GUARANTEED_BIT_RATE_FOR_DOWNLINK_EXTENDED_INFO = FieldUtility.createInfo(
            "guaranteedBitRateForDownlinkExtended", "int");

    private static final FieldInfo MAXIMUM_BIT_RATE_FOR_UPLINK_EXTENDED_INFO = FieldUtility.createInfo("maximumBitRateForUplinkExtended", "int");

    private static final FieldInfo GUARANTEED_BIT_RATE_FOR_UPLINK_EXTENDED_INFO = FieldUtility.createInfo("guaranteedBitRateForUplinkExtended",
            "int");

    /**
     * Cuts the element out of the message before its contents are decoded.
     */
    private final IDissector tlvDissector;

    /**
     * Name info for the root field that all decoded subfields hang under.
     */
    private final FieldInfo name;

    /**
     * Passes iei and 8 to the TLV dissector, where the other constructor passes 0 and 0 in those
     * slots.
     */
    public QualityOfServiceDissector(String name, int iei) {
        tlvDissector = new TLVDissector(FieldUtility.createInfo(name), 8, iei, 8);
        this.name = FieldUtility.createInfo(name);
    }

    public QualityOfServiceDissector(String name) {
        tlvDissector = new TLVDissector(FieldUtility.createInfo(name), 8, 0, 0);
        this.name = FieldUtility.createInfo(name);
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {

        // When the TLV dissector returns null, that null is returned and nothing further is read.
        Field tlv = tlvDissector.dissect(layer, parent, context, data);
        if (tlv == null) {
            return null;
        }
        // Subfields are read from the data created from the TLV field, not from the outer data.
        IDataInfo tlvData = data.create(tlv);
        return internalDissect(tlvData, context);
    }

    /**
     * The reads happen in sequence, so these steps must keep their order. Skips and widths form
     * groups of 8: 2+3+3, then 4+1+3, then 3+5.
     */
    private Field internalDissect(IDataInfo tlvData, MessageContext context) {
        Field qos = createRootField(tlvData, name);

        tlvData.movePosition(2);
        final IFieldType DELAY_CLASS_TYPE = FieldUtility.createType(3, false);
        // UPLINK.equals keeps a null direction from throwing and sends it to the DL decoder.
        if (UPLINK.equals(context.get(DIRECTION))) {
            DELAY_CLASS_TYPE.setDecoder(new ULDelayclassDecoder());
        } else {
            DELAY_CLASS_TYPE.setDecoder(new DLDelayclassDecoder());
        }
        qos.addChild(tlvData.createField(DELAY_CLASS_INFO, DELAY_CLASS_TYPE));

        final IFieldType RELIABILITY_CLASS_TYPE = FieldUtility.createType(3, false);
        if (UPLINK.equals(context.get(DIRECTION))) {
            RELIABILITY_CLASS_TYPE.setDecoder(new ULReliabilityclassDecoder());
        } else {
            RELIABILITY_CLASS_TYPE.setDecoder(new DLReliabilityclassDecoder());
        }
        qos.addChild(tlvData.createField(RELIABILITY_CLASS_INFO, RELIABILITY_CLASS_TYPE));

        final IFieldType PEAK_THROUGHPUT_TYPE = FieldUtility.createType(4, false);
        if (UPLINK.equals(context.get(DIRECTION))) {
            PEAK_THROUGHPUT_TYPE.setDecoder(new ULPeakThroughputDecoder());
        } else {
            PEAK_THROUGHPUT_TYPE.setDecoder(new DLPeakThroughputDecoder());
        }
        qos.addChild(tlvData.createField(PEAK_THROUGHPUT_INFO, PEAK_THROUGHPUT_TYPE));

        // Skips 1 between peak throughput (4) and precedence class (3), which completes the second
        // group of 8.
        tlvData.movePosition(1);
        final IFieldType PRECEDENCE_CLASS_TYPE = FieldUtility.createType(3, false);
        if (UPLINK.equals(context.get(DIRECTION))) {
            PRECEDENCE_CLASS_TYPE.setDecoder(new ULPrecedenceClassDecoder());
        } else {
            PRECEDENCE_CLASS_TYPE.setDecoder(new DLPrecedenceClassDecoder());
        }
        qos.addChild(tlvData.createField(PRECEDENCE_CLASS_INFO, PRECEDENCE_CLASS_TYPE));

        // Skips 3 so that the 5-wide mean throughput closes the third group of 8.
        tlvData.movePosition(3);

        final IFieldType MEAN_THROUGHPUT_TYPE = FieldUtility.createType(5, false);
        if (UPLINK.equals(context.get(DIRECTION))) {
            MEAN_THROUGHPUT_TYPE.setDecoder(new ULMeanThroughputDecoder());
        } else {
            MEAN_THROUGHPUT_TYPE.setDecoder(new DLMeanThroughputDecoder());
        }
        qos.addChild(tlvData.createField(MEAN_THROUGHPUT_INFO, MEAN_THROUGHPUT_TYPE));

        // Only the first three groups are required. Without more data the result holds just the
        // five fields above and no bit rate strings.
        if (tlvData.hasRemainingData()) {
            internalDissect2(tlvData, qos, context);
        }
        return qos;
    }

    /**
     * Reads groups of 8 in this order: traffic class 3 + delivery order 2 + erroneous SDU 3;
     * maximum SDU size 8; UL then DL maximum rate; residual BER 4 + SDU error ratio 4; transfer
     * delay 6 + priority 2; UL then DL guaranteed rate.
     */
    private void internalDissect2(IDataInfo tlvData, Field qos, MessageContext context) {
        final IFieldType TRAFFIC_CLASS_TYPE = FieldUtility.createType(3, false);
        if (UPLINK.equals(context.get(DIRECTION))) {
            TRAFFIC_CLASS_TYPE.setDecoder(new ULTrafficClassDecoder());
        } else {
            TRAFFIC_CLASS_TYPE.setDecoder(new DLTrafficClassDecoder());
        }
        qos.addChild(tlvData.createField(TRAFFIC_CLASS_INFO, TRAFFIC_CLASS_TYPE));

        final IFieldType DELIVERY_ORDER_TYPE = FieldUtility.createType(2, false);
        if (UPLINK.equals(context.get(DIRECTION))) {
            DELIVERY_ORDER_TYPE.setDecoder(new ULDeliveryOrderDecoder());
        } else {
            DELIVERY_ORDER_TYPE.setDecoder(new DLDeliveryOrderDecoder());
        }
        qos.addChild(tlvData.createField(DELIVERY_ORDER_INFO, DELIVERY_ORDER_TYPE));

        final IFieldType DELIVERY_OF_ERRONEOUS_SDU_TYPE = FieldUtility.createType(3, false);
        if (UPLINK.equals(context.get(DIRECTION))) {
            DELIVERY_OF_ERRONEOUS_SDU_TYPE.setDecoder(new ULDeliveryOfErroneousSDUsDecoder());
        } else {
            DELIVERY_OF_ERRONEOUS_SDU_TYPE.setDecoder(new DLDeliveryOfErroneousSDUsDecoder());
        }
        qos.addChild(tlvData.createField(DELIVERY_OF_ERRONEOUS_SDU_INFO, DELIVERY_OF_ERRONEOUS_SDU_TYPE));

        final IFieldType MAXIMUM_SDU_SIZE_TYPE = FieldUtility.createType(8, false);
        if (UPLINK.equals(context.get(DIRECTION))) {
            MAXIMUM_SDU_SIZE_TYPE.setDecoder(new ULMaximumSDUSizeDecoder());
        } else {
            MAXIMUM_SDU_SIZE_TYPE.setDecoder(new DLMaximumSDUSizeDecoder());
        }
        qos.addChild(tlvData.createField(MAXIMUM_SDU_SIZE_INFO, MAXIMUM_SDU_SIZE_TYPE));

        // Both raw U8 fields go straight to BitRateCalculator and are not added to qos; only the
        // strings appended at the end show these rates.
        BitRate ulMaxBitrate = BitRateCalculator.calculate(tlvData.createField(MAXIMUM_BIT_RATE_FOR_UPLINK_INFO, FieldTypeRegistry.U8));
        BitRate dlMaxBitrate = BitRateCalculator.calculate(tlvData.createField(MAXIMUM_BIT_RATE_FOR_DOWNLINK_INFO, FieldTypeRegistry.U8));

        final IFieldType RESIDUAL_BER_TYPE = FieldUtility.createType(4, false);
        if (UPLINK.equals(context.get(DIRECTION))) {
            RESIDUAL_BER_TYPE.setDecoder(new ULResidualBERDecoder());
        } else {
            RESIDUAL_BER_TYPE.setDecoder(new DLResidualBERDecoder());
        }
        qos.addChild(tlvData.createField(RESIDUAL_BER_INFO, RESIDUAL_BER_TYPE));

        final IFieldType SDU_ERROR_RATIO_TYPE = FieldUtility.createType(4, false);
        if (UPLINK.equals(context.get(DIRECTION))) {
            SDU_ERROR_RATIO_TYPE.setDecoder(new ULSDUErrorRatioDecoder());
        } else {
            SDU_ERROR_RATIO_TYPE.setDecoder(new DLSDUErrorRatioDecoder());
        }
        qos.addChild(tlvData.createField(SDU_ERROR_RATIO_INFO, SDU_ERROR_RATIO_TYPE));

        final IFieldType TRANSFER_DELAY_TYPE = FieldUtility.createType(6, false);
        if (UPLINK.equals(context.get(DIRECTION))) {
            TRANSFER_DELAY_TYPE.setDecoder(new ULTransferDelayDecoder());
        } else {
            TRANSFER_DELAY_TYPE.setDecoder(new DLTransferDelayDecoder());
        }
        qos.addChild(tlvData.createField(TRANSFER_DELAY_INFO, TRANSFER_DELAY_TYPE));

        final IFieldType TRAFFIC_HANDLING_PRIORITY_TYPE = FieldUtility.createType(2, false);
        if (UPLINK.equals(context.get(DIRECTION))) {
            TRAFFIC_HANDLING_PRIORITY_TYPE.setDecoder(new ULTrafficHandlingPriorityDecoder());
        } else {
            TRAFFIC_HANDLING_PRIORITY_TYPE.setDecoder(new DLTrafficHandlingPriorityDecoder());
        }
        qos.addChild(tlvData.createField(TRAFFIC_HANDLING_PRIORITY_INFO, TRAFFIC_HANDLING_PRIORITY_TYPE));

        // In the data, UL comes before DL for both the maximum and the guaranteed rates, while the
        // strings at the end list DL first.
        BitRate ulGuaranteedBitrate = BitRateCalculator.calculate(tlvData.createField(GUARANTEED_BIT_RATE_FOR_UPLINK_INFO, FieldTypeRegistry.U8));
        BitRate dlGuaranteedBitrate = BitRateCalculator
                .calculate(tlvData.createField(GUARANTEED_BIT_RATE_FOR_DOWNLINK_INFO, FieldTypeRegistry.U8));

        // Optional group: skip 3, signalling indication 1, source statistics descriptor 4, again 8
        // in total. Signalling indication has a single decoder whatever the direction.
        if (tlvData.hasRemainingData()) {
            tlvData.movePosition(3);
            final IFieldType SIGNALLING_INDICATION_TYPE = FieldUtility.createType(1, false);
            SIGNALLING_INDICATION_TYPE.setDecoder(new SignallingIndicationDecoder());
            qos.addChild(tlvData.createField(SIGNALLING_INDICATION_INFO, SIGNALLING_INDICATION_TYPE));

            final IFieldType SOURCE_STATISTICS_DESCRIPTOR_TYPE = FieldUtility.createType(4, false);
            if (UPLINK.equals(context.get(DIRECTION))) {
                SOURCE_STATISTICS_DESCRIPTOR_TYPE.setDecoder(new ULSourceStatisticsDescriptorDecoder());
            } else {
                SOURCE_STATISTICS_DESCRIPTOR_TYPE.setDecoder(new DLSourceStatisticsDescriptorDecoder());
            }
            qos.addChild(tlvData.createField(SOURCE_STATISTICS_DESCRIPTOR_INFO, SOURCE_STATISTICS_DESCRIPTOR_TYPE));
        }

        // Extended DL octets refine the base DL rates through calculateExtended. If data ends
        // here, the base values read above are kept.
        if (tlvData.hasRemainingData()) {
            dlMaxBitrate = BitRateCalculator.calculateExtended(tlvData.createField(MAXIMUM_BIT_RATE_FOR_DOWNLINK_EXTENDED_INFO, FieldTypeRegistry.U8),
                    dlMaxBitrate);
            dlGuaranteedBitrate = BitRateCalculator.calculateExtended(
                    tlvData.createField(GUARANTEED_BIT_RATE_FOR_DOWNLINK_EXTENDED_INFO, FieldTypeRegistry.U8), dlGuaranteedBitrate);
        }
        // UL extended octets come after the DL ones, so they are read only when data remains after
        // both DL extended fields.
        if (tlvData.hasRemainingData()) {
            ulMaxBitrate = BitRateCalculator.calculateExtended(tlvData.createField(MAXIMUM_BIT_RATE_FOR_UPLINK_EXTENDED_INFO, FieldTypeRegistry.U8),
                    ulMaxBitrate);
            ulGuaranteedBitrate = BitRateCalculator.calculateExtended(
                    tlvData.createField(GUARANTEED_BIT_RATE_FOR_UPLINK_EXTENDED_INFO, FieldTypeRegistry.U8), ulGuaranteedBitrate);
        }

        // Results are added last, DL before UL and maximum before guaranteed, as string fields
        // built from BitRate.toString.
        qos.addChild(FieldUtility.createStringField(MAXIMUM_BIT_RATE_FOR_DOWNLINK, dlMaxBitrate.toString()));
        qos.addChild(FieldUtility.createStringField(GUARANTEED_BIT_RATE_FOR_DOWNLINK, dlGuaranteedBitrate.toString()));
        qos.addChild(FieldUtility.createStringField(MAXIMUM_BIT_RATE_FOR_UPLINK, ulMaxBitrate.toString()));
        qos.addChild(FieldUtility.createStringField(GUARANTEED_BIT_RATE_FOR_UPLINK, ulGuaranteedBitrate.toString()));

    }

}
