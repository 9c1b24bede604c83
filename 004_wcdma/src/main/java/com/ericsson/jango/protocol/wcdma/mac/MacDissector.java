/*
 * Decodes an RLC message carried over WCDMA MAC into a tree of fields, choosing the layout by a
 * per-instance RLC mode string: UM, AM or TM. dissect builds the root field and, for AM, hands
 * over to dissectRLCAM, which passes Status control PDUs on to dissectSuFi. All three methods
 * share one IDataInfo cursor, so each step reads at the current position and the order of reads
 * and movePosition calls fixes where every later field starts. Some field types get decoders that
 * turn the numbers read into display labels.
 */
package com.ericsson.jango.protocol.wcdma.mac;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class MacDissector extends AbstractDissector
{
  /**
   * Label for the raw binary field that is returned when a message is too short to decode.
   */
  private static final FieldInfo DATA_FIELD_INFO = FieldUtility.createInfo("RLCMessage");
  /**
   * Each instance keeps its own mode; the no-arg form decodes UM.
   */
  private String rlcmode="UM";
  public MacDissector()
  {
  }
  /**
   * Takes the mode string as given with no check, so an unknown value only shows up later as a
   * root field with no children.
   */
  public MacDissector(String RLCMode)
  {
      rlcmode=RLCMode;
  }
  
  /**
   * Returns either a raw binary field or a root field named RLC_Message whose children depend on
   * the mode; the parent argument is not used here.
   */
  @Override
  public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data)
  {
    // With fewer than 16 positions left, the rest is wrapped as one binary field; for example, 15
    // remaining gives a single RLCMessage field and no RLC decode.
    if (data.getRemainingLength() <16)
    {
      return createBinaryField(data, DATA_FIELD_INFO);
    }    
    final FieldInfo name = FieldUtility.createInfo("RLC_Message");
    Field rootField = createRootField(data, name);
   
    // Modes are matched by exact, case-sensitive equality; any other value skips all three
    // branches and returns the bare root.
    if(rlcmode.equals("UM"))
    {
        // UM layout: skip 8 positions, read a 7-wide unsigned LSN, then skip 1, so the widths add
        // up to 8 + 7 + 1 = 16, the same minimum checked above.
        data.movePosition(8);
        
        final FieldInfo UM_LSN_INFO = FieldUtility.createInfo("UM Data PDU, LSN", "int");
        final IFieldType UM_LSN_TYPE = FieldUtility.createType(7, false);
        rootField.addChild(data.createField(UM_LSN_INFO, UM_LSN_TYPE));
        data.movePosition(1);
    }
    else if(rlcmode.equals("AM"))
    {
        // rootField is replaced by what dissectRLCAM returns, which is the same root given to it
        // with children added.
        rootField = dissectRLCAM(layer, rootField, context, data);
    }
    else if(rlcmode.equals("TM"))
    {
        // TM reads a zero-width string field labelled Data PDU, so no payload positions are
        // decoded.
        final FieldInfo TM_INFO = FieldUtility.createInfo("Data PDU", "string");  
        final IFieldType TM_TYPE = FieldUtility.createType(0, false);
        rootField.addChild(data.createField(TM_INFO, TM_TYPE));
    }
    return rootField;
  }
 
  /**
   * Decodes an AM PDU: a 1-wide flag chooses between a data PDU header and a control PDU, whose
   * 3-wide type picks the rest. It reads from the cursor left by dissect.
   */
  public Field dissectRLCAM(Layer layer, Field rootField, MessageContext context, IDataInfo data)
  {
      byte [] datapdu=new byte[1];
      // The flag is copied out and then skipped, so the next field starts just after it.
      data.get(datapdu, data.getCurrentPosition(), 1);
      data.movePosition(1);
      
      if(datapdu[0]==1)	//If true,  it is DATA PDU
      {
          // Data PDU: a 12-wide unsigned sequence number, followed by a 1-wide polling flag that
          // is skipped after it is read.
          final FieldInfo AM_LSN_INFO = FieldUtility.createInfo("AM Data PDU, LSN", "int");
          final IFieldType AM_LSN_TYPE = FieldUtility.createType(12, false);
          rootField.addChild(data.createField(AM_LSN_INFO, AM_LSN_TYPE));
          
          byte [] pollingbit=new byte[1];
          data.get(pollingbit, data.getCurrentPosition(), 1);
          data.movePosition(1);
          
          // Both branches read the same 2-wide field; only the label differs: P HE when the
          // polling flag is 1 and HE otherwise.
          if(pollingbit[0]==1)
          {
              final FieldInfo HE_INFO = FieldUtility.createInfo("P HE", "int");
              final IFieldType HE_TYPE = FieldUtility.createType(2, false);
              rootField.addChild(data.createField(HE_INFO, HE_TYPE));
          }
          else
          {
              final FieldInfo HE_INFO = FieldUtility.createInfo("HE", "int");
              final IFieldType HE_TYPE = FieldUtility.createType(2, false);
              rootField.addChild(data.createField(HE_INFO, HE_TYPE));
          }
      }
      else				//The first bit is 0, so it is Control PDU or invalid PDU.
      {
          byte [] pdutype=new byte[1];		//PDU Type 000 is Status PDU
          // The type is peeked without moving, so the field built below reads the same 3 positions
          // again.
          data.get(pdutype, data.getCurrentPosition(), 3);
          
          // Types above 2 are labelled invalid, and decoding stops with just that field.
          if(pdutype[0]>2)	//value:000(Status), 001(Reset) 010(Reset ACK)
          {
              final FieldInfo RLCPDUTYPE_INFO = FieldUtility.createInfo("Control PDU,Invalid PDU Type", "int");
              final IFieldType RLCPDUTYPE_TYPE = FieldUtility.createType(3, false);
              rootField.addChild(data.createField(RLCPDUTYPE_INFO, RLCPDUTYPE_TYPE));
              return rootField;
          }
          else
          {
              final FieldInfo RLCPDUTYPE_INFO = FieldUtility.createInfo("Control PDU,PDU Type", "string");
              final IFieldType RLCPDUTYPE_TYPE = FieldUtility.createType(3, false);
              // RLCPduTypeDecoder maps 0, 1 and 2 to Status, Reset and Reset Ack.
              RLCPDUTYPE_TYPE.setDecoder(new RLCPduTypeDecoder());
              Field ff=data.createField(RLCPDUTYPE_INFO, RLCPDUTYPE_TYPE);
              
              String value = (String)ff.getValue(String.class);
              if (value != null) 
              {
                  // The decoded text is cut at the first " (" and only the head is kept as a new
                  // string field; for example, a value "Status (0)" would give "Status". Text with
                  // no " (" stays whole.
                  String[] parts = value.split(" \\(");
                  String pduType = parts[0];
                  Field pduTypeField=FieldUtility.createStringField("Control PDU,PDU Type", pduType);
                  rootField.addChild(pduTypeField);
              } 
              else 
              {
                  // When there is no string value, the decoded field is added as it is.
                  rootField.addChild(ff);
              }
                
              // Types 1 and 2 share one layout: a 1-wide RSN, skip 3, a 20-wide HFNI, skip 4.
              if(pdutype[0]>0)
              {
                  final FieldInfo RSN_INFO = FieldUtility.createInfo("RSN", "int");
                  final IFieldType RSN_TYPE = FieldUtility.createType(1, false);
                  rootField.addChild(data.createField(RSN_INFO, RSN_TYPE));
                  data.movePosition(3);
                  
                  final FieldInfo HFNI_INFO = FieldUtility.createInfo("HFNI", "int");
                  final IFieldType HFNI_TYPE = FieldUtility.createType(20, false);
                  rootField.addChild(data.createField(HFNI_INFO, HFNI_TYPE));
                  data.movePosition(4);
              }
              else if(pdutype[0]==0)
              {
                  // Type 0 (Status) continues with the list of super-fields.
                  rootField=dissectSuFi(layer, rootField, context, data);
              }                                                         
          }     
      }
      return rootField;
  }
  
  /**
   * Reads super-fields while at least 4 positions remain. Each starts with a 4-wide type code,
   * skipped after reading, and the switch reads the body for that type. Body fields are clamped to
   * the remaining length when fewer than their full width are left. The display text of each SuFi
   * child comes from an RLCSuFiDecoder built from the values read.
   */
  public Field dissectSuFi(Layer layer, Field rootField,MessageContext context, IDataInfo data)
  {
      while(data.getRemainingLength()>=4)
      {
          byte [] sufi=new byte[1];
          data.get(sufi, data.getCurrentPosition(), 4);
          data.movePosition(4);
          
          final FieldInfo SUFI_INFO = FieldUtility.createInfo("SuFi", "string");
          IFieldType SUFI_TYPE = null;
          int listlength=0;
          switch(sufi[0])
          {
              // Type 0 ends the status PDU: a zero-width field is added and the method returns at
              // once, leaving any later positions unread.
              case 0://no_more
              {
                  SUFI_TYPE = FieldUtility.createType(0, false);
                  Field noMore=data.createField(SUFI_INFO, SUFI_TYPE);
                  SUFI_TYPE.setDecoder(new RLCSuFiDecoder(sufi[0], null));
                  rootField.addChild(noMore);
                  return rootField;
              }
              // Window and ack carry one 12-wide number. The decoder is attached after the field
              // is read because its label is built from that number; for example, ack with 57
              // shows as ack(57).
              case 1://window
              case 2://ack
              {
                  if(data.getRemainingLength()<12)
                      SUFI_TYPE = FieldUtility.createType(data.getRemainingLength(), false);		  
                  else
                      SUFI_TYPE = FieldUtility.createType(12, false);
                  Field lsn=data.createField(SUFI_INFO, SUFI_TYPE);
                  SUFI_TYPE.setDecoder(new RLCSuFiDecoder(sufi[0],Integer.toString((Integer)lsn.getValue(int.class))));
                  rootField.addChild(lsn);        
                  break;
              }
              // List: a 4-wide count, then for each entry a 12-wide sequence number and a 4-wide
              // length L that expands to L + 1 consecutive numbers; for example, SN 10 with L 2
              // adds (10)(11)(12).
              case 3://List
              {
                  if(data.getRemainingLength()<4)
                      SUFI_TYPE = FieldUtility.createType(data.getRemainingLength(), false);		  
                  else
                      SUFI_TYPE = FieldUtility.createType(4, false);
                  Field tmp1=data.createField(SUFI_INFO, SUFI_TYPE);
                  listlength=(Integer)tmp1.getValue(int.class);
                  
                  // A zero count reads no entries and labels the type Unknown list length; no
                  // child is added in that case.
                  if(listlength==0)
                  {
                      SUFI_TYPE.setDecoder(new RLCSuFiDecoder(3, "(Unknown list length)"));
                  }
                  else
                  {
                      Field SN=null;
                      String list = "";
                      for(int i=1;i<=listlength;i++)
                      {
                          if(data.getRemainingLength()<12)
                              SUFI_TYPE = FieldUtility.createType(data.getRemainingLength(), false);		  
                          else
                              SUFI_TYPE = FieldUtility.createType(12, false);
                          SN=data.createField(SUFI_INFO, SUFI_TYPE);
              
                          // Stops early when fewer than 4 positions remain for the length.
                          if(data.getRemainingLength()<4)
                              break;
                          byte [] lengthBytes=new byte[1];
                          data.get(lengthBytes, data.getCurrentPosition(), 4);
                          data.movePosition(4);
                          for(int j=0;j<=lengthBytes[0];j++)
                          {
                              list=list+"("+Integer.toString((Integer)SN.getValue(int.class)+j)+")";
                          }                      
                      }
                      SUFI_TYPE.setDecoder(new RLCSuFiDecoder(3, list));
                      // Only the last entry's sequence-number field is added, and it carries the
                      // whole list text.
                      rootField.addChild(SN);
                  }
                  break;
              }
              // Bitmap: a 4-wide length L gives (L + 1) * 2 * 4 one-wide flags, so L 0 gives 8 and
              // L 1 gives 16; a 12-wide first sequence number follows.
              case 4://Bitmap
              {
                  if(data.getRemainingLength()<4)
                      SUFI_TYPE = FieldUtility.createType(data.getRemainingLength(), false);		  
                  else
                      SUFI_TYPE = FieldUtility.createType(4, false);
                  Field tmp2=data.createField(SUFI_INFO, SUFI_TYPE);
                  int bitmaplength=(Integer)tmp2.getValue(int.class);
                  bitmaplength=(bitmaplength+1)*2*4;
                  
                  if(data.getRemainingLength()<12)
                      SUFI_TYPE = FieldUtility.createType(data.getRemainingLength(), false);		  
                  else
                      SUFI_TYPE = FieldUtility.createType(12, false);
                  Field bitmap=data.createField(SUFI_INFO, SUFI_TYPE);
                  int FSN=(Integer)bitmap.getValue(int.class);    
                  String bitmapstr = "";
                  
                  for(int i=0;i<bitmaplength;i++)
                  {
                      // Stops when data runs out before all flags are read.
                      if(data.getRemainingLength()<1)
                          break;
                      byte [] okBytes=new byte[1];
                      data.get(okBytes, data.getCurrentPosition(), 1);
                      data.movePosition(1);
                      // Numbers count up from the first sequence number and wrap at 4096, so 4095
                      // is followed by 0. A flag of 1 prints OK and anything else prints NOK.
                      bitmapstr=bitmapstr+"("+Integer.toString((FSN++)%4096)+")";
                      bitmapstr=bitmapstr+((okBytes[0]==1)?"OK":"NOK");
                  }
                  SUFI_TYPE.setDecoder(new RLCSuFiDecoder(4, bitmapstr));
                  rootField.addChild(bitmap);
                  break;
              }
              // Relative list: a 4-wide count, then a 12-wide offset field, then the codewords
              // handled by the loop below.
              case 5://Relative List
              {
                  if(data.getRemainingLength()<4)
                      SUFI_TYPE = FieldUtility.createType(data.getRemainingLength(), false);		  
                  else
                      SUFI_TYPE = FieldUtility.createType(4, false);
                  Field tmp4=data.createField(SUFI_INFO, SUFI_TYPE);
                  listlength=(Integer)tmp4.getValue(int.class);
                  
                  if(data.getRemainingLength()<12)
                      SUFI_TYPE = FieldUtility.createType(data.getRemainingLength(), false);		  
                  else
                      SUFI_TYPE = FieldUtility.createType(12, false);
                  Field tmp5=data.createField(SUFI_INFO, SUFI_TYPE);
                  int offset=(Integer)tmp5.getValue(int.class);    
                  String cwprint = "";
                  // index counts the codewords read since the last number was emitted.
                  int index=0;
                  Field CW=null;
                  // The loop reads at most listlength codewords of 4 units each.
                  for(int i=0;i<listlength;i++)
                  {
                      if(data.getRemainingLength()<4)
                          break;
                      byte [] cwBytes=new byte[1];
                      data.get(cwBytes, data.getCurrentPosition(), 4);
                      data.movePosition(4);
                      index++;
                      // A codeword of 1 adds Burst indicator and restarts the count.
                      if(cwBytes[0]==1)
                      {
                          cwprint=cwprint+"Burst indicator";
                          index=0;
                      }
                      else
                      {
                          // An odd codeword other than 1 closes a number: the cursor steps back
                          // over the index codewords just read and reads them again as one field 4
                          // * index wide, so three codewords become one 12-wide value. Even
                          // codewords only extend the count.
                          if(cwBytes[0]%2!=0)
                          {
                              data.movePosition(-4*index);
                              SUFI_TYPE = FieldUtility.createType(4*index, false);
                              CW=data.createField(SUFI_INFO, SUFI_TYPE);
                              cwprint=cwprint +"("+Integer.toString((Integer)CW.getValue(int.class))+")";
                              index=0;
                          }
                      }
                  }
                  SUFI_TYPE.setDecoder(new RLCSuFiDecoder(5, cwprint));
                  // CW stays null when no odd codeword other than 1 was read.
                  rootField.addChild(CW);
                  break;
              }
              // MRW: a 4-wide count, where 0 is read as 1, then that many 12-wide sequence numbers
              // printed in parentheses, then a trailing 4-wide field.
              case 6://MRW
              {
                  if(data.getRemainingLength()<4)
                      SUFI_TYPE = FieldUtility.createType(data.getRemainingLength(), false);		  
                  else
                      SUFI_TYPE = FieldUtility.createType(4, false);
                  Field tmp7=data.createField(SUFI_INFO, SUFI_TYPE);		
                  int mrwLength=(Integer)tmp7.getValue(int.class);		
                  String mrwprint="";		
                  Field SNMrw=null;		
                  String mrw="";		
                  if(mrwLength==0)		
                      mrwLength=1;		  
                  for(int i=0;i<mrwLength;i++)		
                  {		  
                      if(data.getRemainingLength()<12)		
                          SUFI_TYPE = FieldUtility.createType(data.getRemainingLength(), false);		    
                      else		
                          SUFI_TYPE = FieldUtility.createType(12, false);		    
                      SNMrw=data.createField(SUFI_INFO, SUFI_TYPE);		
                      mrw=Integer.toString((Integer)SNMrw.getValue(int.class));		
                      mrwprint=mrwprint+"("+mrw+")";		
                  }		
                  SUFI_TYPE.setDecoder(new RLCSuFiDecoder(6, mrwprint));		
                  // Only the last sequence-number field is added, and it carries the whole text.
                  rootField.addChild(SNMrw);		
                  if(data.getRemainingLength()<4)		
                      SUFI_TYPE = FieldUtility.createType(data.getRemainingLength(), false);		  
                  else		
                      SUFI_TYPE = FieldUtility.createType(4, false);		  
                  Field tmp6=data.createField(SUFI_INFO, SUFI_TYPE);		
                  int windowSize=(Integer)tmp6.getValue(int.class); 
                  break;
              }
              // MRW ACK: a 4-wide field and a 12-wide field are read; the label is always mrw_ack
              // and only the second field is added.
              case 7://MRW ACK
              {
                  if(data.getRemainingLength()<4)
                      SUFI_TYPE = FieldUtility.createType(data.getRemainingLength(), false);		  
                  else
                      SUFI_TYPE = FieldUtility.createType(4, false);
                  Field fieldmrw=data.createField(SUFI_INFO, SUFI_TYPE);
                  int value=(Integer)fieldmrw.getValue(int.class);
                  
                  if(data.getRemainingLength()<12)
                      SUFI_TYPE = FieldUtility.createType(data.getRemainingLength(), false);		  
                  else
                      SUFI_TYPE = FieldUtility.createType(12, false);
                  Field fieldsnck=data.createField(SUFI_INFO, SUFI_TYPE);                                
                  value=(Integer)fieldsnck.getValue(int.class);
                  
                  SUFI_TYPE.setDecoder(new RLCSuFiDecoder(7, null));
                  rootField.addChild(fieldsnck);   
                  break;
              }
              // Poll SN: one 12-wide number, shown as POLL SN followed by its value.
              case 8://Poll SN
              {
                  String pollsn="POLL SN ";
                  if(data.getRemainingLength()<12)
                      SUFI_TYPE = FieldUtility.createType(data.getRemainingLength(), false);		  
                  else
                      SUFI_TYPE = FieldUtility.createType(12, false);
                  Field psn=data.createField(SUFI_INFO, SUFI_TYPE);
                  SUFI_TYPE.setDecoder(new RLCSuFiDecoder(8, pollsn+Integer.toString((Integer)psn.getValue(int.class))));
                  rootField.addChild(psn);                                             
                  break;
              }
              // Any other code adds a zero-width field labelled with an error that carries the
              // code, and the loop goes on with the next 4 positions.
              default:
              {
                  SUFI_TYPE = FieldUtility.createType(0, false);
                  SUFI_TYPE.setDecoder(new RLCSuFiDecoder(sufi[0], null));
                  rootField.addChild(data.createField(SUFI_INFO, SUFI_TYPE)); 
              }
          }
      }
      // Reached when fewer than 4 positions remain and no type 0 was met.
      return rootField; 
  }
}
