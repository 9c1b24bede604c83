/*
 * Detects whether a layer carries LTE MAC and, for HiCap layers, tells MacDissector how to decode
 * it through the context. For Wavejudge the test is the layer subfield equal to 1, and nothing is
 * written to the context. For HiCap, only trace type 3 is considered. The trace id is translated
 * to a trace object name through the baseband trace specification for the header's string list
 * version and producer, and that name is matched against a fixed list. A match sets the MAC mode
 * and, for general data, the transport channel.
 */
package com.ericsson.jango.protocol.lte.mac;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;
import com.ericsson.jango.protocol.common.translation.TranslationFactory;
import com.ericsson.jango.protocol.common.translation.basebandtracespecification.TranslationMap;

import java.util.Arrays;
import java.util.List;

/**
 * The Selector class to check the presence of the LTE MAC protocol in the layer.
 * 
 */
public class MacSelector implements ISelector {

    /** The Constant TRANSPORT_CHANNEL. */
    public static final String TRANSPORT_CHANNEL = "transportChannel";

    /** The Constant MAC_MODE. */
    public static final String MAC_MODE = "macMode";

    private static final String UPULMACPEBL_SUE = "UpUlMacPeBl_Sue";
    private static final String UPDLMACPEBL_SRAMSG2 = "UpDlMacPeBl_SraMsg2";
    private static final String UPDLMACPEBL_SSI = "UpDlMacPeBl_Ssi";
    private static final String UPDLMACPEBL_SPAGING = "UpDlMacPeBl_Spaging";
    private static final String UPDLMACPEBL_SCOM = "UpDLMacPeBl_Scom";
    private static final String UPDLMACPEBL_SUE = "UpDlMacPeBl_Sue";
    private static final String UPDLMACPEBL_MBMS = "UpDLMacPeBl_Mbms";

    /**
     * Names are compared with case-sensitive equals, so the "UpDLMac" spellings match only that
     * exact case.
     */
    private static final List<String> TRACE_OBJECT = Arrays.asList(UPULMACPEBL_SUE,
        UPDLMACPEBL_SRAMSG2,
        UPDLMACPEBL_SSI,
        UPDLMACPEBL_SPAGING,
        UPDLMACPEBL_SCOM,
        UPDLMACPEBL_SUE,
        UPDLMACPEBL_MBMS);

    @Override
    public boolean isMatch(Layer layer, MessageContext context, IDataInfo dataInfo) {
        // Layers other than Wavejudge and HiCap, and a null layer, never match.
        if (layer == null) {
            return false;
        }
        if ("Wavejudge".equals(layer.getName())) {
            return handleWavejudge(layer);
        }
        else if ("HiCap".equals(layer.getName())) {
            return handleHicap(layer, context);
        }
        return false;
    }

    /**
     * Handle wavejudge.
     * @param layer the layer
     * @return true, if successful
     */
    private boolean handleWavejudge(final Layer layer) {

        Field wavejudgeData = layer.getField("wavejudgeData");
        if (wavejudgeData != null) {
            Field wavejudgeDataLayer = wavejudgeData.getField("layer");

            // Assumes wavejudgeData has a layer subfield whenever wavejudgeData itself exists.
            if (wavejudgeDataLayer.<Integer> getValue(int.class) == 1) {
                return true;
            }

        }

        return false;
    }

    /**
     * Handle hicap.
     * @param layer the layer
     * @param context the context
     * @return true, if successful
     */
    private boolean handleHicap(final Layer layer, final MessageContext context) {
        Field commonHeader = layer.getField("commonHeader");
        Field traces = commonHeader.getField("traces");
        int headerVersion = commonHeader.getField("headerVersion").<Integer> getValue(
            int.class);
        int traceType = commonHeader.getField("traceType").<Integer> getValue(int.class);
        // Header version 1 nests traceBusHeader inside ldmTraceHeader, while every other version
        // has it directly under traces.
        if (traceType == 3) {
            Field traceBusHeader = null;
            if (headerVersion == 1) {
                Field ldmTraceHeader = traces.getField("ldmTraceHeader");
                traceBusHeader = ldmTraceHeader.getField("traceBusHeader");
            }

            else {
                traceBusHeader = traces.getField("traceBusHeader");
            }

            return nullCheckFieldAndTraceBusWh(traceBusHeader, commonHeader, context);
        }
        return false;
    }

    /**
     * Looks up the trace object of the trace bus header and sets the MAC mode and
     * transport channel in the context.
     * @param traceBusHeader the trace bus header
     * @param commonHeader the common header
     * @param context the context
     * @return true, if successful
     */
    private boolean nullCheckFieldAndTraceBusWh(final Field traceBusHeader, final Field commonHeader, final MessageContext context) {

        int producerId = commonHeader.getField("producerId").<Integer> getValue(int.class);
        long stringListVersion = commonHeader.getField("stringListVersion").<Long> getValue(
            long.class);
        int traceId = traceBusHeader.getField("traceId").<Integer> getValue(int.class);
        TranslationMap traceSpec = TranslationFactory.getBasebandTraceSpecification(
            stringListVersion,
            producerId);
        // A missing specification or an unknown trace id means no match, and the context is left
        // untouched.
        if (traceSpec == null) {
            return false;
        }

        String traceObject = traceSpec.getTraceObject(traceId);

        if (traceObject == null) {
            return false;
        }

        for (String arrayTraceObject : TRACE_OBJECT) {
            if (traceObject.equals(arrayTraceObject)) {

                // MBMS sets general data on channel 3 and UL Sue sets general data on channel 4.
                // RA msg2 sets mode 2 and paging sets mode 0, neither setting a channel. The
                // remaining names (Ssi, Scom, DL Sue) set general data on channel 1.
                if (arrayTraceObject.equals(UPDLMACPEBL_MBMS)) {
                    context.set(MAC_MODE, 1);
                    context.set(TRANSPORT_CHANNEL, 3);
                }
                else if (arrayTraceObject.equals(UPULMACPEBL_SUE)) {
                    context.set(MAC_MODE, 1);
                    context.set(TRANSPORT_CHANNEL, 4);
                }
                else if (arrayTraceObject.equals(UPDLMACPEBL_SRAMSG2)) {
                    context.set(MAC_MODE, 2);
                }
                else if (arrayTraceObject.equals(UPDLMACPEBL_SPAGING)) {
                    context.set(MAC_MODE, 0);
                }
                else {
                    context.set(MAC_MODE, 1);
                    context.set(TRANSPORT_CHANNEL, 1);
                }

                return true;
            }

        }
        return false;
    }
}
