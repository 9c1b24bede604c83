/*
 * Turns raw PLMN ID bytes into a PlmnId with MCC, MNC and bit length.
 */
package com.ericsson.jango.protocol.lte.common.plmnid;

public interface IPlmnIdConverter {

    PlmnId convert(byte[] data);

}
