/*
 * Maps call priority values 0 to 7 to text. The numbered level falls as the value rises, so 1 is
 * level 4 and 5 is level 0.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class CallPriorityDecoder extends ValueMapDecoder{

  public CallPriorityDecoder() {
    register(0, "no priority applied");
    register(1, "call priority level 4");
    register(2, "call priority level 3");
    register(3, "call priority level 2");
    register(4, "call priority level 1");
    register(5, "call priority level 0");
    register(6, "call priority level B");
    register(7, "call priority level A");
  }
}
