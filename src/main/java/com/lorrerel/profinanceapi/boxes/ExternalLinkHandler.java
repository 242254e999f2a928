/*
 * Applies external-link messages to the shared setup-data cache, keyed by link id, and announces
 * each change on the bus. Updates parse the message JSON with a deserializer bound to the
 * message's resource type, take id, name, description and enabled flag from the message, then
 * store and publish. Removals act only on ids already cached.
 */
package com.lorrerel.profinanceapi.boxes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.events2.ExternalLinkRemove;
import com.lorrerel.profinanceapi.events2.ExternalLinkUpdate;
import com.lorrerel.profinanceapi.externallink.ExternalLink;
import com.lorrerel.profinanceapi.models.enums.ExternalResource;
import com.lorrerel.profinanceapi.pfix.messages.ExternalLinkMessage;
import com.lorrerel.profinanceapi.pfix.messages.ExternalLinkRemoveMessage;
import com.lorrerel.profinanceapi.utils.extensions.StringExtensions;
import com.lorrerel.profinanceapi.utils.jsonAdapters.ExternalLinkDeserializer;

import org.jetbrains.annotations.NotNull;

import java.lang.reflect.Type;

public final class ExternalLinkHandler {

    /**
     * Created once and reused for every parse; the subclass keeps the ExternalLink type available
     * at runtime.
     */
    private final Type externalJsonType = new ExternalLinkTypeToken().getType();

    public void processExternalLinkMessage(@NotNull ExternalLinkMessage message) {
        final long id = message.getId();
        final String name = message.getName();
        final Boolean isEnabled = message.getEnabled();
        final String description = message.getDescription();
        final ExternalResource resourceType = message.getResourceType();
        final String json = message.getJson();

        // Null or empty JSON skips the message entirely, with no cache change and no event.
        if (json != null && StringExtensions.isNotEmpty(json)) {
            try {
                GsonBuilder gsonBuilder = new GsonBuilder();
                // A new Gson is built per message because the deserializer needs this message's
                // resource type.
                gsonBuilder.registerTypeAdapter(ExternalLink.class, new ExternalLinkDeserializer(resourceType));
                Gson gson = gsonBuilder.create();
                final ExternalLink newItem = gson.fromJson(json, externalJsonType);
                if (newItem != null) {
                    newItem.refresh();
                    newItem.setId(id);
                    newItem.setName(name);
                    newItem.setDescription(description);
                    // A missing enabled flag is treated as disabled.
                    newItem.setEnabled(isEnabled != null ? isEnabled : false);
                    // Put replaces any link already cached under this id; the cache is written
                    // before publishing so subscribers read the new entry.
                    ServerApi.Companion.getRepositoryManager().getSetupDataCache().getExternalLinks().put(id, newItem);
                    ServerApi.Companion.getBusManager().publish(new ExternalLinkUpdate(newItem));
                }
            } catch (Exception e) {
                // Any failure is logged and the message dropped; a failure before the put leaves
                // the cache unchanged.
                ServerApi.Companion.getLoggerManager().log("ExternalLinks", e);
            }
        }
    }

    public void processExternalLinkRemoveMessage(@NotNull ExternalLinkRemoveMessage message) {
        final long id = message.getId();
        final ExternalLink removedExternalLink = ServerApi.Companion.getRepositoryManager().getSetupDataCache().getExternalLinks().get(id);
        // Unknown ids are ignored and fire no remove event.
        if (removedExternalLink != null) {
            ServerApi.Companion.getRepositoryManager().getSetupDataCache().getExternalLinks().remove(removedExternalLink.getId());

            ServerApi.Companion.getBusManager().publish(new ExternalLinkRemove(removedExternalLink));
        }
    }
}
