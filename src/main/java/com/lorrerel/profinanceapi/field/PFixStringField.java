package com.lorrerel.profinanceapi.field;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

@Metadata(mv = {1, 1, 15}, d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0016\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0010\u0010\u0006\u001a\u00020\u00022\u0006\u0010\u0007\u001a\u00020\u0002H\u0016J\u0010\u0010\b\u001a\u00020\u00022\u0006\u0010\t\u001a\u00020\nH\u0016J\u0018\u0010\u000b\u001a\u00020\f2\u0006\u0010\t\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u0002H\u0016\u00a8\u0006\u000f", d2 = {"Lcom/lorrerel/profinanceapi/pfix/field/PFixStringField;", "Lcom/lorrerel/profinanceapi/pfix/field/PFixField;", "", "fieldId", "", "(I)V", "getStringValueOf", "value", "getValue", "buffer", "Ljava/io/DataInput;", "write", "", "Ljava/io/DataOutput;", "field", "ProfinanceApi_release"})
public class PFixStringField extends PFixField {
   public PFixStringField(int fieldId) {
      super(fieldId);
   }

   public String readString(DataInput buffer) throws IOException {
      Intrinsics.checkParameterIsNotNull(buffer, "buffer");
      String field = buffer.readUTF();
      Intrinsics.checkExpressionValueIsNotNull(field, "buffer.readUTF()");
      return field;
   }

   @Override
   public void write(DataOutput output, Object value) throws IOException {
      this.writeString(output, (String)value);
   }

   public void writeString(DataOutput buffer, String field) throws IOException {
      Intrinsics.checkParameterIsNotNull(buffer, "buffer");
      Intrinsics.checkParameterIsNotNull(field, "field");
      buffer.writeShort(this.getFieldId());
      buffer.writeUTF(field);
   }

   @Override
   public Object read(DataInput input) throws IOException {
      return this.readString(input);
   }
}
