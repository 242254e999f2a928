/*
 * Contract for decoding a raw byte array into a Message.
 */
package com.lorrerel.profinanceapi.pfix.messages;

public abstract interface IMessageProcessor
{
  public abstract Message processMessage(byte[] message);
}
