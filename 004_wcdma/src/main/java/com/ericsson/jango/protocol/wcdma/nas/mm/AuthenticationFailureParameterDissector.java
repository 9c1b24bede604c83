/*
 * Dissects the Authentication Failure parameter as a tag-length-value element. The TLVDissector is
 * configured with the caller's IEI and sizes of 8. dissectInternal builds a root field that holds
 * a single binary value child.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class AuthenticationFailureParameterDissector extends AbstractNasDissector {
	
			private static final FieldInfo AFP_INFO = FieldUtility.createInfo("AuthenticationFailureParameter", "string");
			private static final FieldInfo AFP_VALUE_INFO = FieldUtility.createInfo("AuthenticationFailureparametervalue", "binary");

		public AuthenticationFailureParameterDissector(String name, int iei) {
			super(new TLVDissector(FieldUtility.createInfo(name), 8, iei, 8));
		}

		@Override
		protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
			Field AFP = createRootField(data, AFP_INFO);
			// The type is sized when dissection runs, from the length remaining at this point. The
			// value child therefore takes everything left in data rather than a fixed width.
			IFieldType AFP_VALUE_TYPE = FieldUtility.createType(data.getRemainingLength(), false);
			AFP.addChild(data.createField(AFP_VALUE_INFO, AFP_VALUE_TYPE));
			return AFP;
		}
	}
