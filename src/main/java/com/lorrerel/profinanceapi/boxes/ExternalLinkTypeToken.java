/*
 * Gson TypeToken capturing ExternalLink, used by the handler to parse link JSON.
 */
package com.lorrerel.profinanceapi.boxes;

import com.google.gson.reflect.TypeToken;
import com.lorrerel.profinanceapi.externallink.ExternalLink;

public final class ExternalLinkTypeToken extends TypeToken<ExternalLink> {
    ExternalLinkTypeToken () { }
}
