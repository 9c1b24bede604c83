/*
 * Maps the eight codes 0 to 7 of a non-DRX timer value to text labels. From code 1 on, each step
 * doubles the stated maximum, so code n names 2^(n-1) seconds, for example code 5 gives 16 sec.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class NonDRXTimerDecoder extends ValueMapDecoder {

  public NonDRXTimerDecoder() {
    register(0, "no non-DRX mode after transfer state");
    register(1, "max. 1 sec non-DRX mode after transfer state");
    register(2, "max. 2 sec non-DRX mode after transfer state");
    register(3, "max. 4 sec non-DRX mode after transfer state");
    register(4, "max. 8 sec non-DRX mode after transfer state");
    register(5, "max. 16 sec non-DRX mode after transfer state");
    register(6, "max. 32 sec non-DRX mode after transfer state");
    register(7, "max. 64 sec non-DRX mode after transfer state");
    
  }

}
