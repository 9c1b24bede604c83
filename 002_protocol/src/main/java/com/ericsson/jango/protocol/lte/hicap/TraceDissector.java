/*
 * Splits a trace message into a field tree by first reading a common header and then choosing one
 * of three layouts from its traceType; any other type is reported as a parsing error layer. A
 * normal trace holds a loop of buffer headers, each wrapping a run of trace headers whose payloads
 * are measured in 16-bit units. A trace bus message holds a single header and, for early
 * fragments, an extra header with its own argument list. Argument bytes either go to the rdr
 * dissector or are kept raw and rendered as text through a trace specification looked up by string
 * list version and producer. Every trace header also gets a UTC microsecond field from a
 * TimeConverter kept per message source, so one instance carries state from one message to the
 * next.
 */
package com.ericsson.jango.protocol.lte.hicap;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.protocol.ParsingErrorProtocol;
import com.ericsson.jango.core.stack.ILayerFactory;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.common.translation.TranslationFactory;
import com.ericsson.jango.protocol.common.translation.basebandtracespecification.StringFormatter;
import com.ericsson.jango.protocol.common.translation.basebandtracespecification.TranslationMap;
import com.ericsson.jango.protocol.lte.hicap.rdr.RdrDissector;
import com.ericsson.jango.protocol.lte.hicap.rdr.RdrSelector;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * Dissector of LTE Trace file.
 */
public class TraceDissector extends AbstractDissector {

    public static final String STRING_LIST_VERSION = "stringListVersion";

    public static final String ARGUMENTS = "arguments";
    /**
     * Multiplier that turns header size counts into lengths in bits, the unit used by the data
     * views and field types here (an 8-byte array becomes a 64-bit field below); a count of 3
     * gives 48 bits, or 6 bytes.
     */
    private static final long LENGTH_BYTE_SIZE = 16;

    private static final FieldInfo TRACES_FIELD_INFO = FieldUtility.createInfo("traces");
    private static final FieldInfo ARGUMENTS_FIELD_INFO = FieldUtility.createInfo("arguments");
    private static final FieldInfo TRACE_STRING_FIELD_INFO = FieldUtility.createInfo("traceString", "string");
    private static final FieldInfo UTC_TIME_MICROSECONDS_FIELD_INFO = FieldUtility.createInfo("utcTimeMicroseconds", "int");
    /**
     * Unsigned 64-bit type that matches the 8 bytes built in addUtcTimeMicrosecondsField.
     */
    private static final IFieldType UTC_TIME_MICROSECONDS_FIELD_TYPE = FieldUtility.createType(64, false);

    private final RdrSelector rdrSelector = new RdrSelector();
    private final RdrDissector rdrDissector = new RdrDissector();

    /**
     * Holds one TimeConverter per message source id, created on first use and kept for the
     * dissector's lifetime, so whatever a converter was told by earlier messages of a source is
     * still there for later ones.
     */
    private final Map<Long, TimeConverter> hiCapTimeConverters = new HashMap<>();

    /**
     * Each header layout comes from its own XML configuration file, and each is built once per
     * dissector instance.
     */
    private final IDissector commonHeaderDissector = DissectorBuilder.createDissector(TraceDissectorV2.class, "header/common-header.cfg.xml");
    private final IDissector ldmTraceHeaderDissector = DissectorBuilder.createDissector(TraceDissector.class, "header/ldm-trace-header.cfg.xml");
    private final IDissector traceHeaderDissector = DissectorBuilder.createDissector(TraceDissector.class, "header/trace-header.cfg.xml");
    private final IDissector traceBusHeaderDissector = DissectorBuilder.createDissector(TraceDissector.class, "header/trace-bus-header.cfg.xml");
    private final IDissector traceBusWhHeaderDissector = DissectorBuilder.createDissector(TraceDissector.class, "header/trace-bus-wh-header.cfg.xml");

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        // Registers the common header dissector as root before reading the common header; that
        // field is returned, and every other field ends up as its descendant.
        setRootFieldDissector(commonHeaderDissector);
        Field commonHeaderField = commonHeaderDissector.dissect(layer, parent, context, data);
        // Zero-length container that groups all trace headers under the common header.
        Field traceField = data.createField(TRACES_FIELD_INFO, FieldTypeRegistry.U0);
        commonHeaderField.addChild(traceField);
        // The common header layout must supply traceType and producerId as integers, or these
        // casts fail.
        int traceType = (Integer) commonHeaderField.getField("traceType").getValue(Integer.TYPE);
        int producerId = (Integer) commonHeaderField.getField("producerId").getValue(Integer.TYPE);
        switch (traceType) {
            case 1: // Normal
                dissectNormal(layer, commonHeaderField, context, data, traceField, producerId);
                break;
            case 2: // Trace bus
                dissectTraceBusHeader(layer, context, data, traceField, producerId);
                break;
            case 3: // Trace bus first chunk
                // A first chunk always gets its trace bus header, but the extra header with
                // arguments and string id is only read when the fragment number is 0 or 1.
                Field headerField = dissectTraceBusHeader(layer, context, data, traceField, producerId);
                int currentFragmentNo = (Integer) commonHeaderField.getField("currentFragmentNo").getValue(Integer.TYPE);
                if (currentFragmentNo < 2) {
                    dissectTraceBusWhHeader(layer, commonHeaderField, context, data, headerField, producerId);
                }
                break;
            default:
                // For unknown trace types the body is not dissected: the rest of data goes into an
                // error layer under the given layer, and the common header is still returned.
                Layer errorLayer = createParsingErrorLayer(data, layer, "Invalid baseband trace header");
                layer.addLayer(errorLayer);
                break;
        }
        return commonHeaderField;
    }

    /**
     * Reads the normal-trace body until data is empty. Each pass reads one buffer header, cuts
     * traceBufferSize*16 bits out as its buffer, and reads trace headers from that buffer until it
     * is empty or a header lacks payloadSize. With traceBufferSize 4 the buffer spans 64 bits, and
     * a header with payloadSize 1 then takes 16 of them as argument data.
     */
    private void dissectNormal(Layer layer, Field commonHeaderField, MessageContext context, IDataInfo data, Field parentField, int producerId) {
        while (!data.isEmpty()) {
            Field lmdTraceHeader = ldmTraceHeaderDissector.dissect(layer, parentField, context, data);
            parentField.addChild(lmdTraceHeader);
            long length = ((Integer) lmdTraceHeader.getField("traceBufferSize").getValue(Integer.TYPE)).intValue() * LENGTH_BYTE_SIZE;
            IDataInfo traceHeaderData = data.create(length, true);
            while (!traceHeaderData.isEmpty()) {
                Field traceHeader = traceHeaderDissector.dissect(layer, lmdTraceHeader, context, traceHeaderData);
                // A null header, or one without payloadSize, ends this buffer early. That header
                // is not added, any bits left in the buffer are not dissected, and the outer loop
                // carries on from data.
                if (traceHeader == null || !(traceHeader.hasField("payloadSize"))) {
                    break;
                }
                length = ((Integer) traceHeader.getField("payloadSize").getValue(Integer.TYPE)).intValue() * LENGTH_BYTE_SIZE;
                lmdTraceHeader.addChild(traceHeader);
                IDataInfo argumentData = traceHeaderData.create(length, true);
                // When the rdr selector matches the common header, the payload goes to the rdr
                // dissector and no arguments or traceString fields are created.
                if (rdrSelector.isMatch(commonHeaderField)) {
                    traceHeader.addChild(rdrDissector.dissect(layer, traceHeader, context, argumentData, commonHeaderField));
                } else {
                    // Dissect the arguments.
                    dissectArguments(argumentData, length, traceHeader);
                    // Decode the String ID, create "traceString" field and report the trace to the TimeConverter
                    dissectStrid(commonHeaderField, traceHeader, producerId, context);
                }
                // Runs after dissectStrid, so the source's TimeConverter has already been given
                // this trace's string when it converts the bfn.
                addUtcTimeMicrosecondsField(producerId, traceHeader, context);
            }
        }
    }

    /**
     * Reads one buffer header and then one trace bus header straight from data, neither bounded by
     * a size, and stamps the trace bus header with its UTC time. The trace bus header is returned
     * so that a first chunk can attach its extra header to it.
     */
    private Field dissectTraceBusHeader(Layer layer, MessageContext context, IDataInfo data, Field parentField, int producerId) {
        Field lmdTraceHeader = ldmTraceHeaderDissector.dissect(layer, parentField, context, data);
        parentField.addChild(lmdTraceHeader);
        Field traceBusHeader = traceBusHeaderDissector.dissect(layer, lmdTraceHeader, context, data);
        lmdTraceHeader.addChild(traceBusHeader);
        addUtcTimeMicrosecondsField(producerId, traceBusHeader, context);
        return traceBusHeader;
    }

    /**
     * Reads the extra header of a first trace bus chunk, then takes argumentListLength*16 bits
     * from data as raw arguments. dissectStrid reads that arguments field, so the two calls cannot
     * swap order.
     */
    private void dissectTraceBusWhHeader(Layer layer, Field commonHeaderField, MessageContext context, IDataInfo data, Field parentField, int producerId) {
        Field traceBusWhHeader = traceBusWhHeaderDissector.dissect(layer, parentField, context, data);
        parentField.addChild(traceBusWhHeader);
        int argumentListLength = (Integer) traceBusWhHeader.getField("argumentListLength").getValue(Integer.TYPE);
        dissectArguments(data, argumentListLength * LENGTH_BYTE_SIZE, traceBusWhHeader);
        dissectStrid(commonHeaderField, traceBusWhHeader, producerId, context);
    }

    /**
     * Wraps dataLength bits of data in an unsigned field named arguments without interpreting the
     * bytes.
     */
    private void dissectArguments(IDataInfo data, long dataLength, Field parentField) {
        IFieldType type = FieldUtility.createType(dataLength, false);
        Field dataField = data.createField(ARGUMENTS_FIELD_INFO, type);
        parentField.addChild(dataField);
    }

    /**
     * Formats the header's raw argument bytes with the format string that the trace specification
     * gives for this string list version, producer and stringId. If the specification or the
     * string is null, the method returns without adding anything, so traceString is optional. When
     * a string is found, the formatted text is also reported to the source's TimeConverter and
     * stored as a field.
     */
    private void dissectStrid(Field commonHeaderField, Field traceHeader, int producerId, MessageContext context) {
        long stringListVersion = (Long) commonHeaderField.getField("stringListVersion").getValue(Long.TYPE);
        int stringId = (Integer) traceHeader.getField("stringId").getValue(Integer.TYPE);
        TranslationMap traceSpec = TranslationFactory.getBasebandTraceSpecification(stringListVersion, producerId);
        if (traceSpec == null)
            return;
        String formatString = traceSpec.getString(producerId, stringId);
        if (formatString == null)
            return;

        // If the String is found, we will have a traceString field.
        // Also report the formatted trace string to the TimeConverter of this source.
        byte[] stridData = traceHeader.getField("arguments").getBytes();
        String traceString = StringFormatter.format(formatString, stridData, traceSpec, producerId);
        getHiCapTimeConverter(context.getSrcId()).reportTrace(traceString, producerId);

        // The field's bit length comes from the encoded bytes; under a single-byte default
        // charset, a 5-character string gives a 40-bit field.
        IDataInfo traceStringDataInfo = new DataInfo(traceString.getBytes(Charset.defaultCharset()));
        IFieldType fieldType = FieldUtility.createType(traceStringDataInfo.getRemainingLength(), false);
        Field traceStringField = traceStringDataInfo.createField(TRACE_STRING_FIELD_INFO, fieldType);
        traceHeader.addChild(traceStringField);
    }

    /**
     * Converts the header's bfn into UTC microseconds with the source's TimeConverter and attaches
     * the result as a 64-bit field; every header layout passed here must contain bfn.
     */
    private void addUtcTimeMicrosecondsField(int producerId, Field traceHeader, MessageContext context) {
        long bfn = (Long) traceHeader.getField("bfn").getValue(Long.TYPE);
        long microsec = getHiCapTimeConverter(context.getSrcId()).getUtcTimeInMicroseconds(producerId, bfn);

        // Packs the value big-endian, most significant byte first: 0x0102 becomes 00 00 00 00 00
        // 00 01 02.
        byte[] microsecBytes = new byte[8];
        microsecBytes[0] = (byte) (microsec >>> 56);
        microsecBytes[1] = (byte) (microsec >>> 48);
        microsecBytes[2] = (byte) (microsec >>> 40);
        microsecBytes[3] = (byte) (microsec >>> 32);
        microsecBytes[4] = (byte) (microsec >>> 24);
        microsecBytes[5] = (byte) (microsec >>> 16);
        microsecBytes[6] = (byte) (microsec >>> 8);
        microsecBytes[7] = (byte) (microsec);

        IDataInfo microsecDataInfo = new DataInfo(microsecBytes);
        Field utcTimeMicrosecondsField = microsecDataInfo.createField(UTC_TIME_MICROSECONDS_FIELD_INFO, UTC_TIME_MICROSECONDS_FIELD_TYPE);
        traceHeader.addChild(utcTimeMicrosecondsField);
    }

    /**
     * Creates the converter for a source id on first use; every later call with that id returns
     * the same instance.
     */
    private TimeConverter getHiCapTimeConverter(long srcId) {
        TimeConverter timeConverter = hiCapTimeConverters.get(srcId);
        if (timeConverter == null) {
            timeConverter = new TimeConverter();
            hiCapTimeConverters.put(srcId, timeConverter);
        }
        return timeConverter;
    }

    private Layer createParsingErrorLayer(IDataInfo data, Layer parent, String message) {
        // The error layer starts at data's current position and is marked complete.
        Layer errorLayer = createLayer(ParsingErrorProtocol.createParsingErrorProtocol().getLayerFactory(), parent, data, data.getCurrentPosition());
        long remainingLengthBits = data.getRemainingLength();
        // With no bits left the layer stays empty, and neither the message nor a data field is
        // added.
        if (remainingLengthBits > 0) {
            errorLayer.addField(FieldUtility.createStringField("info", message));
            errorLayer.addField(data.createField(FieldUtility.createInfo("data"), FieldUtility.createType(remainingLengthBits, false)));
        }
        errorLayer.setComplete(true);
        return errorLayer;
    }

    /**
     * Builds a complete layer over data at the given offset and sets its parent, but does not add
     * it to the parent; the caller does that.
     */
    private Layer createLayer(ILayerFactory layerType, Layer parent, IDataInfo data, long offset) {
        Layer layer = new Layer(layerType);
        layer.setDataInfo(data);
        layer.setOffset(offset);
        layer.setComplete(true);
        layer.setParent(parent);
        return layer;
    }
}
