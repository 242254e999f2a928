package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.field.FieldSet;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.PFixMessageFactory;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
   mv = {1, 1, 15},
   d1 = {"\u0000\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\u0018\u00002\u00020\u0001B\u0005¢\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0016¨\u0006\u0007"},
   d2 = {"Lcom/lorrerel/profinanceapi/pfix/coder/PFixAbstractMessageDecoder;", "Lcom/lorrerel/profinanceapi/pfix/coder/AbstractMessageDecoder;", "()V", "decode", "Lcom/lorrerel/profinanceapi/pfix/messages/Message;", "fields", "Lcom/lorrerel/profinanceapi/pfix/field/PFixFieldSet;", "ProfinanceApi_release"}
)
public final class PFixAbstractMessageDecoder implements AbstractMessageDecoder {
   @Override
   public Message decode(PFixFieldSet fields) {
      Intrinsics.checkParameterIsNotNull(fields, "fields");
      return (Message)PFixMessageFactory.Companion.getInstance().newMessage(fields);
   }
}
