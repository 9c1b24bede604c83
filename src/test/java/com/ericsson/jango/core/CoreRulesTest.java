/*
 * Tests core decoding rules: XML-built dissectors with units, an included file and custom classes;
 * terminated strings measured within a data view; and reads of bit lengths that are not whole
 * bytes.
 */
package com.ericsson.jango.core;

import static com.ericsson.jango.core.TestProtocols.bytes;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TerminatedStringDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;
import org.junit.jupiter.api.Test;

class CoreRulesTest {

	@Test
	void xmlFieldsHonourUnitsIncludesAndCustomClasses() {
		IDataInfo data = new DataInfo(bytes(5, 0xA3, 'h', 'i', 0, 0, 'Z'));
		Field root = DissectorBuilder.createDissector(CoreRulesTest.class, "rules.cfg.xml")
				.dissect(new Layer(null), null, new MessageContext(), data);

		assertEquals(5L, root.getField("a").getValue(long.class));
		// The included file keeps its own unit (bits).
		assertEquals(0xAL, root.getField("inc.nibble").getValue(long.class));
		assertEquals(3L, root.getField("inc.rest").getValue(long.class));
		assertEquals("hi", root.getField("s").getValue(String.class));
		assertEquals("Z", root.getField("c").getValue(String.class));
		// Positions are in bits: all seven input bytes (56 bits), both zero bytes included, must
		// be consumed.
		assertEquals(56, data.getCurrentPosition());
	}

	@Test
	void terminatedStringsAreMeasuredInsideTheirView() {
		IDataInfo whole = new DataInfo(bytes('A', 'B', 'C', 'D', 0, 'E', 'F'));
		// The view starts at bit 16 and spans 40 bits, so it holds 'C', 'D', 0, 'E', 'F'.
		IDataInfo view = whole.create(16, 40);
		Field field = new TerminatedStringDissector("s").dissect(null, null, new MessageContext(), view);
		// 24 bits is 'C', 'D' and the terminator, counted from the view's start, not from the
		// whole data.
		assertEquals(24, field.getLength());

		// Unterminated: the string ends with the data.
		IDataInfo tail = whole.create(40, 16);
		assertEquals(16, new TerminatedStringDissector("t").dissect(null, null, new MessageContext(), tail).getLength());
	}

	@Test
	void bitLengthsThatAreNotWholeBytesCanBeRead() {
		// Bits 8 to 19 of 0x12 0x34 0x56 are 0x345, returned right-aligned in two bytes as 0x03
		// 0x45.
		assertArrayEquals(bytes(0x03, 0x45), new DataInfo(bytes(0x12, 0x34, 0x56)).get(8, 12));
	}
}
