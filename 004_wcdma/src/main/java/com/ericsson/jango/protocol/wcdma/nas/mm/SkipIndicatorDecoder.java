/*
 * Maps skip indicator values to labels: 0 to 7 one at a time, then one interval for 8 to 15.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class SkipIndicatorDecoder extends ValueMapDecoder {
    public SkipIndicatorDecoder() {

      register(0, "Skip Indicator without indication of selected PLMN");
      register(1, "PLMN identity of the Common PLMN in the broadcast system information");
      register(2, "PLMN identity of the first Additional PLMN in the broadcast system information");
      register(3, "PLMN identity of the second Additional PLMN in the broadcast system information");
      register(4, "PLMN identity of the third Additional PLMN in the broadcast sytem information");
      register(5, "PLMN identity of the fourth Additional PLMN in the broadcast system information");
      register(6, "Reserved");
      register(7, "Reserved");
      // Values 9 to 12 lie inside this 8 to 15 interval and are also registered singly after it,
      // so each of them has two labels registered, and the single ones come later.
      registerInterval(8, 15, "Skip Indicator without indication of selected PLMN");
      register(9, "SMS");
      register(10, "GSM");
      register(11, "NON CALL RELATED SS MESSAGE");
      register(12, "LOCALTION SERVICES");
    }
  }
