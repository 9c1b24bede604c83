/*
 * Accepts data only when the parent layer is named "HiCap" and its commonHeader has trace type 3.
 * A baseband trace specification must also exist for the header's string list version and producer
 * id. Finally, the trace bus string id must map to a strid item with IF_MODEL_1 encoding. Each
 * failed lookup returns false instead of throwing.
 */
package com.ericsson.jango.protocol.lte.hicap.struct;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;
import com.ericsson.jango.protocol.common.translation.TranslationFactory;
import com.ericsson.jango.protocol.common.translation.basebandtracespecification.EncodingType;
import com.ericsson.jango.protocol.common.translation.basebandtracespecification.StridItem;
import com.ericsson.jango.protocol.common.translation.basebandtracespecification.TranslationMap;

import java.util.Objects;

public class StructSelector implements ISelector {

	@Override
	public boolean isMatch(final Layer parent, final MessageContext context, final IDataInfo data) {
		// A null parent or any other layer name skips every check and reaches the final false.
		if (Objects.nonNull(parent) && Objects.equals("HiCap", parent.getName())) {
			Field commonHeader = parent.getField("commonHeader");
			// Any trace type other than 3 is rejected before the specification is looked up.
			int traceType = (int) commonHeader.getField("traceType").getValue(int.class);
			if (traceType != 3) {
				return false;
			}
			long stringListVersion = (long) commonHeader.getField("stringListVersion").getValue(long.class);
			int producerId = (int) commonHeader.getField("producerId").getValue(int.class);


			TranslationMap traceSpec = TranslationFactory.getBasebandTraceSpecification(stringListVersion, producerId);
			if (Objects.isNull(traceSpec)) {
				return false;
			}

			// The null checks here and below turn a missing header or string id into a plain
			// non-match.
			Field traceHeaderField = parent.getFieldRecursive("traceBusHeader");
			if (Objects.isNull(traceHeaderField)) {
				return false;
			}

			// Header version 1 keeps the string id in the trace bus WH header.
			Field stringIdField = traceHeaderField.hasField("stringId") ? traceHeaderField.getField("stringId")
					: traceHeaderField.getField("traceBusWhHeader.stringId");
			if (Objects.isNull(stringIdField)) {
				return false;
			}

			int stringId = (int) stringIdField.getValue(int.class);

			StridItem stridItem = traceSpec.getStridItem(stringId, producerId);
			if (Objects.isNull(stridItem)) {
				return false;
			}

			if (stridItem.getEncoding() == EncodingType.IF_MODEL_1) {
				// at the moment we only support interface IF_MODEL_1 encoding
				return true;
			}
		}


		// Reached for non-HiCap parents and for strid items whose encoding is not IF_MODEL_1.
		return false;
	}
}
