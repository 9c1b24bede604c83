/*
 * Formats an 8-byte IPv6 interface identifier as four colon-separated groups of four uppercase hex
 * digits. The dataType and byteOrder arguments are ignored.
 */
package com.ericsson.jango.protocol.nr.nas.esm.pduaddress;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.message.IFieldType;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes IPv6 Interface ID.
 */
class Ipv6InterfaceIdDecoder implements IDecoder {

    @Override
    public <T> T decode(final Class<T> dataType, final IFieldType type, final ByteOrder byteOrder, final byte[] data) {

        List<String> parts = new ArrayList<>();
        for (int i = 0; i < PduAddressDissector.IPV6_INTERFACE_ID_LENGTH; i += 2) {

            // Each group is two bytes. The `& 0xff` keeps negative bytes from printing as
            // sign-extended values, so bytes 0x02 0xAB become "02ab" and then "02AB" after the
            // final uppercasing.
            parts.add(String.format("%02x%02x", data[i] & 0xff, data[i + 1] & 0xff));
        }

        return (T) String.join(":", parts).toUpperCase();
    }
}
