/*
 * Dissects a cipher mode setting element into a root field holding a 3-wide algorithm identifier
 * and a 1-wide SC flag, each rendered by its own decoder. The iei constructor gives the base class
 * a TVDissector built with the name, the widths 8 and 4, and the identifier. SC decides whether
 * the identifier appears in the output.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

//Cipher Mode Setting
public class CipherModeSettingDissector extends AbstractNasDissector {
	private final FieldInfo name_info;

	private static final FieldInfo AI_INFO = FieldUtility
			.createInfo("algorithmIdentifier", "string");
	private static final FieldInfo SC_INFO = FieldUtility.createInfo("SC",
			"string");

	public CipherModeSettingDissector(String name) {
		super();
		this.name_info = FieldUtility.createInfo(name);
	}

	public CipherModeSettingDissector(String name, int iei) {
		super(new TVDissector(FieldUtility.createInfo(name), 8, iei, 4));
		this.name_info = FieldUtility.createInfo(name);
	}

	@Override
	protected Field dissectInternal(Layer layer, Field parent,
			MessageContext context, IDataInfo data) {
		// The minimum of 4 is the sum of the two subfield widths, 3 + 1; anything shorter returns
		// null.
		if(data.getRemainingLength() < 4){
			return null;
		}
		Field CM = createRootField(data, this.name_info);
		IFieldType AI_type = FieldUtility.createType(3, false);
		IFieldType SC_type = FieldUtility.createType(1, false);
		
		AI_type.setDecoder(new AlgorithmIdentifierDecoder());
		SC_type.setDecoder(new SCDecoder());
		
		// AI is created before SC, so it is taken from the data even when it is dropped from the
		// output.
		Field AI = data.createField(AI_INFO, AI_type);
		Field SC = data.createField(SC_INFO, SC_type);
		// SC is read as an int to choose the children. For example, SC 0 gives a root with only
		// SC, while SC 1 gives AI followed by SC.
		int sc = (Integer)SC.getValue(int.class);
		// the algorithm identifier is only shown when ciphering is started
		if(sc==1){
			CM.addChild(AI);
		}
		CM.addChild(SC);

		return CM;
	}

}
