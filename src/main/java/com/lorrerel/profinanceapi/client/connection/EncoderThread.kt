/*
 * Encodes one Message on its own thread and sends it either over the encoder's existing output
 * stream or in a fresh HTTP(S) POST. run locks on the encoder's output stream and picks the path.
 * encode looks up a coder by message code; if there is none, it wraps the message in a
 * PFixPfsNestedMessage. It then writes the fields, a sequence tag and the sequence number into an
 * in-memory buffer and sends that buffer with a length prefix. For HTTP, encodeHttp opens a
 * connection, points the encoder's outputStream at the request body, calls encode, and then closes
 * the stream and disconnects. IOExceptions go to the encoder's errorListener, while interruptions
 * and wrapping failures go to the error logger.
 */
package com.lorrerel.profinanceapi.client.connection

import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.field.PFixField
import com.lorrerel.profinanceapi.pfix.messages.AbstractProtocolMessage
import com.lorrerel.profinanceapi.pfix.messages.Message
import com.lorrerel.profinanceapi.pfix.messages.PFixPfsNestedMessage
import com.lorrerel.profinanceapi.pfix.client.ClientMessageCoders
import com.lorrerel.profinanceapi.ssl.SslContextHolder
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection

class EncoderThread internal constructor(private val messageEncoder: PFixClientMessageEncoder, private var message: Message, private val sequance: Long) : Thread() {

    private val maxFieldId = Integer.MAX_VALUE
    /**
     * The buffer is reset before each encode, so toByteArray holds exactly one frame body. run
     * closes it afterwards, so each instance sends once.
     */
    private val bostream: ByteArrayOutputStream
    private val dostream: DataOutputStream

    init {
        this.bostream = ByteArrayOutputStream()
        this.dostream = DataOutputStream(bostream)
    }


    /**
     * The frame is a 4-byte big-endian length, then the body: the encoded fields, a 2-byte
     * SEQUENCE_FIELD tag and an 8-byte sequence. For example, 40 bytes of fields give a 50-byte
     * body, so writeInt(50) is followed by those 50 bytes.
     */
    private fun encode() {
        val code = message.code
        messageEncoder.registerMessage(message, code)
        var encoder = ClientMessageCoders.Companion.getInstance().getEncoder(Integer.valueOf(code))
        bostream.reset()
        if (encoder == null) {
            // no direct encoder for this message: wrap it into a nested message
            val feedMessage = PFixPfsNestedMessage()
            try {
                feedMessage.setMessage(message as AbstractProtocolMessage)
            } catch (e: Exception) {
                ServerApi.getErrorLogger().log("EncoderThread", e)
                // If the message cannot be cast or wrapped, nothing is written and the error is
                // only logged.
                return
            }
            // The field now holds the wrapper, so the second lookup and the encode call both use
            // the nested message's code.
            message = feedMessage
            encoder = ClientMessageCoders.Companion.getInstance().getEncoder(Integer.valueOf(message.code))
        }
        // If even the wrapper has no coder, the message is dropped without any error.
        if (null != encoder) {
            encoder.encode(message, maxFieldId, dostream)

            dostream.writeShort(PFixField.SEQUENCE_FIELD.tag)
            dostream.writeLong(sequance)

            val b2 = bostream.toByteArray()
            if (null != messageEncoder.outputStream)
                messageEncoder.outputStream!!.writeInt(b2.size)
            if (null != messageEncoder.outputStream)
                messageEncoder.outputStream!!.write(b2)
        }
    }

    private fun encodeHttp() {
        val messageEncoder: PFixHTTPMessageEncoder = this.messageEncoder as PFixHTTPMessageEncoder
        try {
            val protocol:String
            if (messageEncoder.isSecure)
                protocol = "https://"
            else
                protocol = "http://"

            val url = URL(protocol + messageEncoder.host + ":" + messageEncoder.port)
            if (messageEncoder.isSecure) {
                // The !! throws NullPointerException if the holder returns no context. That
                // escapes the IOException catch below.
                val ctx = SslContextHolder.getTlsContext(messageEncoder.allowUnVerifiedSSL)

                val sf = ctx!!.socketFactory

                messageEncoder.sslSocketFactory = sf

                messageEncoder.connection = url.openConnection() as HttpsURLConnection
                (messageEncoder.connection as HttpsURLConnection).setHostnameVerifier(messageEncoder.hostnameVerifier)
                (messageEncoder.connection as HttpsURLConnection).setSSLSocketFactory(messageEncoder.sslSocketFactory)

            } else
                messageEncoder.connection = url.openConnection() as HttpURLConnection

            //access & config connection
            messageEncoder.connection?.requestMethod = "POST"
            messageEncoder.connection?.doOutput = true
            // The response body is never read, so the request is one-way.
            messageEncoder.connection?.doInput = false
            messageEncoder.connection?.useCaches = false
            // An argument of 0 selects the default chunk size, so the body can stream without a
            // Content-Length.
            messageEncoder.connection?.setChunkedStreamingMode(0)

            messageEncoder.connection?.addRequestProperty("X-pfs-CONNECTION-ID", messageEncoder.connectionId)

            //on connect
            messageEncoder.connection?.connect()
            if (messageEncoder.connection?.outputStream != null) {
                // Replacing outputStream makes encode write its length-prefixed frame straight
                // into the POST body.
                messageEncoder.outputStream = DataOutputStream(messageEncoder.connection?.outputStream)
                try {
                    encode()
                } catch (t: InterruptedException) {
                    ServerApi.getErrorLogger().log(javaClass.name, t)
                } finally {
                    try {
                        messageEncoder.outputStream?.close()
                    } finally {
                        messageEncoder.connection?.disconnect()
                    }
                }

            }

            // Also reached when the connection yields no output stream, in which case nothing is
            // sent.
            messageEncoder.connection?.disconnect()

        } catch (e: IOException) {
            // Failures while opening the connection or encoding are reported through
            // errorListener.
            messageEncoder.errorListener.onError(e)
        }

    }

    /**
     * Nothing happens unless the encoder already has an output stream, even on the HTTP path.
     * Threads that share the same stream object write one after another, so a length prefix and
     * its body are not interleaved with another frame.
     */
    override fun run() {
        val stream = messageEncoder.outputStream
        if (stream != null) {
            synchronized(stream) {
                try {
                    if (messageEncoder.isHttp) {
                        encodeHttp()
                    } else {
                        encode()
                    }
                } catch (t: InterruptedException) {
                    ServerApi.getErrorLogger().log(javaClass.name, t)
                } catch (e: IOException) {
                    messageEncoder.errorListener.onError(e)
                } finally {
                    bostream.close()
                    dostream.close()
                }
            }
        }
    }
}
