/*
 * Decides whether a layer carries a TRI signal. For a HiCap layer it requires trace type 3, trace
 * group 10 or 11, and a trace string containing "msg id" followed by digits. The number must name
 * a signal in the interface model for the header's stringListVersion, either directly or after
 * mapping through the baseband trace specification for the producer. The accepted number is stored
 * in the context under "SIGNAL" for TriSignalDissector to read. Any other layer matches only if it
 * is named "TRI" or "CTF" and its first field is a bus send or bus receive trace.
 */
package com.ericsson.jango.protocol.wcdma.tri.signal;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;
import com.ericsson.jango.protocol.common.translation.TranslationFactory;
import com.ericsson.jango.protocol.common.translation.basebandtracespecification.TranslationMap;
import com.ericsson.jango.protocol.common.translation.ifmodel.IfModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;

/**
 * Selector for the TRI signal protocol.
 *
 */
public class TriSignalSelector implements ISelector
{
    private static final int TRACE_GROUP_SEND = 10;
    private static final int TRACE_GROUP_REC = 11;

    private static final String CTF_BUS_SEND = "com_ericsson_triobjif:BUS_SEND";
    private static final String CFT_BUS_REC = "com_ericsson_triobjif:BUS_RECEIVE";
    /**
     * Captures the digits after the last "msg id " in the trace string.
     */
    private final Pattern msgIdPattern = Pattern.compile(".*msg id (\\d+)");

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isMatch(Layer layer, MessageContext context, IDataInfo dataInfo)
    {
        if (layer != null && "HiCap".equals(layer.getName()))
        {
            final Field commonHeader = layer.getField("commonHeader");
            // Read before the type checks; it selects the interface model below.
            long stringListVersion = commonHeader.getField("stringListVersion").getValue(long.class);
            int traceType = commonHeader.getField("traceType").getValue(int.class);
            if (traceType != 3)
            {
                return false;
            }
            // The field path differs by headerVersion; getTraceGroup resolves it.
            int traceGroup = getTraceGroup(commonHeader);
            if (traceGroup != TRACE_GROUP_SEND && traceGroup != TRACE_GROUP_REC)
            {
                return false;
            }
            final Field traceStringField = getTraceStringField(commonHeader);
            if (traceStringField == null)
            {
                return false;
            }
            String traceString = traceStringField.getValue(String.class);
            Matcher msgIdMatcher = msgIdPattern.matcher(traceString);
            if (msgIdMatcher.find())
            {
                String signalNo = msgIdMatcher.group(1);
                // Only the versioned model is looked up, with no fallback to the default, so an
                // unknown version rejects the layer.
                IfModel ifModel = TranslationFactory.getInterfaceModelCache().getIfModel(
                        String.valueOf(stringListVersion));
                if (ifModel == null)
                {
                    return false;
                }
                else
                {
                    // look the signal number up directly in the interface model
                    Element signal = ifModel.getSignalBySignalno(signalNo);
                    if (setSignalNo(context, signal, signalNo))
                    {
                        return true;
                    }
                    // otherwise map it through the baseband trace specification
                    int producerId = commonHeader.getField("producerId").getValue(int.class);
                    TranslationMap translationMap = TranslationFactory.getBasebandTraceSpecification(
                            stringListVersion, producerId);
                    if (translationMap != null)
                    {
                        // Falls back to the mapped LPP signal number.
                        String newSignalNo = translationMap.getLppSignal(Integer.parseInt(signalNo));
                        // If the mapped number is also missing from the model, control falls
                        // through to the final return false.
                        if (setSignalNo((context), ifModel.getSignalBySignalno(newSignalNo), newSignalNo))
                        {
                            return true;
                        }
                    }
                }
            }
        }
        else
        {
            // Non-HiCap layers are judged only by the layer name and the name of their first
            // field.
            if (layer == null || layer.getFields().isEmpty())
            {
                return false;
            }
            final IField firstField = layer.getField(0);
            // Since && binds tighter than ||, this rejects a layer that is neither TRI nor CTF, or
            // whose first field is not a bus send or receive.
            if (!layer.getName().equals("TRI") && !layer.getName().equals("CTF") ||
                    !isBusSendOrReceive(firstField))
            {
                return false;
            }

            return true;
        }
        return false;
    }

    private boolean isBusSendOrReceive(IField traceField)
    {
        return CTF_BUS_SEND.equals(traceField.getName()) || CFT_BUS_REC.equals(traceField.getName());
    }

    private int getTraceGroup(Field commonHeader)
    {
        int headerVersion = commonHeader.getField("headerVersion").getValue(int.class);
        Field traceBusHeaderField;
        // Header version 1 nests the bus header under ldmTraceHeader; any other version has it
        // directly under traces.
        if (headerVersion == 1)
        {
            traceBusHeaderField = commonHeader.getField("traces").getField("ldmTraceHeader").getField("traceBusHeader");
        }
        else
        {
            traceBusHeaderField = commonHeader.getField("traces").getField("traceBusHeader");
        }
        return traceBusHeaderField.getField("traceGroup").getValue(int.class);
    }

    private Field getTraceStringField(Field commonHeader)
    {
        Field traces = commonHeader.getField("traces");
        int headerVersion = commonHeader.getField("headerVersion").getValue(int.class);
        if (headerVersion == 1)
        {
            Field ldmTraceHeader = traces.getField("ldmTraceHeader");
            Field traceBusHeader = ldmTraceHeader.getField("traceBusHeader");
            // In version 1 the trace string sits one level deeper, under traceBusWhHeader.
            Field traceBusWhHeader = traceBusHeader.getField("traceBusWhHeader");
            return traceBusWhHeader.getField("traceString");
        }
        else
        {
            Field traceBusHeader = traces.getField("traceBusHeader");
            return traceBusHeader.getField("traceString");
        }
    }

    private boolean setSignalNo(MessageContext context, Element signal, String signalNo)
    {
        if (signal != null)
        {
            // The dissector parses this string back into the signal number, so only a digit string
            // from the pattern or the translation map reaches it.
            context.set("SIGNAL", signalNo);
            return true;
        }
        return false;
    }

}
