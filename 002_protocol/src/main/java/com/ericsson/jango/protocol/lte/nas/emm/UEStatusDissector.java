/*
 * Dissects the tagged UE status element into a root field with three children: a 6-bit spare, the
 * N1 mode registration flag and the S1 mode registration flag. The TLV wrapper given to the
 * superclass uses the supplied IEI. dissectInternal then reads the children in fixed order from
 * the same data source.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

/**
 * 
 * UE status: 6 spare bits followed by the N1 mode and S1 mode
 * registration flags (1 bit each).
 *
 */
public class UEStatusDissector extends AbstractNasDissector {

	/**
	 * Kept so that dissectInternal can name the root field after the element this instance was
	 * built for.
	 */
	private final FieldInfo name;

	private static final FieldInfo SPARE_INFO = FieldUtility.createInfo("spare");
	private static final FieldInfo N1_MODE_REG = FieldUtility.createInfo("n1ModeReg", "int");
	private static final FieldInfo S1_MODE_REG = FieldUtility.createInfo("s1ModeReg", "int");

	public UEStatusDissector(FieldInfo name, int iei) {
		super(new TLVDissector(name, 8, iei, 8));
		this.name = name;
	}

	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		// The children are read one after another, 6 + 1 + 1 = 8 bits, so the sequence must stay
		// spare, n1ModeReg, s1ModeReg.
		Field parentInfo = this.createRootField(data, this.name);
		// Spare
		Field spare = data.createField(SPARE_INFO, FieldTypeRegistry.U6);
		parentInfo.addChild(spare);
		// 1 bit
        Field n1ModeReg = data.createField(N1_MODE_REG,
                FieldTypeRegistry.U1);
        parentInfo.addChild(n1ModeReg);
        // 1 bit
        Field s1ModeReg = data.createField(S1_MODE_REG,
                FieldTypeRegistry.U1);
        // The S1 flag is read last, after the N1 flag, so swapping these two blocks would swap
        // which bit each name gets.
        parentInfo.addChild(s1ModeReg);

		return parentInfo;
	}

}
