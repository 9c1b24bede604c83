/*
 * Maps a one-bit flag to whether a cell is permitted for monitoring.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class PermittedMonitorDecoder extends ValueMapDecoder
{
	public PermittedMonitorDecoder()
	{
		register(0, "Not Permitted For Monitoring");
		register(1, "Permitted For Monitoring");
	}
}
