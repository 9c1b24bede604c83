/*
 * Dissects a PLMN ID with the IMSI converter, whose MNC width depends on the country table.
 */
package com.ericsson.jango.protocol.lte.common.plmnid;

public class PlmnIdDissectorImsi extends AbstractPlmnIdDissector {

	public PlmnIdDissectorImsi() {
		super(new PlmnIdConverterImsi());
	}

}
