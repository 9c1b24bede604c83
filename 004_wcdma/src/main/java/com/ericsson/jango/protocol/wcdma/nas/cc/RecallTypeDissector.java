/*
 * Reads the recall type, a 3-bit code in the last bits of one octet, and decodes it through
 * RecallTypeDecoder under a root field named recallType. The constructor taking an IEI hands
 * AbstractNasDissector a TVDissector built for that tag, while the no-argument one passes nothing
 * to the base constructor. The field info, type and decoder are per instance.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class RecallTypeDissector extends AbstractNasDissector {
	private final FieldInfo name = FieldUtility.createInfo("recallType","string");
	private final IFieldType recallTypeType = FieldUtility.createType(3,false);
	private final IDecoder	 recallTypeDecoder = new RecallTypeDecoder();
	
	public RecallTypeDissector(){
		super();
		recallTypeType.setDecoder(recallTypeDecoder);
	}
	
	public RecallTypeDissector(int iei) {
		super(new TVDissector(FieldUtility.createInfo("recallType","string"),16,iei,8));
		recallTypeType.setDecoder(recallTypeDecoder);
	}

	@Override
	protected Field dissectInternal(Layer layer,Field parent,MessageContext context,IDataInfo data){
		
		Field type = createRootField(data,name);
		// Skipping 5 bits makes the 3-bit read end on the octet boundary: 5 + 3 = 8.
		data.movePosition(5);
		type.addChild(data.createField(name,recallTypeType));
		

		return type;
	}
	

}
