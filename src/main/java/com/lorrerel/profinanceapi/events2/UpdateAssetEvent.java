/*
 * Has no fields; an instance carries no data beyond its type.
 */
package com.lorrerel.profinanceapi.events2;

public final class UpdateAssetEvent {
 public UpdateAssetEvent() { }
}
