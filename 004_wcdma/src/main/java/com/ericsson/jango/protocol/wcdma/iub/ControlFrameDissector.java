/*
 * Decodes an Iub control frame from the bit stream into a tree of labelled display fields under
 * one root field. After an 8-bit CRC and an 8-bit frame type are read, a chain of type checks
 * decides which payload fields the frame has and their bit widths. For most types it records each
 * field as a FieldInfo/IFieldType pair. For the two HS-DSCH capacity types it reads the fields on
 * the spot. A shared block then reads the recorded pairs in one fixed order, scales raw counts
 * into microseconds, chips, dB or milliseconds, and adds string children to the root. The isCCH
 * value given at construction picks the labels and layouts for types 8 to 12, while type 241 and
 * unknown types add their own children outside that block.
 */
package com.ericsson.jango.protocol.wcdma.iub;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Each instance keeps its isCCH value for its lifetime, so one dissector decodes frames of one
 * channel kind. dissect writes only local variables and no instance fields.
 */
public class ControlFrameDissector extends AbstractDissector {

    /**
     * Info for the root field that dissect returns; every decoded or error child is attached
     * beneath it.
     */
    private static final FieldInfo IUB_CONTROLFRAME_INFO = FieldUtility.createInfo("IUB_Controlframe");

    /**
     * The CRC occupies the first 8 bits of every frame; its field is read but not kept or shown.
     */
    private static final FieldInfo CRC_INFO = FieldUtility.createInfo("CRC");
    private static final IFieldType CRC_TYPE = FieldUtility.createType(8, false);

    /**
     * Chooses between the two bit layouts of type 2 frames; see the branch for type 2.
     */
    int ispaging = 0;
    int isCCH = 0;
    /**
     * isCCH must be 0 or 1 whenever a frame of type 1 to 12 arrives, because it indexes the second
     * dimension of IubFrame. Any other value throws an ArrayIndexOutOfBoundsException. It also
     * selects the payload layout for types 8, 9 and 10.
     */
    public ControlFrameDissector(int isCCH){
        this.isCCH = isCCH;
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {


        // Rows are frame type minus 1 and columns are isCCH. For example, type 9 with isCCH 1
        // gives "TIMING ADVANCE", and types 11 and 12 with isCCH 0 give an empty label.
        String[][] IubFrame = {
                {"OUTER LOOP POWER CONTROL","OUTER LOOP POWER CONTROL"},
                {"TIMING ADJUSTMENT","TIMING ADJUSTMENT"},
                {"DL SYNCHRONISATION","DL SYNCHRONISATION"},
                {"UL SYNCHRONISATION","UL SYNCHRONISATION"},
                {"reserved value","reserved value"},
                {"DL NODE SYNCHRONISATION","DL NODE SYNCHRONISATION"},
                {"UL NODE SYNCHRONISATION","UL NODE SYNCHRONISATION"},
                {"RX TIMING DEVIATION","DYNAMIC PUSCH ASSIGNMENT"},
                {"RADIO INTERFACE PARAMETER UPDATE","TIMING ADVANCE"},
                {"TIMING ADVANCE","HS-DSCH Capacity Request"},
                {"","HS-DSCH Capacity Allocation type-1"},
              {"","HS-DSCH Capacity Allocation type-2"}

        };

        // The root field collects every child added below and is the method's return value.
        Field field = createRootField(data, IUB_CONTROLFRAME_INFO);
        // Reading the 8-bit CRC first moves the read position past it, so the type read next
        // starts at the second octet.
        data.createField(CRC_INFO, CRC_TYPE);

        FieldInfo CFType = FieldUtility.createInfo("CF_Type", "int");
        IFieldType CFType_type = FieldUtility.createType(8, false);
        Field CF_TYPE = data.createField(CFType, CFType_type);
        // CfType is an unsigned 8-bit value in 0..255 and drives the whole type chain. Values 1 to
        // 12 and 241 are decoded, and every other value reaches the error branch.
        int CfType = (int)CF_TYPE.getValue(int.class);

        // Each info/type pair stays null unless the branch for the frame type sets it. The shared
        // block checks the info for null before it uses or shows a read value, so a null pair
        // marks a field the frame does not carry.
        FieldInfo ULSIRTarget = null;
        IFieldType ULSIRTarget_type = null;

        FieldInfo CFN = null;
        IFieldType CFN_type = null;

        FieldInfo TOA = null;
        IFieldType TOA_type = null;

        FieldInfo T1 = null;
        IFieldType T1_type = null;

        FieldInfo T2 = null;
        IFieldType T2_type = null;

        FieldInfo T3 = null;
        IFieldType T3_type = null;

        FieldInfo RxTimingDevition = null;
        IFieldType RxTimingDevition_type = null;

        FieldInfo PuschSetId = null;
        IFieldType PuschSetId_type = null;

        FieldInfo ActivationCFN = null;
        IFieldType ActivationCFN_type = null;

        FieldInfo Duration = null;
        IFieldType Duration_type = null;

        FieldInfo RIPUF = null;
        IFieldType RIPUF_type = null;

        FieldInfo TPCPO = null;
        IFieldType TPCPO_type = null;

        FieldInfo TA = null;
        IFieldType TA_type = null;

        FieldInfo CmCHPI = null;
        IFieldType CmCHPI_type = null;

        FieldInfo UserBufferSize = null;
        IFieldType UserBufferSize_type = null;


        // Decoded HS-DSCH values, set only by the branches for types 11 and 12. For other types
        // they stay 0 and the shared block shows empty strings or 0 for them.
        int HSDSCHcredits = 0;
        int maximumMACdPduLength = 0;
        int HSDSCHinterval = 0;
        int HSDSCHrp = 0;
        int CongestionStatus = 0;
        int CmChpi = 0;

        // Raw time counts multiplied by 125 to give microseconds; each stays 0 when its field was
        // not read.
        long decimalTOA = 0L;
        long decimalT1 = 0L;
        long decimalT2 = 0L;
        long decimalT3 = 0L;

        // Type 1 carries only an 8-bit UL SIR target.
        if(CfType==1){
            ULSIRTarget = FieldUtility.createInfo("ULSIRTarget", "int");
            ULSIRTarget_type = FieldUtility.createType(8, false);
        }else{
            if(CfType==2){
                // With ispaging 0, type 2 reads an 8-bit CFN and a signed 16-bit TOA, 24 bits in
                // all. Any other value switches to a 12-bit CFN and an unsigned 20-bit TOA, 32
                // bits in all.
                if(ispaging==0){
                    CFN = FieldUtility.createInfo("CFN", "int");
                    CFN_type = FieldUtility.createType(8, false);

                    TOA = FieldUtility.createInfo("TOA", "int");
                    TOA_type = FieldUtility.createType(16, true);
                }else{
                    CFN = FieldUtility.createInfo("CFN", "int");
                    CFN_type = FieldUtility.createType(12, false);

                    TOA = FieldUtility.createInfo("TOA", "int");
                    TOA_type = FieldUtility.createType(20, false);
                }
            }else{
                // Type 3 carries only an 8-bit CFN.
                if(CfType==3){
                    CFN = FieldUtility.createInfo("CFN", "int");
                    CFN_type = FieldUtility.createType(8, false);
                }else{
                    // Type 4 carries a CFN and an unsigned 16-bit TOA, unlike the signed TOA of
                    // type 2 with ispaging 0.
                    if(CfType==4){
                        CFN = FieldUtility.createInfo("CFN", "int");
                        CFN_type = FieldUtility.createType(8, false);

                        TOA = FieldUtility.createInfo("TOA", "int");
                        TOA_type = FieldUtility.createType(16, false);
                    }else{
                        if(CfType==5){
                            // reserved value: no payload fields
                        }else{
                            // Type 6 reads a single 24-bit T1, while type 7 reads T1, T2 and T3 at
                            // 24 bits each.
                            if(CfType==6){
                                T1 = FieldUtility.createInfo("T1", "int");
                                T1_type = FieldUtility.createType(24, false);
                            }else{
                                if(CfType==7){
                                    T1 = FieldUtility.createInfo("T1", "int");
                                    T1_type = FieldUtility.createType(24, false);

                                    T2 = FieldUtility.createInfo("T2", "int");
                                    T2_type = FieldUtility.createType(24, false);

                                    T3 = FieldUtility.createInfo("T3", "int");
                                    T3_type = FieldUtility.createType(24, false);
                                }else{
                                    if(CfType==8){
                                        // For type 8, isCCH 0 gives CFN followed by Rx timing
                                        // deviation. Any other isCCH gives PUSCH set id,
                                        // activation CFN and duration, all 8 bits each.
                                        if(isCCH==0){
                                            CFN = FieldUtility.createInfo("CFN", "int");
                                            CFN_type = FieldUtility.createType(8, false);

                                            RxTimingDevition = FieldUtility.createInfo("RxTimingDevition", "int");
                                            RxTimingDevition_type = FieldUtility.createType(8, false);
                                        }else{
                                            PuschSetId = FieldUtility.createInfo("PuschSetId", "int");
                                            PuschSetId_type = FieldUtility.createType(8, false);

                                            ActivationCFN = FieldUtility.createInfo("ActivationCFN", "int");
                                            ActivationCFN_type = FieldUtility.createType(8, false);

                                            Duration = FieldUtility.createInfo("Duration", "int");
                                            Duration_type = FieldUtility.createType(8, false);
                                        }
                                    }else{
                                        if(CfType==9){
                                            // For isCCH 0 this branch sets RIPUF before CFN, but
                                            // the shared block reads CFN first, then RIPUF, then
                                            // TPCPO. The bit order on the wire is therefore the
                                            // shared block's order, not the order of these
                                            // assignments.
                                            if(isCCH==0){
                                                RIPUF = FieldUtility.createInfo("RIPUF", "int");
                                                RIPUF_type = FieldUtility.createType(16, false);

                                                CFN = FieldUtility.createInfo("CFN", "int");
                                                CFN_type = FieldUtility.createType(8, false);

                                                TPCPO = FieldUtility.createInfo("TPCPO", "int");
                                                TPCPO_type = FieldUtility.createType(8, false);
                                            }else{
                                                CFN = FieldUtility.createInfo("CFN", "int");
                                                CFN_type = FieldUtility.createType(8, false);

                                                TA = FieldUtility.createInfo("TA", "int");
                                                TA_type = FieldUtility.createType(8, false);
                                            }
                                        }else{
                                            if(CfType==10){
                                                // Type 10 reads CFN and TA for isCCH 0. Otherwise it
                                                // reads a 4-bit CmCHPI followed by a 16-bit user
                                                // buffer size.
                                                if(isCCH==0){
                                                    CFN = FieldUtility.createInfo("CFN", "int");
                                                    CFN_type = FieldUtility.createType(8, false);

                                                    TA = FieldUtility.createInfo("TA", "int");
                                                    TA_type = FieldUtility.createType(8, false);
                                                }else{
                                                    CmCHPI = FieldUtility.createInfo("CmCHPI", "int");
                                                    CmCHPI_type = FieldUtility.createType(4, false);

                                                    UserBufferSize = FieldUtility.createInfo("UserBufferSize", "int");
                                                    UserBufferSize_type = FieldUtility.createType(16, false);
                                                }
                                            }else{
                                              if(CfType==11){
                                                  CongestionStatus = data.getByte(1)&3;
                                                  CmChpi = data.getByte(1);

                                                  maximumMACdPduLength= (data.getByte(2)&0xFFF8)>>3;

                                                  HSDSCHcredits =data.getByte(2)&0x7FF;

                                                  HSDSCHinterval = data.getByte(1);

                                                  HSDSCHrp = data.getByte(1);


                                                  // Type 11 starts with a 4-bit congestion status and
                                                  // a 4-bit CmCHPI. The &3 keeps only the low two
                                                  // bits, so raw 6 becomes 2, which is shown as
                                                  // detected by delay build-up.
                                                  FieldInfo Congestionstatus = FieldUtility.createInfo("CongestionStatus", "int");
                                                  IFieldType Congestionstatus_type = FieldUtility.createType(4, false);
                                                  Field congestionstatus = data.createField(Congestionstatus, Congestionstatus_type);
                                                  CongestionStatus = (int)congestionstatus.getValue(int.class)&3;


                                                  FieldInfo Cmchpi = FieldUtility.createInfo("cmchpi", "int");
                                                  IFieldType cmchpi_type = FieldUtility.createType(4, false);
                                                  Field cmchpi = data.createField(Cmchpi, cmchpi_type);
                                                  CmChpi = (int)cmchpi.getValue(int.class);

                                                  FieldInfo MaximumMacDPduLength = FieldUtility.createInfo("maximumMacDPduLength", "int");
                                                  IFieldType maximumMacDPduLength_type = FieldUtility.createType(16, false);
                                                  Field maximumMacDPduLength = data.createField(MaximumMacDPduLength, maximumMacDPduLength_type);
                                                  // The top 13 of the 16 bits form the length. For
                                                  // example, raw 0x1508 masked with 0xFFF8 stays
                                                  // 0x1508, and shifting right by 3 gives 673.
                                                  maximumMACdPduLength = ((int)maximumMacDPduLength.getValue(int.class)&0xFFF8)>>3;


                                                  // the credits field overlaps the low byte of the previous 16 bits
                                                  data.movePosition(-8);

                                                  FieldInfo HsDschCredit = FieldUtility.createInfo("HsDschCredit", "int");
                                                  IFieldType HsDschCredit_type = FieldUtility.createType(16, false);
                                                  Field hsDschCredit = data.createField(HsDschCredit, HsDschCredit_type);
                                                  // After stepping back 8 bits, this 16-bit read
                                                  // starts at the second byte of the length field, and
                                                  // the mask keeps its low 11 bits. For bytes 0x15
                                                  // 0x08 0x20, the length reads 0x1508, the credits
                                                  // read 0x0820, and 0x0820 & 0x7FF gives 32.
                                                  HSDSCHcredits = (int)hsDschCredit.getValue(int.class)&0x7FF;

                                                  // Interval and repetition period follow the credits
                                                  // as one byte each. Type 11 consumes 48 payload bits
                                                  // in total because of the 8-bit overlap.
                                                  FieldInfo HsDschInterval = FieldUtility.createInfo("HsDschInterval", "int");
                                                  IFieldType HsDschInterval_type = FieldUtility.createType(8, false);
                                                  Field hsDschInterval = data.createField(HsDschInterval, HsDschInterval_type);
                                                  HSDSCHinterval = (int)hsDschInterval.getValue(int.class);

                                                  FieldInfo HsDschRp = FieldUtility.createInfo("HsDschRp", "int");
                                                  IFieldType HsDschRp_type = FieldUtility.createType(8, false);
                                                  Field hsDschRp = data.createField(HsDschRp, HsDschRp_type);
                                                  HSDSCHrp = (int)hsDschRp.getValue(int.class);

                                              }else{
                                                  // Type 12 uses the same 4-bit congestion status and
                                                  // 4-bit CmCHPI header, skips 4 bits, and reads a
                                                  // 12-bit length. The credits, interval and
                                                  // repetition period follow with no overlap, for 56
                                                  // payload bits in total.
                                                  if(CfType==12){
                                                      FieldInfo Congestionstatus = FieldUtility.createInfo("CongestionStatus", "int");
                                                      IFieldType Congestionstatus_type = FieldUtility.createType(4, false);
                                                      Field congestionstatus = data.createField(Congestionstatus, Congestionstatus_type);
                                                      CongestionStatus = (int)congestionstatus.getValue(int.class)&3;


                                                      FieldInfo Cmchpi = FieldUtility.createInfo("cmchpi", "int");
                                                      IFieldType cmchpi_type = FieldUtility.createType(4, false);
                                                      Field cmchpi = data.createField(Cmchpi, cmchpi_type);
                                                      CmChpi = (int)cmchpi.getValue(int.class);

                                                      // The 4 skipped bits plus the 12-bit length fill
                                                      // exactly two bytes, so the credits that follow
                                                      // start on a byte boundary.
                                                      data.movePosition(4);

                                                      FieldInfo MaximumMacDPduLength = FieldUtility.createInfo("maximumMacDPduLength", "int");
                                                      IFieldType maximumMacDPduLength_type = FieldUtility.createType(12, false);
                                                      Field maximumMacDPduLength = data.createField(MaximumMacDPduLength, maximumMacDPduLength_type);
                                                      // Only the low 10 of the 12 length bits are kept;
                                                      // for example, raw 0xC05 gives 5.
                                                      maximumMACdPduLength = (int)maximumMacDPduLength.getValue(int.class)&0x3FF;


                                                      FieldInfo HsDschCredit = FieldUtility.createInfo("HsDschCredit", "int");
                                                      IFieldType HsDschCredit_type = FieldUtility.createType(16, false);
                                                      Field hsDschCredit = data.createField(HsDschCredit, HsDschCredit_type);
                                                      // Unlike type 11, the credits here are read straight
                                                      // after the length. The same 11-bit mask applies, so
                                                      // raw 0x0820 again gives 32.
                                                      HSDSCHcredits = (int)hsDschCredit.getValue(int.class)&0x7FF;

                                                      FieldInfo HsDschInterval = FieldUtility.createInfo("HsDschInterval", "int");
                                                      IFieldType HsDschInterval_type = FieldUtility.createType(8, false);
                                                      Field hsDschInterval = data.createField(HsDschInterval, HsDschInterval_type);
                                                      HSDSCHinterval = (int)hsDschInterval.getValue(int.class);

                                                      FieldInfo HsDschRp = FieldUtility.createInfo("HsDschRp", "int");
                                                      IFieldType HsDschRp_type = FieldUtility.createType(8, false);
                                                      Field hsDschRp = data.createField(HsDschRp, HsDschRp_type);
                                                      HSDSCHrp = (int)hsDschRp.getValue(int.class);


                                                  }else {


                                                      // Type 241 is outside 1..12, so the shared display
                                                      // block below is skipped for it. Length and rate are
                                                      // the two octets after the frame type; getByte
                                                      // takes an absolute bit offset.
                                                      if(CfType==241){
                                                          // Type 241 adds its label and two values directly to
                                                          // the root and reads no fields through createField.
                                                          field.addChild(FieldUtility.createStringField("Iub contrl frame Type", "HS-DSCH PQ STATUS REPORT"));
                                                          // The PQ length is the octet at the current read
                                                          // position, and the Uu rate is the octet 8 bits
                                                          // after it. Masking with 0xFF keeps each value in
                                                          // 0..255.
                                                          int length = data.getByte(data.getOffset() + data.getCurrentPosition()) & 0xFF;
                                                          field.addChild(FieldUtility.createStringField("PQ length", String.valueOf(length)));
                                                          int rate = data.getByte(data.getOffset() + data.getCurrentPosition() + 8) & 0xFF;
                                                          field.addChild(FieldUtility.createStringField("Uu Rate", String.valueOf(rate)));
                                                      }else{
                                                          // Every other type, including 0 and 13 to 255 except
                                                          // 241, gets three text children and no payload is
                                                          // read.
                                                          field.addChild(FieldUtility.createStringField("Iub contrl frame", "ERROR"));
                                                          field.addChild(FieldUtility.createStringField("This is an unknown frame type no", CF_TYPE+" please check your 25.427 3gpp specification"));
                                                          field.addChild(FieldUtility.createStringField("If you think the frame type is OK please contact TOOLS TEEM", ""));
                                                      }



                                                  }
                                              }



                                            }

                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }

        }


        // Types 1 to 12 share this block. For types 11 and 12 every info/type pair is null, so
        // only the congestion status and HS-DSCH values decoded earlier appear.
        if(CfType>=1 && CfType<=12){
            // The label comes from IubFrame using the frame type minus 1 and isCCH; type 4 with
            // isCCH 0, for example, shows "UL SYNCHRONISATION".
            field.addChild(FieldUtility.createStringField("Iub contrl frame", IubFrame[CfType-1][isCCH]));

            // The order of these createField calls sets the wire order of the payload: CFN, TOA,
            // UL SIR target, T1 to T3, RIPUF, TPCPO, Rx timing deviation, TA, PUSCH set id,
            // activation CFN, duration, CmCHPI, user buffer size. Moving a call changes which bits
            // each field receives.
            Field cfn = data.createField(CFN,CFN_type);
            Field toa = data.createField(TOA,TOA_type);
            if(TOA!=null){
                // TOA counts units of 125 microseconds, so raw 8 gives 1000 micro sec. For type 4
                // the unsigned value passes the display range below only up to raw 10239.
                decimalTOA = ((int)toa.getValue(int.class))*125;
            }
            Field ULsirTarget = data.createField(ULSIRTarget,ULSIRTarget_type);

            // T1, T2 and T3 are 24-bit counts of 125-microsecond units, converted just below when
            // present.
            Field t1 = data.createField(T1,T1_type);
            Field t2 = data.createField(T2,T2_type);
            Field t3 = data.createField(T3,T3_type);

            if(T1!=null){
                decimalT1 = ((int)t1.getValue(int.class))*125;
            }
            if(T2!=null){
                decimalT2 = ((int)t2.getValue(int.class))*125;
            }
            if(T3!=null){
                decimalT3 = ((int)t3.getValue(int.class))*125;
            }


            Field ripuf = data.createField(RIPUF,RIPUF_type);
            Field tpcpo = data.createField(TPCPO,TPCPO_type);
            Field rxTimingDevition = data.createField(RxTimingDevition,RxTimingDevition_type);
            Field ta = data.createField(TA,TA_type);
            Field puschSetId = data.createField(PuschSetId,PuschSetId_type);
            Field activationCFN = data.createField(ActivationCFN,ActivationCFN_type);
            Field duration = data.createField(Duration,Duration_type);
            Field cmchpi = data.createField(CmCHPI,CmCHPI_type);
            Field userBufferSize = data.createField(UserBufferSize,UserBufferSize_type);

            // CFN is attached only when present and nonzero, so a frame carrying CFN 0 shows no
            // CFN child.
            if(CFN!=null&&(int)cfn.getValue(int.class)!=0){
                field.addChild(cfn);
            }
            // Congestion status is shown for every type from 1 to 12. For types other than 11 and
            // 12 it stays 0 and reads "No TNL Congestion".
            if(CongestionStatus == 0){
                field.addChild(FieldUtility.createStringField("Congestion Status", String.valueOf(CongestionStatus)+" (No TNL Congestion)"));
            }
            if(CongestionStatus == 1){
                field.addChild(FieldUtility.createStringField("Congestion Status", String.valueOf(CongestionStatus)+" (Reserved for future use)"));
            }

            if(CongestionStatus == 2){
                field.addChild(FieldUtility.createStringField("Congestion Status", String.valueOf(CongestionStatus)+" (TNL Congestion - detected by delay build-up)"));
            }
            if(CongestionStatus == 3){
                field.addChild(FieldUtility.createStringField("Congestion Status", String.valueOf(CongestionStatus)+"(TNL Congestion - detected by frame loss)"));
            }
            // decimalTOA is 0 when no TOA was read, so types without TOA still show 0 micro sec.
            // For type 2 the 16-bit raw value is signed: raw -10240 to 10239 gives -1280000 to
            // 1279875 and is shown, while values outside that range are hidden.
            if((decimalTOA<=1279875) && (decimalTOA>=-1280000))
            {
                field.addChild(FieldUtility.createStringField("Time of Arrival ", String.valueOf(decimalTOA)+" micro sec"));
            }
            // UL SIR target is raw times 0.1 minus 8.2 dB, so raw 100 shows about 1.8 dB. Raw 0 is
            // hidden, like an absent field.
            if((ULSIRTarget!=null)&&((int)ULsirTarget.getValue(int.class)!=0)){
                field.addChild(FieldUtility.createStringField("UL_SIR_TARGET", String.valueOf(((int)ULsirTarget.getValue(int.class))*0.1-8.2)+"dB"));
            }

            // The T values are shown only when T1 is present and nonzero. Type 6 reads only T1,
            // so T2 and T3 are shown only when they were read.
            if((T1!=null)&&((int)t1.getValue(int.class)!=0)){
                // 40959875 is 327679 times 125, so a T value is shown only for raw values up to
                // 327679, although a 24-bit field can hold up to 16777215.
                if((decimalT1<=40959875))
                {
                    field.addChild(FieldUtility.createStringField("T1", String.valueOf(decimalT1)+" micro sec"));
                }

                if((T2!=null)&&(decimalT2<=40959875))
                {
                    field.addChild(FieldUtility.createStringField("T2", String.valueOf(decimalT2)+" micro sec"));
                }
                if((T3!=null)&&(decimalT3<=40959875))
                {
                    field.addChild(FieldUtility.createStringField("T3", String.valueOf(decimalT3)+" micro sec"));
                }
            }


            // RIPUF and TPCPO are shown together with their raw values, and only when both are
            // present and nonzero.
            if( (TPCPO!=null)&&(RIPUF!=null)&&((int)tpcpo.getValue(int.class)!=0)&&((int)ripuf.getValue(int.class)!=0)){
                field.addChild(FieldUtility.createStringField("tripuf",String.valueOf(ripuf.getValue(int.class))));
                field.addChild(FieldUtility.createStringField("tdpc&tpc", String.valueOf(tpcpo.getValue(int.class))));
            }
            // Rx timing deviation is raw times 4 minus 256 chips, so raw 70 gives 24 chips. Raw 0
            // is hidden.
            if((RxTimingDevition!=null)&&((int)rxTimingDevition.getValue(int.class)!=0)){
                field.addChild(FieldUtility.createStringField("Rx Timing Deviation", String.valueOf(((int)rxTimingDevition.getValue(int.class))*4-256)+" chips"));
            }
            // TA is raw times 4 chips, so raw 5 gives 20 chips.
            if((TA!=null)&&((int)ta.getValue(int.class)!=0)){
                field.addChild(FieldUtility.createStringField("TA", String.valueOf(((int)ta.getValue(int.class))*4)+" chips"));
            }

            // PUSCH set id and activation CFN are shown as raw numbers, and only when nonzero.
            if((PuschSetId!=null)&&((int)puschSetId.getValue(int.class)!=0)){
                field.addChild(FieldUtility.createStringField("Pusch Set ID", String.valueOf(puschSetId.getValue(int.class))));
            }
            if((ActivationCFN!=null)&&((int)activationCFN.getValue(int.class)!=0)){
                field.addChild(FieldUtility.createStringField("Activation CFN", String.valueOf(activationCFN.getValue(int.class))));
            }
            // Duration is raw times 10 ms, so raw 3 gives 30 ms.
            if((Duration!=null)&&((int)duration.getValue(int.class)!=0)){
                field.addChild(FieldUtility.createStringField("Duration", String.valueOf(((int)duration.getValue(int.class))*10)+" ms"));
            }
            // CmCHPI is read here only for type 10 with isCCH nonzero. That value replaces CmChpi,
            // and a zero is shown as an empty value rather than hidden.
            if((CmCHPI!=null)){
                CmChpi = (int)cmchpi.getValue(int.class);
                if(CmChpi!=0){
                    field.addChild(FieldUtility.createStringField("ComTraChan PriInd", String.valueOf(CmChpi)));
                }else {
                    field.addChild(FieldUtility.createStringField("ComTraChan PriInd", ""));
                }

            }
            // The maximum PDU length, the credits and the interval each show an empty string when
            // zero. A decoded zero therefore looks the same as a type that does not carry the
            // field.
            if(maximumMACdPduLength!=0){
                field.addChild(FieldUtility.createStringField("Max MAC-c/d PDU length", String.valueOf(maximumMACdPduLength)));
            }else{
                field.addChild(FieldUtility.createStringField("Max MAC-c/d PDU length", ""));
            }
            if(HSDSCHcredits!=0){
                field.addChild(FieldUtility.createStringField("HS-DSCH credits", String.valueOf(HSDSCHcredits)));
            }else
            {
                field.addChild(FieldUtility.createStringField("HS-DSCH credits", ""));
            }
            if(HSDSCHinterval!=0){
                field.addChild(FieldUtility.createStringField("HS-DSCH interval", String.valueOf(HSDSCHinterval)));
            }else
            {
                field.addChild(FieldUtility.createStringField("HS-DSCH interval", ""));

            }


            // The repetition period is always added, so types other than 11 and 12 show it as 0.
            field.addChild(FieldUtility.createStringField("HS-DSCH repetition period", String.valueOf(HSDSCHrp)));

            // User buffer size is read only for type 10 with isCCH nonzero and is shown raw when
            // nonzero.
            if((UserBufferSize!=null)&&((int)userBufferSize.getValue(int.class)!=0)){
                field.addChild(FieldUtility.createStringField("User Buffer Size", String.valueOf(userBufferSize.getValue(int.class))));
            }

        }


        // For type 241 and for unknown types, the root carries only the children added in those
        // branches.
        return field;
    }

}
