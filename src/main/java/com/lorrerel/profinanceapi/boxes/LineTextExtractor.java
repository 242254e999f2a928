/*
 * Maps a line group to its name, which NewsBox uses when it joins an entry's line groups into one
 * string.
 */
package com.lorrerel.profinanceapi.boxes;

import com.lorrerel.profinanceapi.group.LineGroupBean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LineTextExtractor extends Lambda<String> implements Function1<LineGroupBean, String> {
    public static final LineTextExtractor INSTANCE = new LineTextExtractor();

    LineTextExtractor() {
        super(1);
    }

    @Override
    public final String invoke(LineGroupBean it) {
        return it.getName();
    }
}
