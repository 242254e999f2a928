package com.lorrerel.profinanceapi.field;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import com.lorrerel.profinanceapi.group.PFixGroupFactory;

import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;

@Metadata(mv = {1, 1, 15}, d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0010\u0010\u0006\u001a\u00020\u00022\u0006\u0010\u0007\u001a\u00020\bH\u0016J\u0018\u0010\t\u001a\u00020\n2\u0006\u0010\u0007\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\u0002H\u0016J\u001e\u0010\t\u001a\u00020\n2\u0006\u0010\u0007\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\u00022\u0006\u0010\r\u001a\u00020\u0004\u00a8\u0006\u000e", d2 = {"Lcom/lorrerel/profinanceapi/pfix/field/PFixLongGroupField;", "Lcom/lorrerel/profinanceapi/pfix/field/PFixField;", "Lcom/lorrerel/profinanceapi/pfix/field/PFixFieldSet;", "fieldId", "", "(I)V", "getValue", "buffer", "Ljava/io/DataInput;", "write", "", "Ljava/io/DataOutput;", "field", "maxFieldId", "ProfinanceApi_release"})
public final class PFixLongGroupField extends PFixField {
   public PFixLongGroupField(int fieldId) {
      super(fieldId);
   }

   // Reads the group tag followed by the length-prefixed serialized group body.
   public FieldSet readField(DataInput buffer) throws IOException {
      Intrinsics.checkParameterIsNotNull(buffer, "buffer");
      int tag = buffer.readInt();
      int size = buffer.readInt();
      if (size < 0) {
         throw new IOException("Invalid group length: " + size);
      }
      byte[] bytes = readBody(buffer, size);
      FieldSet group = PFixGroupFactory.Companion.getInstance().createGroup(tag);
      group.readFrom(bytes);
      return group;
   }

   private static byte[] readBody(DataInput buffer, int size) throws IOException {
      byte[] chunk = new byte[Math.min(size, 8192)];
      ByteArrayOutputStream os = new ByteArrayOutputStream(chunk.length);
      int remaining = size;
      while (remaining > 0) {
         int n = Math.min(remaining, chunk.length);
         buffer.readFully(chunk, 0, n);
         os.write(chunk, 0, n);
         remaining -= n;
      }
      return os.toByteArray();
   }

   public void writeField(DataOutput buffer, FieldSet field) throws IOException {
      Intrinsics.checkParameterIsNotNull(buffer, "buffer");
      Intrinsics.checkParameterIsNotNull(field, "field");
      this.writeFieldLimited(buffer, field, 2147483647);
   }

   // The group is serialized into a temporary buffer so its size can be written before its bytes.
   public final void writeFieldLimited(DataOutput buffer, FieldSet field, int maxFieldId) throws IOException {
      Intrinsics.checkParameterIsNotNull(buffer, "buffer");
      Intrinsics.checkParameterIsNotNull(field, "field");
      buffer.writeShort(this.getFieldId());
      buffer.writeInt(field.getTag());
      ByteArrayOutputStream os = new ByteArrayOutputStream();
      DataOutputStream dos = new DataOutputStream(os);
      field.writeTo(dos, maxFieldId);
      buffer.writeInt(os.size());
      buffer.write(os.toByteArray(), 0, os.size());
      dos.close();
      os.close();
   }

   @Override
   public void write(DataOutput output, Object value) throws IOException {
      this.writeField(output, (FieldSet)value);
   }

   @Override
   public Object read(DataInput input) throws IOException {
      return this.readField(input);
   }
}
