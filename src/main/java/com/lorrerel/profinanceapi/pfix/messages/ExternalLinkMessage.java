/*
 * Message 92 describes an external link: its id, name, description, enabled flag, JSON payload and
 * provider type.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.models.enums.ExternalResource;

/** Message type 92 of the protocol. */
public class ExternalLinkMessage extends PFixAbstractMessage {
    public ExternalLinkMessage() {
        setCode(92);
    }

    public String getDescription() {
        return (String) getFieldValue(PFixField.FIELD_DESCRIPTION);
    }

    public Boolean getEnabled() {
        return (Boolean) getFieldValue(PFixField.FIELD_ENABLED);
    }

    public long getId() {
        // The id is widened to long from any stored number, with 0L as the default.
        return ((Number) getOrDefault(PFixField.FIELD_ID, 0L)).longValue();
    }

    public String getJson() {
        // The JSON text is returned raw and left unparsed here.
        return (String) getFieldValue(PFixField.FIELD_JSON);
    }

    public String getName() {
        return (String) getFieldValue(PFixField.FIELD_NAME);
    }

    /** The link's provider (RESOURCE_TYPE), which decides how its JSON reads; an unknown one is NONE. */
    public ExternalResource getResourceType() {
        // When the resource type is missing, the default 0 is what gets passed to fromKey.
        return ExternalResource.Companion.fromKey(((Number) getOrDefault(PFixField.FIELD_RESOURCE_TYPE, 0)).intValue());
    }
}
