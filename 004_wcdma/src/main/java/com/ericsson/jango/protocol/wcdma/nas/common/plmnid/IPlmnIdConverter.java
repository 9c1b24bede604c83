package com.ericsson.jango.protocol.wcdma.nas.common.plmnid;

public interface IPlmnIdConverter {

	/**
	 * Expects at least three bytes of BCD-coded PLMN id.
	 */
	PlmnId convert(byte[] data);
	
}
