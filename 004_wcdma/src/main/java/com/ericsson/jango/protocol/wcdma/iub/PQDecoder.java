package com.ericsson.jango.protocol.wcdma.iub;

import com.ericsson.jango.core.decode.ValueMapDecoder;

//TODO: A specific one for this or Logical channel dependent decoder?
class PQDecoder extends ValueMapDecoder {

    public PQDecoder() {
        // Keys 0 to 2 are priority queue values; others have no entry here.
        register(0, "Normal Priority RLC-Init/Reset/Reset-ACK/poll_sufi (shall this actually be here?)");
        register(1, "Medium RLC-Retransmission");
        register(2, "High RLC-Status (Except poll_sufi)");
    }

}
