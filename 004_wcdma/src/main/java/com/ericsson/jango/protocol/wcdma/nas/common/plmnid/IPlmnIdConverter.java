/*
 * Contract the dissector uses to turn its three raw PLMN bytes into a PlmnId.
 */
package com.ericsson.jango.protocol.wcdma.nas.common.plmnid;

import com.ericsson.jango.protocol.lte.common.plmnid.PlmnId;

public interface IPlmnIdConverter {

	PlmnId convert(byte[] data);
	
}
