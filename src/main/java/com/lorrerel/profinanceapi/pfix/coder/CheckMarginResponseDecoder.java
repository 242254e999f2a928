package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.group.MarginGroup;
import com.lorrerel.profinanceapi.pfix.messages.CheckMarginResponseMessage;
import com.lorrerel.profinanceapi.pfix.messages.Message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0016\u00a8\u0006\u0007", d2 = {"Lcom/lorrerel/profinanceapi/pfix/coder/CheckMarginResponseDecoder;", "Lcom/lorrerel/profinanceapi/pfix/coder/AbstractMessageDecoder;", "()V", "decode", "Lcom/lorrerel/profinanceapi/pfix/messages/Message;", "fields", "Lcom/lorrerel/profinanceapi/pfix/field/PFixFieldSet;", "ProfinanceApi_release"})
public final class CheckMarginResponseDecoder implements AbstractMessageDecoder {
   @Override
   public Message decode(PFixFieldSet fields) {
      CheckMarginResponseMessage message = new CheckMarginResponseMessage();
      List groups = fields.getGroup(29);
      List marginGroups;
      if (groups != null) {
         Collection collection = new ArrayList<>();
         // Keep only the margin groups
         for (Object group : groups) {
            if (group instanceof MarginGroup) {
               collection.add(group);
            }
         }
         marginGroups = (List) collection;
      } else {
         marginGroups = CollectionsKt.emptyList();
      }
      message.setMarginGroups(marginGroups);
      return message;
   }
}
