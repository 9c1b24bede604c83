/*
 * Decides whether data belongs to IUC by checking the CPP layer's process field. A match needs a
 * layer named CPP, a process field on it, and a process value containing one of the listed process
 * names.
 */
package com.ericsson.jango.protocol.wcdma.iuc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

public class IucSelector implements ISelector{
    private static final List<String> IUC_PROCESS_LIST= Arrays.asList("IUC_CONTROL_DL_UE","IUC_CONTROL_UL_UE");
    
    @Override
    public boolean isMatch(Layer layer, MessageContext context, IDataInfo dataInfo) {
      if (layer == null) {
       
       return false;
      }
      if ("CPP".equals(layer.getName())) {//判断协议名
       Field field = layer.getField("process");//找到CPP层中的process
       if (field != null) {
        return containsIuc(field);//如果该字段包含IUC进程名,那就是IUC协议
       }
      }
      return false;
    }
    
    private boolean containsIuc(IField processField) {
     String process = processField.getValue(String.class);
     for (String  process_name : IUC_PROCESS_LIST) {
      // This is a substring test, so a longer value that includes IUC_CONTROL_UL_UE with extra
      // text around it still matches.
      if (process.contains(process_name)) {
       return true;
      }
     }
     return false;
    }

}
