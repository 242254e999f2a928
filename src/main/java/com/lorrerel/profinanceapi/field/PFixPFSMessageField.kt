/*
 * Reads and writes a nested protocol message as one field value. getValue reads a type byte, then
 * a little-endian length of two bytes (three when the type is 3), then the body, and decodes the
 * body with the processor the shared factory gives for that type. write emits the same layout
 * after the field id, choosing the type from the body size.
 */
package com.lorrerel.profinanceapi.field

import com.lorrerel.profinanceapi.pfix.MessageProcessorFactory
import com.lorrerel.profinanceapi.pfix.connector.ProtocolVersion
import com.lorrerel.profinanceapi.pfix.messages.AbstractPFSFeedMessage
import com.lorrerel.profinanceapi.pfix.messages.AbstractProtocolMessage
import java.io.DataInput
import java.io.DataOutput
import java.io.IOException

class PFixPFSMessageField(fieldId: Int) : PFixField<AbstractProtocolMessage>(fieldId) {
    private val processors = MessageProcessorFactory.getInstance(protocol)

    @Throws(IOException::class)
    override fun getValue(buffer: DataInput): AbstractProtocolMessage? {
        val typeId = buffer.readByte().toInt()
        // Bytes 0x10 then 0x02 give length 0x0210, which is 528.
        var len = (buffer.readByte().toInt() and 0x000000ff) or ((buffer.readByte().toInt() shl 8) and 0x0000ff00)
        if (typeId == 3) {
            len = len or ((buffer.readByte().toInt() shl 16) and 0x00ff0000)
        }
        val bytes = ByteArray(len)
        // The whole body is consumed before decoding, so a failed or unknown message still leaves
        // the stream at the next field.
        buffer.readFully(bytes)

        try {
            val processor = processors.getProcessor(typeId)
            if (processor != null) {
                return processor.processMessage(bytes) as AbstractPFSFeedMessage
            }
        } catch (e: Exception) {
            // A message that fails to decode yields null
        }

        return null
    }

    @Throws(IOException::class)
    override fun write(buffer: DataOutput, field: AbstractProtocolMessage) {
        buffer.writeShort(fieldId)
        // The message's fields, as getValue reads them: type, little-endian length, body.
        val body = field.fields?.toBytes() ?: throw IOException("Nested message has no fields")
        // Two length bytes hold at most 65535, so a 70000-byte body gets type 3 and a third length
        // byte.
        val typeId = if (body.size > 0xFFFF) 3 else 2
        buffer.writeByte(typeId)
        buffer.writeByte(body.size and 0xff)
        buffer.writeByte((body.size shr 8) and 0xff)
        if (typeId == 3) {
            buffer.writeByte((body.size shr 16) and 0xff)
        }
        buffer.write(body)
    }

    companion object {
        private val protocol: ProtocolVersion = ProtocolVersion.defaultVersion()
    }
}
