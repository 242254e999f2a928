package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.PFixAbstractMessage;

import java.io.DataOutputStream;
import java.io.IOException;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J \u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nH\u0016\u00a8\u0006\u000b", d2 = {"Lcom/lorrerel/profinanceapi/pfix/coder/AbstractXmlMessageEncoder;", "Lcom/lorrerel/profinanceapi/pfix/coder/AbstractMessageEncoder;", "()V", "encode", "", "message", "Lcom/lorrerel/profinanceapi/pfix/messages/Message;", "maxFieldId", "", "ostream", "Ljava/io/DataOutputStream;", "ProfinanceApi_release"})
public final class AbstractXmlMessageEncoder implements AbstractMessageEncoder {
   @Override
   public void encode(Message message, int maxFieldId, DataOutputStream ostream) throws IOException {
      // Writes the type and data fields that AbstractXmlMessageDecoder reads
      ((PFixAbstractMessage) message).writeTo(ostream, maxFieldId);
   }
}
