/*
 * Maps 0 and 1 to whether the MS supports restriction on use of enhanced coverage; no other value
 * is registered.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class RestrictionOnUseOfEnhancedCoverageCapabilityDecoder extends ValueMapDecoder {

  public RestrictionOnUseOfEnhancedCoverageCapabilityDecoder() {
    register(0, "MS does not support restriction on use of enhanced coverage");
    register(1, "MS station supports restriction on use of enhanced coverage");
  }

}
