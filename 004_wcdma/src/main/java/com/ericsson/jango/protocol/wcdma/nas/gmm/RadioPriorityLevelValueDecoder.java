/*
 * Maps codes 0 to 7 to priority labels. Codes 1 to 4 name levels 1 (highest) to 4 (lowest). Code 0
 * and the interval 5 to 7 share one label saying they count as level 4.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class RadioPriorityLevelValueDecoder extends ValueMapDecoder {

  public RadioPriorityLevelValueDecoder() {
    register(0, "All other values are interpreted as priority level 4 by this version of\r\nthe protocol.");
    register(1, "priority level 1 (highest)");
    register(2, "priority level 2");
    register(3, "priority level 3");
    register(4, "priority level 4 (lowest)");
    registerInterval(5, 7, "All other values are interpreted as priority level 4 by this version of\r\nthe protocol.");
  }

}
