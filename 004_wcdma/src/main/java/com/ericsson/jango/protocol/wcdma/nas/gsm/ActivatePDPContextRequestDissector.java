/*
 * Dissects an Activate PDP Context Request. A dissector built by DissectorBuilder from
 * activate-pdp-context-request.cfg.xml first produces the message field. A fixed list of
 * plugged-in element dissectors then runs against the same data, and each result is attached under
 * that field. The constructor fills the list once, and dissect walks it in insertion order, so
 * moving an add call changes the order in which elements are dissected. Both members are final and
 * set per instance, and dissect keeps no state of its own between calls.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.common.nas.AccessPointNameDissector;
import com.ericsson.jango.protocol.wcdma.nas.mm.DevicePropertiesDissector;
import com.ericsson.jango.protocol.common.nas.esm.ProtocolConfigurationOptionsDissector;

import java.util.ArrayList;
import java.util.List;

   class ActivatePDPContextRequestDissector extends AbstractDissector {

	/**
	 * Produces the top-level field from the configured static structure; its result becomes the
	 * parent of every plugged-in element.
	 */
	private final IDissector dissector;
	private final List<IDissector> dissectors = new ArrayList<>();
	ActivatePDPContextRequestDissector() {
		this.dissector = DissectorBuilder.createDissector(ActivatePDPContextRequestDissector.class,
			    "activate-pdp-context-request.cfg.xml");
		
		dissectors.add(new NetworkServiceAccessPointIdentifierDissector("RequestedNSAPI", 8,0,0));
		dissectors.add(new LLCServiceAccessPointIdentifierDissector("RequestedLLCSAPI",8,0,0));
		dissectors.add(new QualityOfServiceDissector("RequestedQoS"));
		dissectors.add(new PacketDataProtocolAddressDissector("RequestedPDPaddress",8,0,0));
		dissectors.add(new AccessPointNameDissector(FieldUtility.createInfo("AccessPointName", "string"),40));
		dissectors.add(new ProtocolConfigurationOptionsDissector());
		dissectors.add(new RequestTypeDissector("Requesttype",10));
		dissectors.add(new DevicePropertiesDissector(12));
		// These three TLV dissectors take identical numeric arguments except the tag value (0x33,
		// 0x7B, 0x5C) and differ otherwise only in field name.
		dissectors.add(new TLVDissector(FieldUtility.createInfo("NBIFOMcontainer"), 8,0x33,8));
		dissectors.add(new TLVDissector(FieldUtility.createInfo("Extendedprotocolconfigurationoptions"), 8, 0x7B, 8));
		dissectors.add(new TLVDissector(FieldUtility.createInfo("ExtendedQoS"), 8, 0x5C, 8));
	 }
	@Override
	public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
		Field actPDPConReqField= this.dissector.dissect(layer, parent, context, data);
		for(IDissector iDissector: dissectors)
		{
			Field field = iDissector.dissect(layer, actPDPConReqField, context, data);
			actPDPConReqField.addChild(field);
		
		}
		return actPDPConReqField;

	}
        }

/*
 * Activate PDP Context Request message content
 */
