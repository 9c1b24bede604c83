/*
 * Dissects date, time and time zone octets: year, month, day, hour, minute and second, then a sign
 * and a UTC offset. Each of the first six octets becomes an 8-bit field whose label shows two
 * digits read from its nibbles. The last octet is handled the same way as in TimeZoneDissector,
 * with the offset computed in quarter hours. The values appear only in the field labels, not as
 * decoded numbers.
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

public class TimeZoneandTimeDissector extends AbstractNasDissector  {
      private final FieldInfo TZT_INFO;
      private final FieldInfo ALGEBRAIC_SIGN_INFO =FieldUtility.createInfo("algebraic sign","string");
      
      public TimeZoneandTimeDissector(String name,int lengthsize,int iei,int lenth) {
        // The arguments go to the TVDissector unchanged and in the order given.
        super(new TVDissector(FieldUtility.createInfo(name), lengthsize, iei, lenth));
        TZT_INFO =
              FieldUtility.createInfo(name, "string");
      }
      

      protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field NA = createRootField(data,TZT_INFO);
        // Each date and time octet uses the same steps. Read bits 0-3 of the octet into Digit_L,
        // step 4 on, read bits 4-7 into Digit_H and step back. Then create the 8-bit field, which
        // moves the position to the next octet. get itself does not move the position.
        byte[] Digit_L = new byte[1];
        data.get(Digit_L, data.getCurrentPosition(), 4);
        data.movePosition(4);
        byte[] Digit_H = new byte[1];
        data.get(Digit_H, data.getCurrentPosition(), 4);
        data.movePosition(-4);
        // The second nibble read is printed first, so an octet whose first nibble is 4 and second
        // nibble is 2 gives Year: 24. Each byte is added as a decimal number because the
        // concatenation starts with a String.
        FieldInfo YEAR_INFO = FieldUtility.createInfo("Year: "+Digit_H[0]+Digit_L[0],"binary");
        IFieldType YEAR_TYPE = FieldUtility.createType(8, false);
        NA.addChild(data.createField(YEAR_INFO, YEAR_TYPE));
        
        // Digit_L and Digit_H get fresh arrays for each octet. The month octet starts at bit 8.
        Digit_L = new byte[1];
        data.get(Digit_L, data.getCurrentPosition(), 4);
        data.movePosition(4);
        Digit_H = new byte[1];
        data.get(Digit_H, data.getCurrentPosition(), 4);
        data.movePosition(-4);
        FieldInfo MONTH_INFO = FieldUtility.createInfo("Month: "+Digit_H[0]+Digit_L[0],"binary");
        IFieldType MONTH_TYPE = FieldUtility.createType(8, false);
        NA.addChild(data.createField(MONTH_INFO, MONTH_TYPE));
        
        Digit_L = new byte[1];
        data.get(Digit_L, data.getCurrentPosition(), 4);
        data.movePosition(4);
        Digit_H = new byte[1];
        data.get(Digit_H, data.getCurrentPosition(), 4);
        data.movePosition(-4);
        FieldInfo DAY_INFO = FieldUtility.createInfo("Day: "+Digit_H[0]+Digit_L[0],"binary");
        IFieldType DAY_TYPE = FieldUtility.createType(8, false);
        NA.addChild(data.createField(DAY_INFO, DAY_TYPE));
        
        
        Digit_L = new byte[1];
        data.get(Digit_L, data.getCurrentPosition(), 4);
        data.movePosition(4);
        Digit_H = new byte[1];
        data.get(Digit_H, data.getCurrentPosition(), 4);
        data.movePosition(-4);
        FieldInfo HOUR_INFO = FieldUtility.createInfo("Hour: "+Digit_H[0]+Digit_L[0],"binary");
        IFieldType HOUR_TYPE = FieldUtility.createType(8, false);
        NA.addChild(data.createField(HOUR_INFO, HOUR_TYPE));
        
        Digit_L = new byte[1];
        data.get(Digit_L, data.getCurrentPosition(), 4);
        data.movePosition(4);
        Digit_H = new byte[1];
        data.get(Digit_H, data.getCurrentPosition(), 4);
        data.movePosition(-4);
        FieldInfo MINUTE_INFO = FieldUtility.createInfo("Minute: "+Digit_H[0]+Digit_L[0],"binary");
        IFieldType MINUTE_TYPE = FieldUtility.createType(8, false);
        NA.addChild(data.createField(MINUTE_INFO, MINUTE_TYPE));
        
        Digit_L = new byte[1];
        data.get(Digit_L, data.getCurrentPosition(), 4);
        data.movePosition(4);
        Digit_H = new byte[1];
        data.get(Digit_H, data.getCurrentPosition(), 4);
        data.movePosition(-4);
        FieldInfo SECOND_INFO = FieldUtility.createInfo("Second: "+Digit_H[0]+Digit_L[0],"binary");
        IFieldType SECOND_TYPE = FieldUtility.createType(8, false);
        NA.addChild(data.createField(SECOND_INFO, SECOND_TYPE));
        
        // After six octets the position is 48, so bit 52 holds the sign and bits 53-55 hold the
        // tens digit.
        data.movePosition(4);
        IFieldType ALGEBRAIC_SIGN_TYPE = FieldUtility.createType(1, false);
        ALGEBRAIC_SIGN_TYPE.setDecoder(new AlgebraicSignDecoder());
        NA.addChild(data.createField(ALGEBRAIC_SIGN_INFO, ALGEBRAIC_SIGN_TYPE));
        byte[] tzData1 = new byte[2];
        data.get(tzData1, data.getCurrentPosition(), 3);
        int tzd10 = tzData1[0];
        // From bit 5 back to bit 0 to read the units digit.
        data.movePosition(-5);
        byte[] tzData2 = new byte[2];
        data.get(tzData2, data.getCurrentPosition(), 4);
        int tzd20 = tzData2[0];
        data.movePosition(8);
        
        // Example: tens 1 and units 9 give 19 quarters, which is 4 hours and 15*3 = 45 minutes.
        int hour = (tzd10*10+tzd20)/4;
        int miniutes = 15*((tzd10*10+tzd20)%4);
        FieldInfo TIME_ZONE_INFO = FieldUtility.createInfo("Offset from UTC: "+hour+" Hours and "+miniutes+" Minutes");
        
        // The +8 and -8 moves cancel, so the offset field starts at bit 48 and spans all remaining
        // data, sign and digits included.
        data.movePosition(-8);
        IFieldType TIME_ZONE_TYPE = FieldUtility.createType(data.getRemainingLength(), false);
        NA.addChild(data.createField(TIME_ZONE_INFO, TIME_ZONE_TYPE));
        return NA;
    }
     }
