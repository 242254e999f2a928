package com.lorrerel.profinanceapi.pfix.messages;

/** A message of the data feed, filled by its decoder from the received fields. */
public abstract class AbstractPFSFeedMessage extends AbstractProtocolMessage {
}
