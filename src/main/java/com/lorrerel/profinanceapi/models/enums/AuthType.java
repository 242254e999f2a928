/*
 * Four authentication kinds as plain constants, identified only by name and ordinal.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum AuthType {
    AUTH_TYPE_FIXED_PASS,
    AUTH_TYPE_SMS_ONE_TIME_PASS,
    AUTH_TYPE_EMAIL_ONE_TIME_PASS,
    AUTH_TYPE_TOKEN;
}
