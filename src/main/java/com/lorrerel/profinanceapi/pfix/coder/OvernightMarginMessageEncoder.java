package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.PFixAbstractMessage;

import java.io.DataOutputStream;
import java.io.IOException;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
   mv = {1, 1, 15},
   d1 = {"\u0000$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\b\n\u0000\n\u0002\u0018\u0002\n\u0000\u0018\u00002\u00020\u0001B\u0005¢\u0006\u0002\u0010\u0002J \u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nH\u0016¨\u0006\u000b"},
   d2 = {"Lcom/lorrerel/profinanceapi/pfix/coder/OvernightMarginMessageEncoder;", "Lcom/lorrerel/profinanceapi/pfix/coder/AbstractMessageEncoder;", "()V", "encode", "", "message", "Lcom/lorrerel/profinanceapi/pfix/messages/Message;", "maxFieldId", "", "ostream", "Ljava/io/DataOutputStream;", "ProfinanceApi_release"}
)
public final class OvernightMarginMessageEncoder implements AbstractMessageEncoder {
   @Override
   public void encode(Message message, int maxFieldId, DataOutputStream ostream) throws IOException {
      Intrinsics.checkParameterIsNotNull(message, "message");
      Intrinsics.checkParameterIsNotNull(ostream, "ostream");
      if(!(message instanceof PFixAbstractMessage)) {
         message = null;
      }

      if(message != null) {
         ((PFixAbstractMessage)message).writeTo(ostream, maxFieldId);
      }

   }
}
