/*
 * Builds the lookup from a one-octet TP failure cause to its text. Single codes are registered one
 * by one, and runs of reserved or application-specific codes are registered as ranges. The PID,
 * DCS and command errors each take a band of 16 codes: 128-143, 144-159 and 160-175.
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.tpdu;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * FailureCauseDecoder
 * <p>
 * ContainedWithIn:FailureCauseDissector
 * 
 */
class FailureCauseDecoder extends ValueMapDecoder {

	public FailureCauseDecoder() {
		// The bounds of the calls below leave no gap between 0 and 255. Example: 150 falls in the
		// 146 to 158 range and reads as a reserved TP-DCS code.
		registerInterval(0, 127, "reserved");
		
		register(128, "TP-PID errors: Telematic interworking not supported ");
		register(129, "TP-PID errors: Short message Type 0 not supported ");
		register(130, "TP-PID errors: Cannot replace short message ");
		registerInterval(131, 142, "TP-PID errors: reserved");
		register(143, "TP-PID errors: Unspecified TP-PID error ");
		register(144, "TP-DCS errors: Data coding scheme (alphabet) not supported ");
		register(145, "TP-DCS errors: Message class not supported");
		registerInterval(146, 158, "TP-DCS errors: reserved");
		register(159, "TP-DCS errors: Unspecified TP-DCS error");
		register(160, "CommTP-Command Errors: and cannot be actioned ");
		register(161, "TP-Command Errors: Command unsupported ");
		registerInterval(162, 174, "TP-Command Errors: reserved");
		register(175, "TP-Command Errors: Unspecified TP-Command error ");
		register(176, "TPDU not supported ");
		registerInterval(177, 191, "reserved");
		// Codes 192 to 199 are the SC-side causes, followed by the reserved range 200-207 and then
		// the MS/(U)SIM causes 208-213.
		register(192, "SC busy");
		register(193, "No SC subscription ");
		register(194, "SC system failure ");
		register(195, "Invalid SME address ");
		
		register(196, "Destination SME barred ");
		register(197, "SM Rejected-Duplicate SM");
		register(198, "TP-VPF not supported ");
		register(199, "TP-VP not supported ");
		registerInterval(200, 207, "reserved");
		register(208, "(U)SIM SMS storage full");
		register(209, "No SMS storage capability in (U)SIM ");
		register(210, "Error in MS ");
		register(211, "Memory Capacity Exceeded ");
		register(212, "(U)SIM Application Toolkit Busy ");
		register(213, "(U)SIM data download error ");
		
		registerInterval(214, 223, "reserved");
		// The range stops at 254 so that 255 can keep its own label below.
		registerInterval(224, 254, "Values specific to an application");
		
		register(255, "Unspecified error cause ");
		
	}
}
