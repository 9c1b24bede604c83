/*
 * Decodes a HiCap trace payload as a named struct. It reads the string list version and producer
 * id from the parent layer's commonHeader and looks up the baseband trace specification. It then
 * maps the string id in the trace bus header to a strid item and hands the data to a struct
 * dissector built from that item's text. If the specification or strid item is missing, or the
 * encoding is not IF_MODEL_1, it returns an "unknownStruct" node that holds the remaining bytes as
 * "data". These lookups follow the same steps as StructSelector.
 */
package com.ericsson.jango.protocol.lte.hicap.struct;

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
import com.ericsson.jango.protocol.common.translation.TranslationFactory;
import com.ericsson.jango.protocol.common.translation.basebandtracespecification.EncodingType;
import com.ericsson.jango.protocol.common.translation.basebandtracespecification.StridItem;
import com.ericsson.jango.protocol.common.translation.basebandtracespecification.TranslationMap;
import com.ericsson.jango.protocol.common.translation.ifmodel.StructDissectorFactory;

import java.nio.charset.Charset;
import java.util.Objects;

public class StructDissector extends AbstractDissector {
	private static final FieldInfo UNKNOWN_STRUCT_FIELD_INFO = FieldUtility.createInfo("unknownStruct");
	private static final FieldInfo DATA_FIELD_INFO = FieldUtility.createInfo("data");
	private static final FieldInfo MSG_FIELD_INFO = FieldUtility.createInfo("message", "string");

	@Override
	public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
		// The header values come from the parent layer, so that layer must already hold a
		// dissected commonHeader with stringListVersion and producerId.
		Field commonHeader = layer.getParent().getField("commonHeader");
		long stringListVersion = (long) commonHeader.getField("stringListVersion").getValue(long.class);
		int producerId = (int) commonHeader.getField("producerId").getValue(int.class);

		TranslationMap traceSpec = TranslationFactory.getBasebandTraceSpecification(stringListVersion, producerId);
		if (Objects.isNull(traceSpec)) {
			return createBinaryField(data);
		}

		// This is a recursive search, so traceBusHeader may sit below the top level of the parent
		// layer.
		Field traceHeaderField = layer.getParent().getFieldRecursive("traceBusHeader");
		// Header version 1 keeps the string id in the trace bus WH header.
		Field stringIdField = traceHeaderField.hasField("stringId") ? traceHeaderField.getField("stringId")
				: traceHeaderField.getField("traceBusWhHeader.stringId");
		int stringId = (int) stringIdField.getValue(int.class);

		StridItem stridItem = traceSpec.getStridItem(stringId, producerId);
		if (Objects.isNull(stridItem)) {
			return createBinaryField(data);
		}

		if (stridItem.getEncoding() != EncodingType.IF_MODEL_1) {
			// we do not support other encodings at the moment
			return createBinaryField(data);
		}

		String structName = stridItem.getText();
		// The dissector is chosen by struct name, string list version and the specification's
		// build target. The same name can therefore resolve to a different layout for another
		// version or target.
		IDissector structDissector = StructDissectorFactory.getInstance().createStructDissectorFromName(structName, stringListVersion, traceSpec.getBuildTarget());
		final Field structField;
		if (Objects.isNull(structDissector)) {
			// we do not have a struct available so show it as binary or generic
			structField = createStructNotFoundField(structName, data);
		} else {
			structField = structDissector.dissect(layer, parent, context, data);
		}

		return structField;
	}

	/**
	 * The node is named after the struct. Its first child is a "message" string, decoded from its
	 * own DataInfo over the message bytes rather than from the trace data. Its second child is
	 * "data", which covers the trace bytes.
	 */
	private Field createStructNotFoundField(final String structName, final IDataInfo dataInfo) {
		Field structField = dataInfo.createField(FieldUtility.createInfo(structName), FieldTypeRegistry.U0);
		String msg = "Struct " + structName + " not found in interface model";
		IDataInfo msgData = new DataInfo(msg.getBytes(Charset.defaultCharset()));
		IFieldType msgFieldType = FieldUtility.createType(msgData.getRemainingLength(), false);
		Field msgField = msgData.createField(MSG_FIELD_INFO, msgFieldType);
		structField.addChild(msgField);

		Field structDataField = createBinaryField(dataInfo, FieldUtility.createInfo("data"));
		structField.addChild(structDataField);
		return structField;
	}

	/**
	 * The "unknownStruct" parent is created before getRemainingLength is read. The "data" child
	 * therefore spans whatever is left of dataInfo at that point.
	 */
	private Field createBinaryField(final IDataInfo dataInfo) {
		Field signalField = dataInfo.createField(UNKNOWN_STRUCT_FIELD_INFO, FieldTypeRegistry.U0);
		IFieldType fieldType = FieldUtility.createType(dataInfo.getRemainingLength(), false);
		Field dataField = dataInfo.createField(DATA_FIELD_INFO, fieldType);
		signalField.addChild(dataField);
		return signalField;
	}
}
