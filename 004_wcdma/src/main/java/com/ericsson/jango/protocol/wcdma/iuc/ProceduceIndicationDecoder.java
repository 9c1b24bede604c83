package com.ericsson.jango.protocol.wcdma.iuc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Chooses labels by acknack. Values 1 and 2 register only the given procedure value, as a positive
 * or negative acknowledgement. Value 0 maps procedures 0 to 3, and other acknack values register
 * nothing.
 */
public class ProceduceIndicationDecoder extends ValueMapDecoder {
	   public ProceduceIndicationDecoder(int acknack,int procedureindication){
		   if(acknack==1){
		     register(procedureindication,"positive acknowledgement");
		   }else if(acknack==2){
			 register(procedureindication,"negative acknowledgement");  
		   }else if(acknack==0){
			 register(0,"Initialisation");
			 register(1,"Rate Control procedure");
			 register(2,"Time Alignment");
			 register(3,"Error Event");  
			 }
	   }
}
