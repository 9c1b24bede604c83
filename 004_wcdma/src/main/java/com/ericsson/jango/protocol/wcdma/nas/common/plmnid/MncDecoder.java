/*
 * Renders an MNC field as a network name. The field data holds four bytes, two for the MCC and
 * then two for the MNC, so the country can be found first. That country supplies a network-code
 * class, which is created by reflection and queried for the MNC. If any step finds nothing, the
 * result is the bare MNC number. Requested types other than String use BasicDecoder.
 */
package com.ericsson.jango.protocol.wcdma.nas.common.plmnid;

import com.ericsson.jango.core.decode.BasicDecoder;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.util.Convert;
import com.ericsson.jango.protocol.lte.common.plmnid.MobileCountryCode;
import com.ericsson.jango.protocol.lte.common.plmnid.mnc.IMobileNetworkCode;

import java.nio.ByteOrder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MncDecoder implements IDecoder {

	private static final Logger LOG = LoggerFactory.getLogger(MncDecoder.class);

	private static final IDecoder BASIC_DECODER = new BasicDecoder();

	@SuppressWarnings("unchecked")
	@Override
	public <T> T decode(Class<T> type, IFieldType fieldType, ByteOrder bo, byte[] rawData) {
		if (type != String.class) {
			return BASIC_DECODER.decode(type, fieldType, bo, rawData);
		}
		
		// The first two bytes are the MCC and the last two the MNC, matching the layout the
		// dissector builds.
		byte[] mccRawData = new byte[2];
		System.arraycopy(rawData, 0, mccRawData, 0, 2);
		int mcc = Convert.toInt(mccRawData);
		
		byte[] mncRawData = new byte[2];
		System.arraycopy(rawData, 2, mncRawData, 0, 2);
		int mnc = Convert.toInt(mncRawData);

		String network = getNetwork(mcc, mnc);

		// A resolved network gives "network (mnc)"; otherwise only the number is returned.
		if (network != null) {
			StringBuilder sb = new StringBuilder(network);
			sb.append(" (");
			sb.append(mnc);
			sb.append(")");

			return (T) sb.toString();
		}
		
		return (T) String.valueOf(mnc);
	}

	/**
	 * Returns null when the country is unknown, when it has no MNC class, or when that class
	 * cannot be instantiated.
	 */
	private String getNetwork(int mcc, int mnc) {
		MobileCountryCode mobileCountryCode = MobileCountryCode.getMcc(mcc);

		if (mobileCountryCode == null) {
			return null;
		}

		Class<? extends IMobileNetworkCode> mncCl = mobileCountryCode.getMncClass();

		if (mncCl == null) {
			return null;
		}

		try {
			// A fresh instance is created for every decode; instantiation failures are logged and
			// give null, so decoding continues.
			IMobileNetworkCode mnc3Dis = mncCl.newInstance();
			return mnc3Dis.getNetwork(mnc);
		} catch (InstantiationException e) {
			LOG.error("Failed to instantiate mnc class", e);
		} catch (IllegalAccessException e) {
			LOG.error("Failed to instantiate mnc class", e);
		}

		return null;
	}
}
