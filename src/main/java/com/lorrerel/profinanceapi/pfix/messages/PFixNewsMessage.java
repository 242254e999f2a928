/*
 * Message of code 85 whose news entries arrive as repeated NewsMessageEntry groups; getEntries
 * gathers all of them through groupsOf.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import java.util.List;
import com.lorrerel.profinanceapi.group.NewsMessageEntry;

/** Message type 85 of the protocol. */
public class PFixNewsMessage extends PFixAbstractMessage {
    public PFixNewsMessage() {
        setCode(85);
    }

    public List<NewsMessageEntry> getEntries() {
        return groupsOf(NewsMessageEntry.class);
    }
}
