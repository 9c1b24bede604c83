/*
 * Decodes the error type values 0, 1 and 2 to text labels through the value map base class.
 */
package com.ericsson.jango.protocol.lte.ctum;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class ErrorTypeDecoder extends ValueMapDecoder
{
    public ErrorTypeDecoder()
    {
        register(0, "Other error");
        register(1, "Connection failed");
        register(2, "Connection congested");
    }
}
