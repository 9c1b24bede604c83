/*
 * Maps the one-bit ESIND value to text: 0 means the controlled early classmark sending option is
 * not implemented in the mobile station, and 1 means it is.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Implementation of ESIND decoder.
 *
 */
class ESINDDecoder extends ValueMapDecoder 
{
    public ESINDDecoder() 
    {
        register(0, "\"Controlled Early Classmark Sending\" option is not implemented in the MS");
        register(1, "\"Controlled Early Classmark Sending\" option is implemented in the MS");
    }
}
