package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Only 0 (receiver ready) and 15 (receiver not ready) are registered; no value in between has a
 * label.
 */
public class CongestionLevelDecoder extends ValueMapDecoder{
   public CongestionLevelDecoder(){
	   register(0,"receiver ready");
	   register(15,"receiver not ready");
   }
}
