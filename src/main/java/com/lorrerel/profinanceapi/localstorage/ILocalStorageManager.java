package com.lorrerel.profinanceapi.localstorage;

import com.lorrerel.profinanceapi.managers.Manager;

/** Type of the local storage the app can hand to ServerApi.init. */
public interface ILocalStorageManager extends Manager {
}
