/*
 * Decodes a Signal element with a TV dissector configured per instance from a name and identifier.
 * SignalValueDecoder turns the value into text, and dissect simply delegates.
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

/**
 *  Dissector for SIGNAL
 *
 */
public class SignalDissector extends AbstractDissector{

        private final IDissector DISSECTOR;
        private final FieldInfo SIG_INFO;
        private final TVDissector tv_dissector;
        public SignalDissector(String name, int iei){
        // The info is typed "string", and the decoder attached below supplies the text.
        this.SIG_INFO=FieldUtility.createInfo(name, "string");
        this.tv_dissector = new TVDissector(SIG_INFO,0x10,iei,8);
        // The decoder is set in the constructor, before the dissector is first used; DISSECTOR is
        // the same object.
        this.tv_dissector.setDecoder(new SignalValueDecoder());
        this.DISSECTOR=tv_dissector;
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context,
            IDataInfo data) {
        return DISSECTOR.dissect(layer, parent, context, data);
    }
        
}
