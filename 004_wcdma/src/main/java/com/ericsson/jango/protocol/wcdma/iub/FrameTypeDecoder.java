/*
 * Labels the one-bit FT value: 0 data frame, 1 control frame.
 */
package com.ericsson.jango.protocol.wcdma.iub;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class FrameTypeDecoder extends ValueMapDecoder
{

	public FrameTypeDecoder()
	{
		register(0, "data frame");
		register(1, "control frame");
	}
}
