/*
 * Decodes the UEH exception class value into its symbolic name, registering one name for each code
 * from 0x00 to 0x12.
 */
package com.ericsson.jango.protocol.wcdma.ueheventhistory;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class UehExceptionClassE extends ValueMapDecoder {
	public UehExceptionClassE() {
		// Registrations are not in numeric order, but each code from 0x00 to 0x12 appears exactly
		// once.
		register(0x04, "uehRadioNetworkULCapabilityFailure");
		register(0x05, "uehTransportNetOrNodeResNotAvailable");
		register(0x06, "uehTransportNetworkFailure");
		register(0x09, "uehRRCFailure");
		register(0x08, "uehRNSAPFailure");
		register(0x0a, "uehNodeInternalFailure");
		register(0x02, "uehRadioNetworkULResNotAvailable");
		register(0x01, "uehRadioNetworkDLResNotAvailable");
		register(0x03, "uehRadioNetworkDLCapabilityFailure");
		register(0x00, "uehExceptionClassNotValid");
		register(0x07, "uehNBAPFailure");
		register(0x0d, "uehRabMapping");
		register(0x0b, "uehRedirection");
		register(0x0c, "uehAsynchEventInterrupt");
		register(0x0e, "uehIuInterfaceArea");
		register(0x12, "uehExceptionClassMaxValue");
		register(0x10, "uehSystemConnectionTermination");
		register(0x0f, "uehUuInterfaceArea");
		register(0x11, "uehUlSharedChTypeNotSupported");
	}
}
