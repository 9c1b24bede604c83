/*
 * Decodes a TLV-framed quality-of-service element into a tree of fields. dissect first runs the
 * TLV dissector and, if it matched, builds tlvData from that TLV, from which internalDissect reads
 * three octets of class and throughput fields. When more data follows, internalDissect2 reads the
 * rest. It feeds the raw bit-rate octets through BitRateCalculator instead of adding them as
 * children, and finally appends the four combined bit rates as string fields. All reads share one
 * position in tlvData, so the order of the createField and movePosition calls is the wire layout.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

public class QualityOfServiceDissector extends AbstractDissector {

    /**
     * These are the names of the string children added at the end. They match the names of the raw
     * bit-rate FieldInfos, which are never added to the tree, so each bit rate appears only once,
     * as text.
     */
    private static final String GUARANTEED_BIT_RATE_FOR_DOWNLINK = "guaranteedBitRateForDownlink";
    private static final String GUARANTEED_BIT_RATE_FOR_UPLINK = "guaranteedBitRateForUplink";
    private static final String MAXIMUM_BIT_RATE_FOR_DOWNLINK = "maximumBitRateForDownlink";
    private static final String MAXIMUM_BIT_RATE_FOR_UPLINK = "maximumBitRateForUplink";

    private static final FieldInfo DELAY_CLASS_INFO = FieldUtility.createInfo("delayClass", "int");
    private static final FieldInfo RELIABILITY_CLASS_INFO = FieldUtility.createInfo("reliabilityClass", "int");
    private static final FieldInfo PEAK_THROUGHPUT_INFO = FieldUtility.createInfo("peakThroughput", "int");
    private static final FieldInfo PRECEDENCE_CLASS_INFO = FieldUtility.createInfo("precedenceClass", "int");
    private static final FieldInfo MEAN_THROUGHPUT_INFO = FieldUtility.createInfo("meanThroughput", "int");
    private static final FieldInfo TRAFFIC_CLASS_INFO = FieldUtility.createInfo("trafficClass", "int");
    private static final FieldInfo DELIVERY_ORDER_INFO = FieldUtility.createInfo("deliverOrder", "int");
    private static final FieldInfo DELIVERY_OF_ERRONEOUS_SDU_INFO = FieldUtility.createInfo("deliveryOfErroneousSdu", "int");
    private static final FieldInfo MAXIMUM_SDU_SIZE_INFO = FieldUtility.createInfo("maximumSduSize", "int");
    private static final FieldInfo MAXIMUM_BIT_RATE_FOR_UPLINK_INFO = FieldUtility.createInfo("maximumBitRateForUplink", "int");
    private static final FieldInfo MAXIMUM_BIT_RATE_FOR_DOWNLINK_INFO = FieldUtility.createInfo("maximumBitRateForDownlink", "int");
    private static final FieldInfo RESIDUAL_BER_INFO = FieldUtility.createInfo("residualBer", "int");
    private static final FieldInfo SDU_ERROR_RATIO_INFO = FieldUtility.createInfo("sduErrorRatio", "int");
    private static final FieldInfo TRANSFER_DELAY_INFO = FieldUtility.createInfo("transferDelay", "int");
    private static final FieldInfo TRAFFIC_HANDLING_PRIORITY_INFO = FieldUtility.createInfo("trafficHandlingPriority", "int");
    private static final FieldInfo GUARANTEED_BIT_RATE_FOR_UPLINK_INFO = FieldUtility.createInfo("guaranteedBitRateForUplink", "int");
    private static final FieldInfo GUARANTEED_BIT_RATE_FOR_DOWNLINK_INFO = FieldUtility.createInfo("guaranteedBitRateForDownlink", "int");
    private static final FieldInfo SIGNALLING_INDICATION_INFO = FieldUtility.createInfo("signallingIndication", "int");
    private static final FieldInfo SOURCE_STATISTICS_DESCRIPTOR_INFO = FieldUtility.createInfo("sourceStatisticsDescriptor", "int");
    private static final FieldInfo MAXIMUM_BIT_RATE_FOR_DOWNLINK_EXTENDED_INFO = FieldUtility.createInfo("maximumBitRateForDownlinkExtended", "int");
    private static final FieldInfo GUARANTEED_BIT_RATE_FOR_DOWNLINK_EXTENDED_INFO = FieldUtility.createInfo("guaranteedBitRateForDownlinkExtended", "int");
    private static final FieldInfo MAXIMUM_BIT_RATE_FOR_UPLINK_EXTENDED_INFO = FieldUtility.createInfo("maximumBitRateForUplinkExtended", "int");
    private static final FieldInfo GUARANTEED_BIT_RATE_FOR_UPLINK_EXTENDED_INFO = FieldUtility.createInfo("guaranteedBitRateForUplinkExtended", "int");

    /**
     * tlvDissector finds the element by iei; name is a separate FieldInfo with the same text, used
     * for the root field of the decoded value.
     */
    private final IDissector tlvDissector;
    private final FieldInfo name;

    /**
     * Create TLVDissector for QoSDissector with given iei
     * 
     * @param iei The id of TLVDissector
     * @param name The name of the field
     */
    public QualityOfServiceDissector(String name, int iei) {
        this.tlvDissector = new TLVDissector(FieldUtility.createInfo(name), 8, iei, 8);
        this.name = FieldUtility.createInfo(name);
    }

    /**
     * dissect the bits and put every field into a new root field as its children
     */
    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field tlv = tlvDissector.dissect(layer, parent, context, data);
        // A null TLV result is passed straight up, and nothing more is read from data.
        if (null == tlv) {
            return null;
        }
        // All reads below go through tlvData, created from the matched TLV field, not through data
        // itself.
        IDataInfo tlvData = data.create(tlv);
        return internalDissect(tlvData);
    }

    private Field internalDissect(IDataInfo tlvData) {
        Field qos = createRootField(tlvData, this.name);
        // spare bits are skipped
        tlvData.movePosition(2);
        // First octet: 2 skipped, 3 delay-class and 3 reliability-class bits. Second octet: 4
        // peak-throughput, 1 skipped and 3 precedence bits. Third octet: 3 skipped and 5
        // mean-throughput bits, giving 24 bits in all.
        qos.addChild(tlvData.createField(DELAY_CLASS_INFO, FieldTypeRegistry.U3));
        qos.addChild(tlvData.createField(RELIABILITY_CLASS_INFO, FieldTypeRegistry.U3));
        qos.addChild(tlvData.createField(PEAK_THROUGHPUT_INFO, FieldTypeRegistry.U4));
        tlvData.movePosition(1);
        qos.addChild(tlvData.createField(PRECEDENCE_CLASS_INFO, FieldTypeRegistry.U3));
        tlvData.movePosition(3);
        qos.addChild(tlvData.createField(MEAN_THROUGHPUT_INFO, FieldTypeRegistry.U5));
        // A value that ends after these three octets yields a root with only these five children.
        if (tlvData.hasRemainingData()) {
            internalDissect2(tlvData, qos);
        }
        return qos;
    }

    /**
     * Reads the remaining octets in order. Traffic class, delivery order and erroneous-SDU
     * delivery share one octet (3+2+3). Residual BER and SDU error ratio share one (4+4). Transfer
     * delay and traffic handling priority share one (6+2). Three skipped bits, signalling
     * indication and source statistics descriptor share one (3+1+4).
     */
    private void internalDissect2(IDataInfo tlvData, Field qos) {
        qos.addChild(tlvData.createField(TRAFFIC_CLASS_INFO, FieldTypeRegistry.U3));
        qos.addChild(tlvData.createField(DELIVERY_ORDER_INFO, FieldTypeRegistry.U2));
        qos.addChild(tlvData.createField(DELIVERY_OF_ERRONEOUS_SDU_INFO, FieldTypeRegistry.U3));

        // maximumSduSize
        qos.addChild(tlvData.createField(MAXIMUM_SDU_SIZE_INFO, FieldTypeRegistry.U8));

        // maximumBitRateForUplinkMaximumBitRateForDownlink
        BitRate ulMaxBitrate = BitRateCalculator.calculate(tlvData.createField(MAXIMUM_BIT_RATE_FOR_UPLINK_INFO, FieldTypeRegistry.U8));
        // Like the uplink octet just read, this octet only feeds a BitRate and is not added to
        // qos; uplink precedes downlink in the data.
        BitRate dlMaxBitrate = BitRateCalculator.calculate(tlvData.createField(MAXIMUM_BIT_RATE_FOR_DOWNLINK_INFO, FieldTypeRegistry.U8));

        // residualBer
        qos.addChild(tlvData.createField(RESIDUAL_BER_INFO, FieldTypeRegistry.U4));

        // sduErrorRatio
        qos.addChild(tlvData.createField(SDU_ERROR_RATIO_INFO, FieldTypeRegistry.U4));

        // transferDelay
        qos.addChild(tlvData.createField(TRANSFER_DELAY_INFO, FieldTypeRegistry.U6));

        // trafficHandlingPriority
        qos.addChild(tlvData.createField(TRAFFIC_HANDLING_PRIORITY_INFO, FieldTypeRegistry.U2));

        // guaranteedBitRateForUplinkGuaranteedBitRateForDownlink
        BitRate ulGuaranteedBitrate = BitRateCalculator.calculate(tlvData.createField(GUARANTEED_BIT_RATE_FOR_UPLINK_INFO, FieldTypeRegistry.U8));
        // The guaranteed rates follow the same pattern but sit after traffic handling priority,
        // not next to the maximum rates.
        BitRate dlGuaranteedBitrate = BitRateCalculator.calculate(tlvData.createField(GUARANTEED_BIT_RATE_FOR_DOWNLINK_INFO, FieldTypeRegistry.U8));

        // signalling indication
        tlvData.movePosition(3);
        qos.addChild(tlvData.createField(SIGNALLING_INDICATION_INFO, FieldTypeRegistry.U1));

        // sourceStatisticsDescriptor
        qos.addChild(tlvData.createField(SOURCE_STATISTICS_DESCRIPTOR_INFO, FieldTypeRegistry.U4));

        // optional extended fields
        if (tlvData.hasRemainingData()) {
            // calculateExtended receives the extended octet together with the BitRate already
            // built from the base octet, and its result replaces that BitRate. If no data remains,
            // the base value stands.
            dlMaxBitrate = BitRateCalculator.calculateExtended(tlvData.createField(MAXIMUM_BIT_RATE_FOR_DOWNLINK_EXTENDED_INFO, FieldTypeRegistry.U8), dlMaxBitrate);

            dlGuaranteedBitrate = BitRateCalculator.calculateExtended(tlvData.createField(GUARANTEED_BIT_RATE_FOR_DOWNLINK_EXTENDED_INFO, FieldTypeRegistry.U8),
                    dlGuaranteedBitrate);
        }

        // This check is separate from the downlink pair, so a value may carry the downlink
        // extensions without the uplink ones. The uplink pair is only read after the downlink
        // pair.
        if (tlvData.hasRemainingData()) {
            ulMaxBitrate = BitRateCalculator.calculateExtended(tlvData.createField(MAXIMUM_BIT_RATE_FOR_UPLINK_EXTENDED_INFO, FieldTypeRegistry.U8), ulMaxBitrate);

            ulGuaranteedBitrate = BitRateCalculator.calculateExtended(tlvData.createField(GUARANTEED_BIT_RATE_FOR_UPLINK_EXTENDED_INFO, FieldTypeRegistry.U8),
                    ulGuaranteedBitrate);
        }

        // add complete bitrate
        qos.addChild(FieldUtility.createStringField(MAXIMUM_BIT_RATE_FOR_UPLINK, ulMaxBitrate.toString()));
        // These four string children come after source statistics descriptor, in the order uplink
        // maximum, downlink maximum, uplink guaranteed, downlink guaranteed, whatever order the
        // octets were read in.
        qos.addChild(FieldUtility.createStringField(MAXIMUM_BIT_RATE_FOR_DOWNLINK, dlMaxBitrate.toString()));
        qos.addChild(FieldUtility.createStringField(GUARANTEED_BIT_RATE_FOR_UPLINK, ulGuaranteedBitrate.toString()));
        qos.addChild(FieldUtility.createStringField(GUARANTEED_BIT_RATE_FOR_DOWNLINK, dlGuaranteedBitrate.toString()));
    }
}
