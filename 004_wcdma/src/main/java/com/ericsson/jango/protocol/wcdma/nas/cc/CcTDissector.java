/*
 * Reads one tagged element whose tag is the IEI passed to the constructor and returns it as a
 * single binary field, with no further decoding of its value; each instance is built around a
 * TVDissector and hands every dissect call straight to it.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class CcTDissector extends AbstractDissector {
    private final TVDissector tv_dissector;
    /**
     * Holds the same TVDissector instance as tv_dissector; dissect reaches the data only through
     * this reference.
     */
    private  final IDissector DISSECTOR;
    private final FieldInfo CcT_INFO;

    public CcTDissector( String name, int iei) {
        this.CcT_INFO = FieldUtility.createInfo(name, "binary");  
        this.tv_dissector = new TVDissector(CcT_INFO, 8, iei, 8);
        this.DISSECTOR = tv_dissector;
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        
        Field siPage =
                        DISSECTOR.dissect(layer, parent, context, data);

        return siPage;

    }

}
