package com.ericsson.jango.protocol.wcdma;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import org.junit.jupiter.api.Test;

/** Each NAS message family builds all of its dissectors (and so reads all of its cfg.xml) when it loads. */
class NasFamiliesLoadTest {

    @Test
    void everyFamilyLoads() {
        for (String family : new String[] { "mm.Mm", "cc.Cc", "ss.Ss", "sms.Sms", "gmm.Gmm", "gsm.Gsm", "rr.Rr" }) {
            // Class.forName initialises the enum, which builds every dissector of the family. A
            // failure is reported under the family's name.
            assertDoesNotThrow(() -> Class.forName("com.ericsson.jango.protocol.wcdma.nas." + family + "DissectorEnum"), family);
        }
    }
}
