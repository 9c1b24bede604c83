/*
 * Decodes the file termination cause values 0 to 2 to text, with 0 labelled as the default.
 */
package com.ericsson.jango.protocol.lte.ctum;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class FileTerminationCauseDecoder extends ValueMapDecoder
{
    public FileTerminationCauseDecoder()
    {
        register(0, "OK (default)");
        register(1, "Max file size exceeded");
        register(2, "Other");
    }
}
