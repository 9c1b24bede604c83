package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class FollowOnRequestbitDecoder extends ValueMapDecoder {

  // No follow-on request pending
  // Follow-on request pending

  public FollowOnRequestbitDecoder() {
    // A single bit: 1 means a follow-on request is pending.
    register(0, "No follow-on request pending");
    register(1, "Follow-on request pending");
  }
}
