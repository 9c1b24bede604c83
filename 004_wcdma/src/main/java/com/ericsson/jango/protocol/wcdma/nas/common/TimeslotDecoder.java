/*
 * Turns a timeslot code from 0 to 15 into a text label, where code n reads as (n+1)/4 timeslot;
 * for example 0 gives "1/4 timeslot" and 15 gives "16/4 timeslot".
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class TimeslotDecoder extends ValueMapDecoder {

	public TimeslotDecoder() {
		register(0, "1/4 timeslot");
		register(1, "2/4 timeslot");
		register(2, "3/4 timeslot");
		register(3, "4/4 timeslot");
		register(4, "5/4 timeslot");
		register(5, "6/4 timeslot");
		register(6, "7/4 timeslot");
		register(7, "8/4 timeslot");
		register(8, "9/4 timeslot");
		register(9, "10/4 timeslot");
		register(10, "11/4 timeslot");
		register(11, "12/4 timeslot");
		register(12, "13/4 timeslot");
		register(13, "14/4 timeslot");
		register(14, "15/4 timeslot");
		register(15, "16/4 timeslot");
	}

}
