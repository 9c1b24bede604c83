package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

/**
 * The ABBA information element is coded as shown in Figure 9.11.3.10.1 and Table 9.11.3.10.1. The
 * purpose of the ABBA information element is to indicate to the UE which parameters to use in computing
 * the key during authentication and derivation of NAS key and AS key(s), and to provide the length of this
 * information element.
 * The ABBA contents shall be EXCLUSIVE OR-ed with the second octet in the Key derivation function
 * input S as in TS 33.501 [33], Annex A.7.
 * ABBA contents are defined in NOTE 2 of TS 33.501 [33], Annex A.7.
 *
 */

public class AbbaDissector extends AbstractNasDissector {
	
	private final FieldInfo name;
	
	public AbbaDissector(FieldInfo name) {
		// With no tag, the element is a length octet followed by the contents, which is how it
		// appears as a mandatory LV element.
		super(new LVDissector(name, 8));
		this.name = name;
	}
	
	public AbbaDissector(FieldInfo name, int iei) {
		// Tagged form: an 8-bit IEI given by the caller, then an 8-bit length, then the contents,
		// as used where ABBA is optional or follows other elements.
		super(new TLVDissector(name, 8, iei, 8));
		this.name = name;
	}
	
	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		
		// ABBA contents are kept as raw bytes and not split into subfields.
		return createBinaryField(data, name);
	}

}
