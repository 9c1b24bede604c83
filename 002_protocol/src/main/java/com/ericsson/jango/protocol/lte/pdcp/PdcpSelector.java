/*
 * Decides whether a decoded layer holds PDCP data, accepting three kinds of input: a Wavejudge
 * layer whose wavejudgeData.layer is 3, a HiCap trace whose trace id maps to one of the PDCP trace
 * object names, and an RLC layer under a Wavejudge parent with layer 2 and rlcMode 0. For the
 * first two kinds it also writes the context key SRB as the text true or false, so code that reads
 * the context later can tell SRB data from other data. isMatch picks the path by layer name, and
 * the private helpers do the field lookups.
 */
package com.ericsson.jango.protocol.lte.pdcp;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;
import com.ericsson.jango.protocol.common.translation.TranslationFactory;
import com.ericsson.jango.protocol.common.translation.basebandtracespecification.TranslationMap;

import java.util.Arrays;
import java.util.List;

public class PdcpSelector implements ISelector
{
    /**
     * Names that checkTraceObject accepts; the SRB ones are told apart only by containing the text
     * SRB.
     */
    private static final String UPULPDCPPEFT_SRB_PDU = "UpUlPdcpPeFt_SRB_PDU";
    private static final String UPDLPDCPPEFT_SRB_PDU = "UpDlPdcpPeFt_SRB_PDU";
	private static final String UPULPDCPPEFT_DRB_PDU = "UpUlPdcpPeFt_DRB_PDU";
	private static final String UPDLPDCPPEFT_DRB_PDU = "UpDlPdcpPeFt_DRB_PDU";
	private static final String UPDLPDCPROHCFT_IFIC = "UpDlPdcpRohcFt_ific";
	private static final String UPULPDCPROHCFT_IFIC = "UpUlPdcpRohcFt_ific";
	private static final String UPDLPDCPROHCFTO_COMP = "UpDlPdcpRohcFt_comp";
    private static final String WAVEJUDGE = "Wavejudge";
    private static final String WAVEJUDGE_DATA = "wavejudgeData";
    private static final String LAYER = "layer";
    /**
     * Seven names, matched by exact, case-sensitive string equality.
     */
    private static final List<String> TRACE_OBJECT = Arrays.asList(UPULPDCPPEFT_SRB_PDU,UPULPDCPPEFT_DRB_PDU,UPDLPDCPPEFT_DRB_PDU, UPDLPDCPPEFT_SRB_PDU,UPDLPDCPROHCFT_IFIC,UPULPDCPROHCFT_IFIC,UPDLPDCPROHCFTO_COMP);
    
    @Override
    public boolean isMatch(Layer layer, MessageContext context, IDataInfo dataInfo)
    {
	// A null layer is rejected before any name lookup.
	if(layer == null) return false;

	if (WAVEJUDGE.equals(layer.getName())) {
	    return handleWavejudge(layer, context);
	} else if("HiCap".equals(layer.getName()))
	{
		// HiCap path: the header version picks where traceBusHeader sits, and only traceType 3
		// goes on to the translation lookup. Any other traceType falls through to the RLC test
		// below, which fails because the name is HiCap, so false is returned.
		Field commonHeader = layer.getField("commonHeader");
		Field traces = commonHeader.getField("traces");
		int headerVersion =(Integer)commonHeader.getField("headerVersion").getValue(int.class);
		int traceType = (Integer)commonHeader.getField("traceType").getValue(int.class);
		if(traceType==3)
		{
			Field traceBusHeader;
			// Version 1 nests traceBusHeader inside ldmTraceHeader; every other version has it
			// directly under traces.
			if(headerVersion==1)
			{
				Field ldmTraceHeader = traces.getField("ldmTraceHeader");
				traceBusHeader = ldmTraceHeader.getField("traceBusHeader");
			} else
			{
				traceBusHeader = traces.getField("traceBusHeader");
			}
			
			return checkFields(traceBusHeader,commonHeader,context);
		}
	}
	// RLC layers are matched only through their Wavejudge parent, as handleRlc checks.
	if("RLC".equals(layer.getName()))
	{
		return handleRlc(layer, context);
	}
	return false;
    }
    /**
     * Accepts an RLC layer only when its parent is named Wavejudge, that parent's
     * wavejudgeData.layer is 2 and dataRlc.rlcMode is 0. A missing wavejudgeData gives false, and
     * this path never writes the context.
     */
    private boolean handleRlc(Layer layer, MessageContext context)
    {
    	if(WAVEJUDGE.equals(layer.getParent().getName())){
    		Field wavejudgeData = layer.getParent().getField("wavejudgeData");
    	    if(wavejudgeData!= null)
    	    {
    	    
    		Field wavejudgeDataLayer = wavejudgeData.getField(LAYER);
    	
    		  if((Integer)wavejudgeDataLayer.getValue(int.class)==2)
    		  {
    			  Field dataRlcDataLayer = wavejudgeData.getField("dataRlc");
    			  Field rlcMode = dataRlcDataLayer.getField("rlcMode");
    			  if((Integer)rlcMode.getValue(int.class)==0)
    			  {
    				  return true;
    			  }
    		  }
    	    }
    	}
    	return false;
    }
    /**
     * Returns true for any wavejudgeData.layer of 3, whatever the plane, and stores SRB as true
     * only when dataPdcp.pdcpPlane is 0. For example, pdcpPlane 1 gives SRB=false and still
     * returns true.
     */
    private boolean handleWavejudge(Layer layer, MessageContext context)
    {
    	Field wavejudgeData = layer.getField(WAVEJUDGE_DATA);
	    if(wavejudgeData!= null)
	    {

	    Field wavejudgeDataLayer = wavejudgeData.getField(LAYER);

	      if((Integer)wavejudgeDataLayer.getValue(int.class)==3)
	      {
	    	  Field dataRlcDataLayer = wavejudgeData.getField("dataPdcp");
			  Field pdcpPlane = dataRlcDataLayer.getField("pdcpPlane");
			  int pdcpPlaneVal = ((Integer)pdcpPlane.getValue(int.class)).intValue();
			  context.set("SRB", Boolean.toString(pdcpPlaneVal == 0));
	    	  return true;
	      }
	    }
		return false;
    }
    /**
     * Looks up the translation map for this header's stringListVersion and producerId, then turns
     * traceId into a trace object name. Only names in TRACE_OBJECT are accepted; a missing map or
     * no name for the id gives false.
     */
    private boolean checkFields(Field traceBusHeader,Field commonHeader,MessageContext context)
    {
    	int producerId = (Integer)commonHeader.getField("producerId").getValue(int.class);
		long stringListVersion = (Long)commonHeader.getField("stringListVersion").getValue(long.class);
			
		int traceId = (Integer)traceBusHeader.getField("traceId").getValue(int.class);
		TranslationMap basebandSpec = TranslationFactory.getBasebandTraceSpecification(stringListVersion, producerId);
		if(basebandSpec==null){
			return false;
		}
		String traceObject = basebandSpec.getTraceObject(traceId);
		if(traceObject!=null){
			return checkTraceObject(context,traceObject);
		}
		return false;
    }
	/**
	 * On a match, stores SRB as true when the name contains SRB: UpDlPdcpPeFt_SRB_PDU gives true
	 * and UpDlPdcpRohcFt_ific gives false. When no name matches, the context is left untouched.
	 */
	private boolean checkTraceObject(MessageContext context,String traceObject) 
	{
		for(String arrayTraceObject:TRACE_OBJECT){
			if(traceObject.equals(arrayTraceObject)){
				context.set("SRB", Boolean.toString(traceObject.contains("SRB")));
				return true;
			}
		}
		return false;
	}
}
