/*
 * Builds display text for a RIM sequence number: the raw bytes as hex, then the same int split two
 * ways, once as source module, instance and serial number and once as destination cluster member,
 * module and instance. Both halves show the same serial number, and the text is stored via
 * setValue.
 */
package com.ericsson.jango.protocol.wcdma.rim;

import com.ericsson.jango.protocol.wcdma.iuc.ValueCalculateDecoder;

public class RimSequenceNumberDecoder extends ValueCalculateDecoder {

    public RimSequenceNumberDecoder(byte[] data, int value) {
        StringBuilder builder = new StringBuilder("0x");
        for (int i = 0; i < data.length; i++) {
            if (data[i] < 0) {
                data[i] &= 0xFF;
            }
            builder.append(String.format("%02X", data[i]));
        }

        // Each field comes from a bit range of value: for 0x00C00805, sn is 3, instanceId is 1 and
        // modId is 5.
        int serialNumber = value >> 22;
        int sourceInstanceId = (value >> 11) & 0x7FF;
        int sourceModuleId = value & 0x7FF;

        int destinationInstanceId = (value >> 13) & 0x1FF;
        int destinationModuleId = (value >> 5) & 0xFF;
        int destinationClusterMemberId = value & 0x20;

        builder.append(" (modId= " + sourceModuleId + ", instanceId = " + sourceInstanceId + ", sn = " + serialNumber + " )");
        builder.append(" /(cmId = " + destinationClusterMemberId + ", modId = " + destinationModuleId + ", instanceId = " + destinationInstanceId + ", sn = " + serialNumber + " )");
        setValue(builder.toString());
    }

}
