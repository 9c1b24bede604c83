/*
 * Decodes the call control capabilities element. A TLV dissector finds the element, then
 * dissectInternal splits its value into a bearer count, four one-unit flags rendered as text by
 * their own decoders, and a speech bearer count. dissect returns null when the TLV dissector finds
 * nothing, and dissectInternal returns null when fewer than 16 units remain.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class CallControlCapabilitiesDissector extends AbstractDissector {

	private static final IDissector TLV_DISSECTOR = new TLVDissector(
	    FieldUtility.createInfo(""), 8, 0x15, 8);

	private static final FieldInfo MAX_NUM_SUPPORTED_BEARERS_INFO = FieldUtility
	    .createInfo("maxNumofSupportedBearers", "int");

	private static final FieldInfo MCAT_INFO = FieldUtility.createInfo(
	    "MCAT", "string");

	private static final FieldInfo ECICM_INFO = FieldUtility.createInfo(
	    "ENICM", "string");

	private static final FieldInfo PCP_INFO = FieldUtility.createInfo(
	    "PCP", "string");

	private static final FieldInfo DTMF_INFO = FieldUtility.createInfo(
	    "DTMF", "string");

	private static final FieldInfo MAX_NUM_SPEECH_BEARERS_INFO = FieldUtility
	    .createInfo("maxNumofSpeechBearers", "int");

	private static final IFieldType MAX_NUM_SPEECH_BEARERS_TYPE = FieldUtility
	    .createType(4, false);

	@Override
    public Field dissect(Layer layer, Field parent, MessageContext context,
                         IDataInfo data) {
		Field tlv = TLV_DISSECTOR.dissect(layer, parent, context, data);

		if (tlv == null) {
			return null;
        }

		// Only valueData, built from the matched TLV field, is read from here on.
		IDataInfo valueData = data.create(tlv);

        return dissectInternal(valueData, context, layer);
	}

	protected Field dissectInternal(IDataInfo valueData,
        MessageContext context, Layer layer) {
		Field cc = createRootField(valueData,
		    FieldUtility.createInfo("CallControlCapabilities"));

		// 16 is exactly what the else branch consumes: 4 for supported bearers, 1 each for MCAT,
		// ENICM, PCP and DTMF, 4 skipped and 4 for speech bearers. The root field made above is
		// dropped in the short case.
		if (valueData.getRemainingLength() < 16) {
			return null;
		} else {
			// Unlike the speech bearer type, this 4-unit type and the flag types below are created
			// anew on each call, each flag with a fresh decoder instance.
			IFieldType maxSupportedBearers_type = FieldUtility.createType(4,
            false);

			cc.addChild(valueData.createField(MAX_NUM_SUPPORTED_BEARERS_INFO,
			    maxSupportedBearers_type));

			IFieldType MCAT_type = FieldUtility.createType(1, false);
			MCAT_type.setDecoder(new MCATDecoder());
			cc.addChild(valueData.createField(MCAT_INFO, MCAT_type));

			IFieldType ENICM_type = FieldUtility.createType(1, false);
			ENICM_type.setDecoder(new ENICMDecoder());
			cc.addChild(valueData.createField(ECICM_INFO, ENICM_type));

			IFieldType PCP_type = FieldUtility.createType(1, false);
			PCP_type.setDecoder(new PCPDecoder());
			cc.addChild(valueData.createField(PCP_INFO, PCP_type));

			IFieldType DTMF_type = FieldUtility.createType(1, false);
			DTMF_type.setDecoder(new DTMFDecoder());
			cc.addChild(valueData.createField(DTMF_INFO, DTMF_type));

			// Steps over the 4 units between DTMF and the speech bearer count without creating a
			// field for them.
			valueData.movePosition(4);

			cc.addChild(valueData.createField(MAX_NUM_SPEECH_BEARERS_INFO,
			    MAX_NUM_SPEECH_BEARERS_TYPE));
		}

		return cc;
	}
}
