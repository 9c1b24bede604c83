/*
 * Maps connectivity-type value 0 to "not indicated" and 1 to "LIPA PDN connection"; no other
 * values are registered.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class  ConnectivityTypeDecoder extends ValueMapDecoder {
        public  ConnectivityTypeDecoder() {
                register(0, "not indicated");
                register(1, "LIPA PDN connection");
        }
}
/*
 * stands for Connectivity type
 */
