/*
 * Parses a paging response: the header from paging-response.cfg.xml, then four skipped bits, then
 * the ciphering key sequence number, mobile station classmark 2 and mobile identity. These are
 * read in that order from the shared data. The three parsed elements are added as children of the
 * header field, which is returned.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.wcdma.nas.common.CipheringKeySequenceNumberDissector;
import com.ericsson.jango.protocol.wcdma.nas.common.MobileIdentityDissector;
import com.ericsson.jango.protocol.wcdma.nas.common.MobileStationClassmark2Dissector;

public class PagingResponseDissector extends AbstractDissector
{
	private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(PagingResponseDissector.class, "paging-response.cfg.xml");
	private static final IDissector CIPHERING_KEY_SEQUENCE_NUM_DISSECTOR = new CipheringKeySequenceNumberDissector();
	private static final IDissector MOBILE_STATION_CLASSMARK_DISSECTOR = new MobileStationClassmark2Dissector("mobileStationClassmark");
	private static final IDissector MOBILIE_IDENTITY_DISSECTOR = new MobileIdentityDissector();
	
	public PagingResponseDissector()
	{
		
	}
	
	@Override
	public Field dissect(Layer parent_layer, Field parent_field, MessageContext context, IDataInfo data) {
		Field PR = HEADER_DISSECTOR.dissect(parent_layer, parent_field, context, data);
		// These four positions produce no field; without the skip the ciphering key sequence
		// number dissector would start four positions early.
		data.movePosition(4);
		PR.addChild(CIPHERING_KEY_SEQUENCE_NUM_DISSECTOR.dissect(parent_layer, parent_field, context, data));
		PR.addChild(MOBILE_STATION_CLASSMARK_DISSECTOR.dissect(parent_layer, parent_field, context, data));
		PR.addChild(MOBILIE_IDENTITY_DISSECTOR.dissect(parent_layer, parent_field, context, data));
		return PR;
	}
}
