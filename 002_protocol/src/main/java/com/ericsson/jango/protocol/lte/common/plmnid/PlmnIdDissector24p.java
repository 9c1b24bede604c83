/*
 * Dissects a PLMN ID with the converter that puts mnc1 first in the MNC.
 */
package com.ericsson.jango.protocol.lte.common.plmnid;

public class PlmnIdDissector24p extends AbstractPlmnIdDissector {
	
	public PlmnIdDissector24p() {
		super(new PlmnIdConverter24p());
	}
	
}
