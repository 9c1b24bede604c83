/*
 * Decides whether a layer carries MAC data by checking a process name against four MAC process
 * strings. A CPP layer is matched on its process field, and a TRI layer on the processAndObjIf
 * child of its first field. Any other layer, a null layer or a missing field gives false.
 */
package com.ericsson.jango.protocol.wcdma.mac;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;

import java.util.Arrays;
import java.util.List;

public class MacSelector implements ISelector 
{
  /**
   * Matched as substrings, so any process text that contains one of these names counts.
   */
  private static final List<String> MAC_PROCESS_LIST = Arrays.asList(
      "MAC_UP_DL_UE", "MAC_UP_DL_CELL", "MAC_UP_UL_UE", "MAC_UP_UL_CELL");
  @Override
  public boolean isMatch(Layer layer, MessageContext context, IDataInfo dataInfo) 
  {
    if (layer == null)
    {
      return false;
    }
    if("CPP".equals(layer.getName()))
    {
      final Field field = layer.getField("process");
      if (field != null)
      {
        return containsMac(field);
      }
    }
    else if ("TRI".equals(layer.getName()))
    {
      return hasMacPayload(layer);
    }
    return false;
  }
  
  private boolean containsMac(IField processField) 
  {
    // Reads the field as a string and returns true on the first name it contains; for example, a
    // text holding MAC_UP_UL_CELL matches.
    String process = (String)processField.getValue(String.class);
    for (String process_name : MAC_PROCESS_LIST)
    {
      if(process.contains(process_name))
      {
        return true;
      }
    }
    return false;
  }
  
  private boolean hasMacPayload(Layer layer) 
  {
    final IField firstField = layer.getField(0);
    if (firstField == null)
    {
      return false;
    }
    final IField field = firstField.getField("processAndObjIf");
    if (field == null)
    {
      return false;
    }
    return containsMac(field);
  }
}
