package com.lorrerel.profinanceapi.managers;

/** Common type of the managers the app can hand to ServerApi.init. */
public interface Manager {
}
