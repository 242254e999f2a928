package com.lorrerel.profinanceapi.pfix.client;

import com.lorrerel.profinanceapi.client.connection.ErrorListener;

/** Receives the errors of one client connection. */
public interface IExceptionListener extends ErrorListener {
}
