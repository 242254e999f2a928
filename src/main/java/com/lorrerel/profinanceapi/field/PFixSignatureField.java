package com.lorrerel.profinanceapi.field;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

@Metadata(mv = {1, 1, 15}, d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0012\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0010\u0010\u0006\u001a\u00020\u00022\u0006\u0010\u0007\u001a\u00020\bH\u0016J\u0018\u0010\t\u001a\u00020\n2\u0006\u0010\u0007\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\u0002H\u0016\u00a8\u0006\r", d2 = {"Lcom/lorrerel/profinanceapi/pfix/field/PFixSignatureField;", "Lcom/lorrerel/profinanceapi/pfix/field/PFixField;", "", "fieldId", "", "(I)V", "getValue", "buffer", "Ljava/io/DataInput;", "write", "", "Ljava/io/DataOutput;", "field", "ProfinanceApi_release"})
public final class PFixSignatureField extends PFixField<byte[]> {
   public PFixSignatureField(int fieldId) {
      super(fieldId);
   }

   @Override
   public void write(DataOutput buffer, byte[] field) throws IOException {
      Intrinsics.checkParameterIsNotNull(buffer, "buffer");
      Intrinsics.checkParameterIsNotNull(field, "field");
      buffer.writeShort(this.getFieldId());
      buffer.writeShort(field.length);
      buffer.write(field);
   }

   public byte[] readBytes(DataInput buffer) throws IOException {
      Intrinsics.checkParameterIsNotNull(buffer, "buffer");
      byte[] array = new byte[buffer.readUnsignedShort()];
      int i = 0;

      for(int length = array.length; i < length; ++i) {
        array[i] = buffer.readByte();
      }

      return array;
   }

   @Override
   public Object read(DataInput input) throws IOException {
      return this.readBytes(input);
   }
}
