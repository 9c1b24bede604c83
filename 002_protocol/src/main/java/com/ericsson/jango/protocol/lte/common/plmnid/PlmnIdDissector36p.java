/*
 * Dissects a PLMN ID with the converter that puts mnc3 first in three-digit MNCs.
 */
package com.ericsson.jango.protocol.lte.common.plmnid;

public class PlmnIdDissector36p extends AbstractPlmnIdDissector {

	public PlmnIdDissector36p() {
		super(new PlmnIdConverter36p());
	}

}
