/*
 * Maps every 7-bit TP-ST value from 0 to 127 to a text. Named values are registered singly, and
 * reserved and SC-specific ranges as intervals, with no overlaps. Values fall in blocks of 32 set
 * by the two high bits. The 0x20 and 0x60 blocks carry the same six texts, so 0x22 and 0x62 both
 * decode as "No response from SME".
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.tpdu;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder for TP-ST values.
 */
class StatusDecoder extends ValueMapDecoder
{
	public StatusDecoder()
	{
		register(0, "Short message received by the SME");
		register(1, "Short message forwarded by the SC to the SME but the SC is unable to confirm delivery");
		register(2, "Short message replaced by the SC");
		register(0x20, "Congestion");
		register(0x21, "SME busy");
		register(0x22, "No response from SME");
		register(0x23, "Service rejected");
		register(0x24, "Quality of service not available");
		register(0x25, "Error in SME");
		register(0x40, "Remote procedure error");
		register(0x41, "Incompatible destination");
		register(0x42, "Connection rejected by SME");
		register(0x43, "Not obtainable");
		register(0x44, "Quality of service not available");
		register(0x45, "No interworking available");
		register(0x46, "SM Validity Period Expired");
		register(0x47, "SM Deleted by originating SME");
		register(0x48, "SM Deleted by SC Administration");
		register(0x49, "SM does not exist");
		register(0x60, "Congestion");
		register(0x61, "SME busy");
		register(0x62, "No response from SME");
		register(0x63, "Service rejected");
		register(0x64, "Quality of service not available");
		register(0x65, "Error in SME");
		// The intervals fill every gap between the named values; for example, 38-47 covers
		// 0x26-0x2F, right after 0x25.
		registerInterval(3, 15, "reserved");
		registerInterval(16, 31, "Values specific to each SC");
		registerInterval(38, 47, "reserved");
		registerInterval(48, 63, "Values specific to each SC");
		registerInterval(74, 79, "reserved");
		registerInterval(80, 95, "Values specific to each SC");
		registerInterval(102, 111, "reserved");
		registerInterval(112, 127, "Values specific to each SC");
	}
}
