/*
 * Version 16 takes precedence when both flags are 1. If neither flag is 1, setValue is never
 * called.
 */
package com.ericsson.jango.protocol.wcdma.iuc;

public class IuUPModeVersionSupported extends ValueCalculateDecoder {
	   public IuUPModeVersionSupported(int version16,int version1){
		   if(version16==1){
			   setValue("version 16: supported");
		   }else if(version1==1){
			   setValue("version 1: supported");
		   }
	   } 
}
