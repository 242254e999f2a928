package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.pfix.messages.Message;

import java.io.DataOutputStream;
import java.io.IOException;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J \u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\tH&\u00a8\u0006\n", d2 = {"Lcom/lorrerel/profinanceapi/pfix/coder/AbstractMessageEncoder;", "", "encode", "", "message", "Lcom/lorrerel/profinanceapi/pfix/messages/Message;", "maxFieldId", "", "ostream", "Ljava/io/DataOutputStream;", "ProfinanceApi_release"})
public interface AbstractMessageEncoder {
   void encode(Message message, int maxFieldId, DataOutputStream ostream) throws IOException;
}
