/*
 * Declares callbacks that supply a class and map protobuf message descriptors to integer signal
 * IDs and message numbers.
 */
package com.ericsson.jango.protocol.common.googleprotocolbuffers;

import com.google.protobuf.Descriptors;

public interface IGoogleProtocolBuffersCallback {

	Class getProtoClass();
	Integer getSignalId(Descriptors.Descriptor descriptor);
	Integer getMessageNumber(Descriptors.Descriptor descriptor);
}
