/*
 * Splits a trace message into a field tree, choosing the common header layout from the first 16
 * bits of data and reporting the parsed common header to a per-source TimeConverter before
 * anything else. A traceType of 1 means a body of trace headers, each followed by a payload
 * measured in 16-bit units. Any other type is a trace bus message: its first fragment carries one
 * header and argument list, and later fragments are left undissected. Payload bytes go either to
 * the rdr dissector or, as raw arguments, to a string id decoder that uses the trace specification
 * to produce a formatted string or a struct decoded through the interface model. Every dissected
 * trace header gets a UTC microsecond field, and the converters persist per source across calls.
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
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.common.translation.TranslationFactory;
import com.ericsson.jango.protocol.common.translation.basebandtracespecification.EncodingType;
import com.ericsson.jango.protocol.common.translation.basebandtracespecification.StridItem;
import com.ericsson.jango.protocol.common.translation.basebandtracespecification.StringFormatter;
import com.ericsson.jango.protocol.common.translation.basebandtracespecification.TranslationMap;
import com.ericsson.jango.protocol.common.translation.ifmodel.StructDissectorFactory;
import com.ericsson.jango.protocol.lte.hicap.rdr.RdrDissector;
import com.ericsson.jango.protocol.lte.hicap.rdr.RdrSelector;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Dissector of LTE Trace file.
 */
public class TraceDissectorV2 extends AbstractDissector {

    public static final String STRING_LIST_VERSION = "stringListVersion";

    public static final String ARGUMENTS = "arguments";

    /**
     * Multiplier from header size counts to lengths in bits; payloadSize 2 gives 32 bits.
     */
    private static final long LENGTH_BYTE_SIZE = 16;

    private static final FieldInfo TRACES_FIELD_INFO = FieldUtility.createInfo("traces");
    private static final FieldInfo ARGUMENTS_FIELD_INFO = FieldUtility.createInfo("arguments");
    private static final FieldInfo TRACE_STRING_FIELD_INFO = FieldUtility.createInfo("traceString", "string");
    /**
     * Zero-length container for a decoded struct; MSG_FIELD_INFO names the text that explains a
     * missing struct.
     */
    private static final FieldInfo STRUCT_FIELD_INFO = FieldUtility.createInfo("struct");
    private static final FieldInfo MSG_FIELD_INFO = FieldUtility.createInfo("message", "string");
    private static final FieldInfo UTC_TIME_MICROSECONDS_FIELD_INFO = FieldUtility.createInfo("utcTimeMicroseconds", "int");
    private static final IFieldType UTC_TIME_MICROSECONDS_FIELD_TYPE = FieldUtility.createType(64, false);

    private final RdrSelector rdrSelector = new RdrSelector();
    private final RdrDissector rdrDissector = new RdrDissector();

    /**
     * Holds one TimeConverter per source id, created on first use and kept across messages.
     */
    private final Map<Long, TimeConverter> hiCapTimeConverters = new HashMap<>();

    /**
     * Two common header layouts; dissect chooses between them for each message by header version.
     */
    private final IDissector commonHeaderDissectorV2 = DissectorBuilder.createDissector(TraceDissectorV2.class, "header/common-header-v2.cfg.xml");
    private final IDissector commonHeaderDissectorV4 = DissectorBuilder.createDissector(TraceDissectorV2.class, "header/common-header-v4.cfg.xml");
    private final IDissector traceHeaderDissector = DissectorBuilder.createDissector(TraceDissectorV2.class, "header/trace-header-v2.cfg.xml");
    private final IDissector traceBusHeaderDissector = DissectorBuilder.createDissector(TraceDissectorV2.class, "header/trace-bus-header-v2.cfg.xml");

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {

        // Peeks the version in the first 16 bits without consuming them, so the chosen common
        // header dissector still reads them; version 3 selects the v2 layout, and 4 or more
        // selects the v4 layout.
        long headerVersion = data.peekUInt(0, 16);

        IDissector commonHeaderDissector;

        if(headerVersion >= 4)
        {
            commonHeaderDissector = commonHeaderDissectorV4;
        }
        else
        {
            commonHeaderDissector = commonHeaderDissectorV2;
        }

        setRootFieldDissector(commonHeaderDissector);
        // Once read, this header is reported to the source's TimeConverter for every traceType,
        // before any trace in the message is converted.
        Field commonHeaderField = commonHeaderDissector.dissect(layer, parent, context, data);

        // Report Time Values
        getHiCapTimeConverter(context.getSrcId()).reportTrace(commonHeaderField);

        Field traceField = data.createField(TRACES_FIELD_INFO, FieldTypeRegistry.U0);
        commonHeaderField.addChild(traceField);
        // The common header must supply traceType and producerId as integers, or these casts fail.
        int traceType = (Integer) commonHeaderField.getField("traceType").getValue(Integer.TYPE);
        int producerId = (Integer) commonHeaderField.getField("producerId").getValue(Integer.TYPE);

        if (traceType == 1) {
            // Normal trace
            dissectNormal(layer, commonHeaderField, context, data, traceField, producerId);
        } else {
            // Only fragment number 0 (or below) is a first chunk with a header; other fragments
            // return just the common header and an empty traces field, with their data left in
            // place.
            int currentFragmentNo = (Integer) commonHeaderField.getField("currentFragmentNo").getValue(Integer.TYPE);
            if (currentFragmentNo < 1) {
                // Trace bus trace (first chunk)
                dissectTraceBusHeader(layer, commonHeaderField, context, data, traceField, producerId);
            }
            // For trace bus fragments, leave data un-dissected
        }

        return commonHeaderField;
    }

    /**
     * Reads trace headers until data is empty, each followed by payloadSize*16 bits of argument
     * data. There is no buffer header and no early exit, so the layout must supply payloadSize for
     * every header.
     */
    private void dissectNormal(Layer layer, Field commonHeaderField, MessageContext context, IDataInfo data, Field parentField, int producerId) {
        while (!data.isEmpty()) {
            Field traceHeader = traceHeaderDissector.dissect(layer, parentField, context, data);
            parentField.addChild(traceHeader);
            long length = (Integer) traceHeader.getField("payloadSize").getValue(Integer.TYPE) * LENGTH_BYTE_SIZE;
            IDataInfo argumentData = data.create(length, true);
            // When the rdr selector matches the common header, the payload goes to the rdr
            // dissector and no arguments or decoded string fields are created.
            if (rdrSelector.isMatch(commonHeaderField)) {
                traceHeader.addChild(rdrDissector.dissect(layer, traceHeader, context, argumentData, commonHeaderField));
            } else {
                dissectArguments(argumentData, length, traceHeader);
                dissectStrid(layer, commonHeaderField, traceHeader, context, producerId);
            }
            // The converter here was given the common header in dissect; dissectStrid reports
            // nothing to it.
            addUtcTimeMicrosecondsField(producerId, traceHeader, context);
        }
    }

    /**
     * Reads the single trace bus header, takes argumentListLength*16 bits as arguments, decodes
     * the string id, then stamps the UTC time. The arguments must come before dissectStrid, which
     * reads them.
     */
    private void dissectTraceBusHeader(Layer layer, Field commonHeaderField, MessageContext context, IDataInfo data, Field parentField, int producerId) {
        Field traceBusHeader = traceBusHeaderDissector.dissect(layer, parentField, context, data);
        parentField.addChild(traceBusHeader);
        int argumentListLength = (Integer) traceBusHeader.getField("argumentListLength").getValue(Integer.TYPE);
        dissectArguments(data, argumentListLength * LENGTH_BYTE_SIZE, traceBusHeader);
        dissectStrid(layer, commonHeaderField, traceBusHeader, context, producerId);
        addUtcTimeMicrosecondsField(producerId, traceBusHeader, context);
    }

    private void dissectArguments(IDataInfo data, long dataLength, Field parentField) {
        IFieldType type = FieldUtility.createType(dataLength, false);
        Field dataField = data.createField(ARGUMENTS_FIELD_INFO, type);
        parentField.addChild(dataField);
    }

    /**
     * Resolves the header's stringId through the trace specification for the common header's
     * string list version and producer; a missing specification or string id item means no decoded
     * field is added. An item with IF_MODEL_1 encoding names a struct that is decoded from the
     * argument bytes, for normal traces only. Other items supply a format string that renders the
     * arguments as text.
     */
    private void dissectStrid(Layer layer, Field commonHeaderField, Field traceHeader, MessageContext context, int producerId) {
        long stringListVersion = (Long) commonHeaderField.getField("stringListVersion").getValue(Long.TYPE);
        int stringId = (Integer) traceHeader.getField("stringId").getValue(Integer.TYPE);

        TranslationMap traceSpec = TranslationFactory.getBasebandTraceSpecification(stringListVersion, producerId);

        if(Objects.isNull(traceSpec))
            return;

        StridItem stridItem = traceSpec.getStridItem(stringId, producerId);

        if(Objects.isNull(stridItem))
            return;

        byte[] stridData = traceHeader.getField("arguments").getBytes();

        Field decodedField = null;

        if(stridItem.getEncoding() == EncodingType.IF_MODEL_1)
        {
            int traceType = (Integer) commonHeaderField.getField("traceType").getValue(Integer.TYPE);
            if (traceType == 1) {

                String structName = stridItem.getText();

                // The struct is decoded from a fresh view of the argument bytes, so its offsets
                // start at zero wherever the arguments sat in the message.
                DataInfo structDataInfo = new DataInfo(stridData);

                // The struct dissector is looked up by name, string list version and the
                // specification's build target; a null result falls back to a placeholder field.
                IDissector structDissector = StructDissectorFactory.getInstance().createStructDissectorFromName(structName, stringListVersion, traceSpec.getBuildTarget());

                // The struct result sits under a zero-length struct field.
                decodedField = structDataInfo.createField(STRUCT_FIELD_INFO, FieldTypeRegistry.U0);

                Field structField = null;

                if(Objects.isNull(structDissector)) {
                    structField = createStructNotFoundField(structName, structDataInfo);
                }
                else {
                    structField = structDissector.dissect(layer, traceHeader, context, structDataInfo);
                }

                decodedField.addChild(structField);
            }
        }
        else
        {
            // The format string comes from a second lookup by producer and stringId, and a null
            // result here also means nothing is added.
            String formatString = traceSpec.getString(producerId, stringId);

            if(Objects.isNull(formatString))
                return;

            String traceString = StringFormatter.format(formatString, stridData, traceSpec, producerId);
            IDataInfo traceStringDataInfo = new DataInfo(traceString.getBytes(Charset.defaultCharset()));
            IFieldType fieldType = FieldUtility.createType(traceStringDataInfo.getRemainingLength(), false);
            // The field is sized from the default-charset bytes of the formatted text.
            decodedField = traceStringDataInfo.createField(TRACE_STRING_FIELD_INFO, fieldType);
        }

        traceHeader.addChild(decodedField);
    }

    /**
     * Builds a zero-length field named after the struct. It holds a message saying the struct was
     * not found and a data field with the raw bytes, so undecoded arguments stay visible.
     */
    private Field createStructNotFoundField(String structName, IDataInfo dataInfo)
    {
        Field structField = dataInfo.createField(FieldUtility.createInfo(structName), FieldTypeRegistry.U0);
        String msg = "Struct " + structName + " not found in interface model";
        IDataInfo msgData = new DataInfo(msg.getBytes(Charset.defaultCharset()));
        IFieldType msgFieldType = FieldUtility.createType(msgData.getRemainingLength(), false);
        Field msgField = msgData.createField(MSG_FIELD_INFO, msgFieldType);
        structField.addChild(msgField);

        // Binary fallback.
        Field structDataField = createBinaryField(dataInfo, FieldUtility.createInfo("data"));
        structField.addChild(structDataField);

        return structField;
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
        if (Objects.isNull(timeConverter)) {
            timeConverter = new TimeConverter();
            hiCapTimeConverters.put(srcId, timeConverter);
        }
        return timeConverter;
    }
}
