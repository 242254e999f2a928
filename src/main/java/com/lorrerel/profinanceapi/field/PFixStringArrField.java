package com.lorrerel.profinanceapi.field;

import kotlin.Metadata;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@Metadata(mv = {1, 1, 15}, d1 = "\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0011\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00030\u00020\u0001B\r\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u001b\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00030\u00022\u0006\u0010\b\u001a\u00020\tH\u0016\u00a2\u0006\u0002\u0010\nJ\u0010\u0010\u000b\u001a\u00020\u00032\u0006\u0010\f\u001a\u00020\rH\u0016J#\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\b\u001a\u00020\u00102\f\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u00030\u0002H\u0016\u00a2\u0006\u0002\u0010\u0011\u00a8\u0006\u0012", d2 = {"Lcom/lorrerel/profinanceapi/pfix/field/PFixStringArrField;", "Lcom/lorrerel/profinanceapi/pfix/field/PFixField;", "", "", "fieldId", "", "(I)V", "getValue", "buffer", "Ljava/io/DataInput;", "(Ljava/io/DataInput;)[Ljava/lang/String;", "objectToString", "value", "", "write", "", "Ljava/io/DataOutput;", "(Ljava/io/DataOutput;[Ljava/lang/String;)V", "ProfinanceApi_release"})
public final class PFixStringArrField extends PFixField<String[]> {
   public PFixStringArrField(int fieldId) {
      super(fieldId);
   }

   @Override
   public String objectToString(Object value) {
      Intrinsics.checkParameterIsNotNull(value, "value");
      return ArraysKt.joinToString((Object[])value, (CharSequence)",", "", "", -1, "...", null);
   }

   @Override
   public void write(DataOutput buffer, String[] value) throws IOException {
      Intrinsics.checkParameterIsNotNull(buffer, "buffer");
      Intrinsics.checkParameterIsNotNull(value, "value");
      buffer.writeShort(this.getFieldId());
      buffer.writeInt(value.length);
      int length = value.length;

      for(int i = 0; i < length; ++i) {
         String one = value[i];
         buffer.writeUTF(one);
      }

   }

   public String[] readStringArray(DataInput buffer) throws IOException {
      Intrinsics.checkParameterIsNotNull(buffer, "buffer");
      int cnt = buffer.readInt();
      if (cnt < 0) {
         throw new IOException("Invalid array length: " + cnt);
      }
      List<String> arr = new ArrayList<>(Math.min(cnt, 1024));

      int i = 0;

      for(int end = cnt; i < end; ++i) {
         String value = buffer.readUTF();
         Intrinsics.checkExpressionValueIsNotNull(value, "buffer.readUTF()");
         arr.add(value);
      }

      return arr.toArray(new String[0]);
   }

   @Override
   public Object read(DataInput input) throws IOException {
      return this.readStringArray(input);
   }
}
