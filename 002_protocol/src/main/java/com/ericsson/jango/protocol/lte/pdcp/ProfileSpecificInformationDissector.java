/*
 * Parses the profile specific information of a compressed header into a field tree, reading either
 * the static chain or the dynamic chain. The static parse reads the IP version, stores it per
 * source id in versionSourceMap, and a later dynamic parse for the same source reads the stored
 * version to pick the IPv4 or IPv6 layout. The profile and dChain values, set through the setters
 * before dissect, decide whether UDP and RTP parts follow the IP part and whether an IPv4 static
 * parse goes on into the dynamic chain. The variable-length lists are parsed by
 * PdcpDissectorHelper.
 */
package com.ericsson.jango.protocol.lte.pdcp;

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

import java.util.HashMap;
import java.util.Map;

public class ProfileSpecificInformationDissector extends AbstractDissector implements IDissector
{
	// == Fields ==
	private static final FieldInfo PROFILE_SPECIFIC_INFORMATION = FieldUtility.createInfo("profileSpecificInformation");
	private static final FieldInfo FIELD_VERSION = FieldUtility.createInfo("version", "int");
	private static final FieldInfo FIELD_PROTOCOL = FieldUtility.createInfo("protocol", "int");
	private static final FieldInfo FIELD_SOURCE_ADDRESS = FieldUtility.createInfo("sourceAddress", "binary/ip-address");
	private static final FieldInfo FIELD_DESTINATION_ADDRESS = FieldUtility.createInfo("destinationAddress", "binary/ip-address");
	private static final FieldInfo IPV4_STATIC = FieldUtility.createInfo("ipv4Static", "string");
	private static final FieldInfo IPV6_STATIC = FieldUtility.createInfo("ipv6Static", "string");
	private static final FieldInfo IPV4_DYNAMIC = FieldUtility.createInfo("ipv4Dynamic", "string");
	private static final FieldInfo IPV6_DYNAMIC = FieldUtility.createInfo("ipv6Dynamic", "string");
	private static final FieldInfo UDP_STATIC = FieldUtility.createInfo("udpStatic", "string");
	private static final FieldInfo UDP_DYNAMIC = FieldUtility.createInfo("udpDynamic", "string");
	private static final FieldInfo RTP_STATIC = FieldUtility.createInfo("rtpStatic", "string");
	private static final FieldInfo RTP_DYNAMIC = FieldUtility.createInfo("rtpDynamic", "string");
	private static final FieldInfo SOURCE_PORT = FieldUtility.createInfo("sourcePort", "int");
	private static final FieldInfo DESTINATION_PORT = FieldUtility.createInfo("destinationPort", "int");
	private static final FieldInfo TYPE_OF_SERVICE = FieldUtility.createInfo("typeOfService", "int");
	private static final FieldInfo TIME_TO_LIVE = FieldUtility.createInfo("timeToLive", "int");
	private static final FieldInfo IDENTIFICATION = FieldUtility.createInfo("identification", "int");
	private static final FieldInfo DF_FIELDINFO = FieldUtility.createInfo("df", "int");
	private static final FieldInfo RND = FieldUtility.createInfo("rnd", "int");
	private static final FieldInfo NBO = FieldUtility.createInfo("nbo", "int");
	private static final FieldInfo CHECKSUM = FieldUtility.createInfo("checksum");
	private static final FieldInfo UDP_SN = FieldUtility.createInfo("udpSn", "int");
	private static final FieldInfo FLOW_LABEL_MSB = FieldUtility.createInfo("flowLabelMsb", "int");
	private static final FieldInfo FLOW_LABEL_LSB = FieldUtility.createInfo("flowLabelLsb", "int");
	private static final FieldInfo NEXT_HEADER = FieldUtility.createInfo("nextHeader", "int");
	private static final FieldInfo TRAFFIC_CLASS = FieldUtility.createInfo("trafficClass", "int");
	private static final FieldInfo HOP_LIMIT = FieldUtility.createInfo("hopLimit", "int");
	private static final FieldInfo SSRC = FieldUtility.createInfo("ssrc");
	private static final FieldInfo V_FIELD = FieldUtility.createInfo("v", "int");
	private static final FieldInfo P_FIELD = FieldUtility.createInfo("padding", "int");
	private static final FieldInfo RX_FIELD = FieldUtility.createInfo("rx", "int");
	private static final FieldInfo CC_FIELD = FieldUtility.createInfo("csrcCount", "int");
	private static final FieldInfo M_FIELD = FieldUtility.createInfo("marker", "int");
	private static final FieldInfo PT_FIELD = FieldUtility.createInfo("payloadType", "string");
	/**
	 * Width 7; the static block attaches PtTypesDecoder, so payloadType is shown through that
	 * decoder.
	 */
	private static final IFieldType PT_TYPE = FieldUtility.createType(7, false);
	private static final FieldInfo RTP_SEQUENCE_NUMBER_FIELD = FieldUtility.createInfo("rtpSequenceNumber", "int");
	private static final FieldInfo RTP_TIMESTAMP_ABSOLUTE_FIELD = FieldUtility.createInfo("rtpTimestampAbsolute", "int");
	private static final FieldInfo RESERVED_FIELD = FieldUtility.createInfo("reserved", "int");
	private static final FieldInfo X_FIELD = FieldUtility.createInfo("extension", "int");
	private static final FieldInfo MODE_FIELD= FieldUtility.createInfo("mode", "string");
	/**
	 * Width 2; the static block attaches RohcModeDecoder for the mode field.
	 */
	private static final IFieldType MODE_TYPE = FieldUtility.createType(2, false);
	private static final FieldInfo TIS_FIELD = FieldUtility.createInfo("tis", "int");
	private static final FieldInfo TSS_FIELD = FieldUtility.createInfo("tss", "int");

	private static final FieldInfo TS_STRIDE_FIELD = FieldUtility.createInfo("tsStride", "int");
	private static final FieldInfo TIME_STRIDE_FIELD = FieldUtility.createInfo("timeStride", "int");
	private static final String GENERIC = "generic";
	private static final String CSRC = "csrc";
	private static final String DYN = "dyn";
	/**
	 * Decoders are attached once when the class loads, and PT_TYPE and MODE_TYPE are shared by
	 * every instance.
	 */
	static
	{
		MODE_TYPE.setDecoder(new RohcModeDecoder());
		PT_TYPE.setDecoder(new PtTypesDecoder());
	}
	// == Member variables ==
	private final Map<Long, Integer> versionSourceMap = new HashMap<Long, Integer>();

	/**
	 * profile 1 adds UDP and RTP parts, profile 2 adds UDP with udpSn, and any other value,
	 * including the default 0, gives IP parts only. dChain 1 makes an IPv4 static parse continue
	 * into the dynamic chain.
	 */
	private int dChain,profile;
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data)
	{
		// The root is created first, so every early return still hands back a field.
		Field root = createRootField(data, PROFILE_SPECIFIC_INFORMATION);
		//If it's not dynamic field, it is static.
		if(DYN.equals(context.get(DYN)))
		{
			Integer version = versionSourceMap.get(context.getSrcId());
			// No static parse has been seen for this source, so the layout is unknown and the root
			// is returned empty.
			if(version == null)
			{
				return root;
			}
			// A recorded version other than 4 or 6 also yields an empty root.
			if(version == 4)
			{
				addIpv4dynamic(data,root);
				addUdpDynamic(data,root);
				addRtpDynamic(data, root);
			}

			else if(version == 6)
			{
				addIpv6Dynamic(data, root);
				addUdpDynamic(data,root);
				addRtpDynamic(data,root);
			}
		}else
		{
			// The 4-bit version is read and stored before branching, so versions other than 4 or 6
			// are stored too. Those versions add nothing to the root, and their version field
			// stays unattached.
			final Field version = data.createField(FIELD_VERSION, FieldTypeRegistry.U4);
			versionSourceMap.put(context.getSrcId(), (Integer) version.getValue(int.class));
			if((Integer) version.getValue(int.class) == 4)
			{
				addIpv4Static(data, root,version);
				addUdpStatic(data, root);
				addRtpStatic(data,root);
				// IPv4 appends the dynamic chain only when dChain is 1, while the IPv6 branch
				// below always appends it.
				addDynamicFields(data,root);
			}else if((Integer) version.getValue(int.class) == 6)
			{
				addIpv6Static(data, root, version);
				addUdpStatic(data,root);
				addRtpStatic(data,root);
				addIpv6Dynamic(data, root);
				addUdpDynamic(data, root);
				addRtpDynamic(data,root);
			}
		}
		return root;
	}

	/**
	 * The version field read in dissect becomes the first child. The position then advances by 4
	 * before the 8-bit protocol and the two 32-bit addresses are read.
	 */
	private void addIpv4Static(IDataInfo data, Field root,Field version)
	{
		Field ipv4StaticField =  data.createField(IPV4_STATIC, FieldTypeRegistry.U0);
		root.addChild(ipv4StaticField);
		ipv4StaticField.addChild(version);

		data.movePosition(4);
		final Field protocol = data.createField(FIELD_PROTOCOL, FieldTypeRegistry.U8);
		ipv4StaticField.addChild(protocol);
		ipv4StaticField.addChild(data.createField(FIELD_SOURCE_ADDRESS, FieldTypeRegistry.U32));
		ipv4StaticField.addChild(data.createField(FIELD_DESTINATION_ADDRESS, FieldTypeRegistry.U32));

	}

	/**
	 * Reuses the version field, then reads a 4-bit and a 16-bit flow label part, an 8-bit next
	 * header and two 128-bit addresses, in that order.
	 */
	private void addIpv6Static(IDataInfo data, Field root,Field version)
	{
		Field ipv6StaticField =  data.createField(IPV6_STATIC, FieldTypeRegistry.U0);
		root.addChild(ipv6StaticField);
		ipv6StaticField.addChild(version);
		ipv6StaticField.addChild(data.createField(FLOW_LABEL_MSB, FieldTypeRegistry.U4));
		ipv6StaticField.addChild(data.createField(FLOW_LABEL_LSB, FieldTypeRegistry.U16));
		ipv6StaticField.addChild(data.createField(NEXT_HEADER, FieldTypeRegistry.U8));
		ipv6StaticField.addChild(data.createField(FIELD_SOURCE_ADDRESS, FieldTypeRegistry.U128));
		ipv6StaticField.addChild(data.createField(FIELD_DESTINATION_ADDRESS, FieldTypeRegistry.U128));

	}

	/**
	 * Reached only from the IPv4 static branch, which reads the IPv4 dynamic layout right after
	 * the static parts when dChain is 1.
	 */
	private void addDynamicFields(IDataInfo data, Field root)
	{
		if(dChain == 1)
		{
			addIpv4dynamic(data, root);
			addUdpDynamic(data,root);
			addRtpDynamic(data,root);
		}
	}

	/**
	 * Only profile 1 carries an RTP static part, which holds a single 32-bit SSRC.
	 */
	private void addRtpStatic(IDataInfo data,Field root)
	{
		if(profile==1)
		{
			Field rtpStaticField =  data.createField(RTP_STATIC, FieldTypeRegistry.U0);
			rtpStaticField.addChild(data.createField(SSRC, FieldTypeRegistry.U32));
			root.addChild(rtpStaticField);
		}
	}
	/**
	 * Profiles 1 and 2 carry a UDP static part with a 16-bit source port and a 16-bit destination
	 * port.
	 */
	private void addUdpStatic(IDataInfo data,Field root)
	{
		if(profile==1 || profile==2)
		{
			Field udpStaticField =  data.createField(UDP_STATIC, FieldTypeRegistry.U0);
			root.addChild(udpStaticField);
			udpStaticField.addChild(data.createField(SOURCE_PORT, FieldTypeRegistry.U16));
			udpStaticField.addChild(data.createField(DESTINATION_PORT, FieldTypeRegistry.U16));
		}
	}
	
	/**
	 * Reads an 8-bit traffic class and an 8-bit hop limit. A value fetched at the current position
	 * then picks which PdcpDissectorHelper encoding routine parses the generic list; values
	 * outside 0 to 3 add no list.
	 */
	private void addIpv6Dynamic(IDataInfo data, Field root)
	{
		Field ipv6DynamicField =  data.createField(IPV6_DYNAMIC, FieldTypeRegistry.U0);
		root.addChild(ipv6DynamicField);
		ipv6DynamicField.addChild(data.createField(TRAFFIC_CLASS, FieldTypeRegistry.U8));
		ipv6DynamicField.addChild(data.createField(HOP_LIMIT, FieldTypeRegistry.U8));
		final byte[] bytes = new byte[1];
		// Only bytes[0] is kept as the encoding type.
		data.get(bytes, data.getCurrentPosition(), 2);
		final int et_field = bytes[0];
		switch (et_field) {
		case 0:
			PdcpDissectorHelper.encodingType0(data, ipv6DynamicField,GENERIC);
			break;
		case 1:
			PdcpDissectorHelper.encodingType1(data, ipv6DynamicField,GENERIC);
			break;
		case 2:
			PdcpDissectorHelper.encodingType2(data, ipv6DynamicField,GENERIC);
			break;
		case 3:
			PdcpDissectorHelper.encodingType3(data, ipv6DynamicField,GENERIC);
			break;
		default:
			break;
		} 

	}
	/**
	 * Only profile 1 has this part. Its fixed fields are v 2, padding 1, rx 1, csrcCount 4 and
	 * marker 1, then the 7-bit payloadType, a 16-bit sequence number and a 32-bit timestamp. The
	 * CSRC list follows, chosen by encoding type in the same way as the IP lists.
	 */
	private void addRtpDynamic(IDataInfo data,Field root)
	{
		if(profile==1)
		{
			Field rtpDynamicField =  data.createField(RTP_DYNAMIC, FieldTypeRegistry.U0);
			root.addChild(rtpDynamicField);
			rtpDynamicField.addChild(data.createField(V_FIELD, FieldTypeRegistry.U2));
			rtpDynamicField.addChild(data.createField(P_FIELD, FieldTypeRegistry.U1));
			final Field rxField=data.createField(RX_FIELD, FieldTypeRegistry.U1);
			rtpDynamicField.addChild(rxField);
			rtpDynamicField.addChild(data.createField(CC_FIELD, FieldTypeRegistry.U4));
			rtpDynamicField.addChild(data.createField(M_FIELD, FieldTypeRegistry.U1));
			rtpDynamicField.addChild(data.createField(PT_FIELD, PT_TYPE));
			rtpDynamicField.addChild(data.createField(RTP_SEQUENCE_NUMBER_FIELD, FieldTypeRegistry.U16));
			rtpDynamicField.addChild(data.createField(RTP_TIMESTAMP_ABSOLUTE_FIELD, FieldTypeRegistry.U32));
			final byte[] bytes = new byte[1];
			data.get(bytes, data.getCurrentPosition(), 2);
			final int et_field = bytes[0];
			switch (et_field) {
			case 0:
				PdcpDissectorHelper.encodingType0(data, rtpDynamicField,CSRC);
				break;
			case 1:
				PdcpDissectorHelper.encodingType1(data, rtpDynamicField,CSRC);
				break;
			case 2:
				PdcpDissectorHelper.encodingType2(data, rtpDynamicField,CSRC);
				break;
			case 3:
				PdcpDissectorHelper.encodingType3(data, rtpDynamicField,CSRC);
				break;
			default:
				break;
			}
			// The rx flag read above decides whether the extension block follows: reserved 3,
			// extension 1, mode 2, then the tis and tss flags.
			if((Integer)rxField.getValue(int.class)==1)
			{
				rtpDynamicField.addChild(data.createField(RESERVED_FIELD, FieldTypeRegistry.U3));
				rtpDynamicField.addChild(data.createField(X_FIELD, FieldTypeRegistry.U1));
				rtpDynamicField.addChild(data.createField(MODE_FIELD, MODE_TYPE));
				final Field tis = data.createField(TIS_FIELD,FieldTypeRegistry.U1);
				rtpDynamicField.addChild(tis);
				final Field tss = data.createField(TSS_FIELD, FieldTypeRegistry.U1);
				rtpDynamicField.addChild(tss);
				// tsStride is read before timeStride even though the tis flag comes first, so
				// swapping these calls would read each stride from the other's bytes.
				addTss(data,rtpDynamicField,tss);
				addTis(data,rtpDynamicField,tis);	
			}
		}
	}

	/**
	 * Only when tis is 1: the value from peekUInt(0, 8) goes to calculateFieldLength, and
	 * timeStride is read with a type of the width it returns.
	 */
	private void addTis(IDataInfo data, Field rtpDynamicField, Field tis)
	{
		if((Integer)tis.getValue(int.class)==1)
		{
			final int firstBitsOfTimeStride=(int)data.peekUInt(0, 8);
			final int timeStrideLength = PdcpDissectorHelper.calculateFieldLength(data, firstBitsOfTimeStride);
			IFieldType timeStrideFieldType = FieldUtility.createType(timeStrideLength, false);
			rtpDynamicField.addChild(data.createField(TIME_STRIDE_FIELD, timeStrideFieldType));
		}
	}

	/**
	 * Same scheme as addTis, applied when tss is 1 and producing tsStride.
	 */
	private void addTss(IDataInfo data, Field rtpDynamicField, Field tss)
	{
		if((Integer)tss.getValue(int.class)==1)
		{
			final int firstBitsOfTsStride=(int)data.peekUInt(0, 8);
			final int tsStrideLength = PdcpDissectorHelper.calculateFieldLength(data, firstBitsOfTsStride);
			IFieldType tsStrideFieldType = FieldUtility.createType(tsStrideLength, false);
			rtpDynamicField.addChild(data.createField(TS_STRIDE_FIELD, tsStrideFieldType));
		}
	}

	/**
	 * Profiles other than 1 and 2 return before creating anything. Both profiles get a 16-bit
	 * checksum, and profile 2 also gets a 16-bit udpSn after it.
	 */
	private void addUdpDynamic(IDataInfo data, Field root)
	{
		if(profile != 1 && profile != 2)
		{
			return;
		}
		Field udpDynamicField =  data.createField(UDP_DYNAMIC, FieldTypeRegistry.U0);
		root.addChild(udpDynamicField);
		udpDynamicField.addChild(data.createField(CHECKSUM, FieldTypeRegistry.U16));
		if(profile == 2)
		{
			udpDynamicField.addChild(data.createField(UDP_SN, FieldTypeRegistry.U16));
		}
	}

	/**
	 * Reads type of service 8, time to live 8 and identification 16, then df, rnd and nbo one
	 * each. The advance of 5 makes 1+1+1+5 = 8, which completes that group before the encoding
	 * type is fetched.
	 */
	private void addIpv4dynamic(IDataInfo data, Field root)
	{
		Field ipv4DynamicField =  data.createField(IPV4_DYNAMIC, FieldTypeRegistry.U0);
		root.addChild(ipv4DynamicField);
		ipv4DynamicField.addChild(data.createField(TYPE_OF_SERVICE, FieldTypeRegistry.U8));
		ipv4DynamicField.addChild(data.createField(TIME_TO_LIVE, FieldTypeRegistry.U8));
		ipv4DynamicField.addChild(data.createField(IDENTIFICATION, FieldTypeRegistry.U16));
		ipv4DynamicField.addChild(data.createField(DF_FIELDINFO, FieldTypeRegistry.U1));
		ipv4DynamicField.addChild(data.createField(RND, FieldTypeRegistry.U1));
		ipv4DynamicField.addChild(data.createField(NBO, FieldTypeRegistry.U1));
		data.movePosition(5);
		final byte[] bytes = new byte[1];
		data.get(bytes, data.getCurrentPosition(), 2);
		final int et_field = bytes[0];
		switch (et_field) {
		case 0:
			PdcpDissectorHelper.encodingType0(data, ipv4DynamicField,GENERIC);
			break;
		case 1:
			PdcpDissectorHelper.encodingType1(data, ipv4DynamicField,GENERIC);
			break;
		case 2:
			PdcpDissectorHelper.encodingType2(data, ipv4DynamicField,GENERIC);
			break;
		case 3:
			PdcpDissectorHelper.encodingType3(data, ipv4DynamicField,GENERIC);
			break;
		default:
			break;
		} 
	}

	/**
	 * Stored on the instance and kept across dissect calls, so it has to be set before the static
	 * parse it should affect.
	 */
	public void setDChain(int dChain) 
	{
		this.dChain = dChain;
	}

	/**
	 * Stored on the instance and read by every UDP and RTP step, in both the static and dynamic
	 * paths.
	 */
	public void setProfile(int profile) 
	{
		this.profile = profile;
	}

}
