/*
 * Dissects a time zone octet into a sign bit and a UTC offset. The sign and the two digits are
 * read at fixed bit offsets in the value, and the offset is computed in quarter hours. The result
 * goes into the label of a field that spans the rest of the data.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class TimeZoneDissector extends AbstractNasDissector  {
      private final FieldInfo TZ_INFO;
      private final FieldInfo ALGEBRAIC_SIGN_INFO =FieldUtility.createInfo("algebraic sign","string");
      
      public TimeZoneDissector(String name,int iei) {
        // The root info built here has the string format, while the info given to the TVDissector
        // has none.
        super(new TVDissector(FieldUtility.createInfo(name), 16, iei, 8));
        TZ_INFO =
              FieldUtility.createInfo(name, "string");
      }
      

      protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field NA = createRootField(data,TZ_INFO);
        // Bit 4 holds the sign, after which the position is 5. get then reads the next 3 bits, 5
        // to 7, as the tens digit without moving the position.
        data.movePosition(4);
        IFieldType ALGEBRAIC_SIGN_TYPE = FieldUtility.createType(1, false);
        ALGEBRAIC_SIGN_TYPE.setDecoder(new AlgebraicSignDecoder());
        NA.addChild(data.createField(ALGEBRAIC_SIGN_INFO, ALGEBRAIC_SIGN_TYPE));
        byte[] tzData1 = new byte[2];
        data.get(tzData1, data.getCurrentPosition(), 3);
        int tzd10 = tzData1[0];
        int tzd11 = tzData1[1];
        // From bit 5 back to bit 0 to read the units digit, in the high nibble.
        data.movePosition(-5);
        byte[] tzData2 = new byte[2];
        data.get(tzData2, data.getCurrentPosition(), 4);
        int tzd20 = tzData2[0];
        int tzd21 = tzData2[1];
        data.movePosition(8);
        
        // Tens digit tzd10 and units digit tzd20, e.g. tzd10=3 and tzd20=2 give 32 quarters, that is
        // 8 hours 0 minutes.
        int hour = (tzd10*10+tzd20)/4;
        // An example for the minutes: tzd10=2 and tzd20=2 give 22 quarters, which is 5 hours and
        // 15*2 = 30 minutes.
        int miniutes = 15*((tzd10*10+tzd20)%4);
        FieldInfo TIME_ZONE_INFO = FieldUtility.createInfo("Offset from UTC: "+hour+" Hours and "+miniutes+" Minutes");
        
        // The +8 and -8 moves cancel, so the offset field starts again at bit 0 and spans all
        // remaining data. The hour and minute values exist only in its label text.
        data.movePosition(-8);
        IFieldType TIME_ZONE_TYPE = FieldUtility.createType(data.getRemainingLength(), false);
        NA.addChild(data.createField(TIME_ZONE_INFO, TIME_ZONE_TYPE));
        return NA;
    }
     }
