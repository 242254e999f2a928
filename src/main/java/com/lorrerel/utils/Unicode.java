package com.lorrerel.utils;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0014\u0010\u0003\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007", d2 = {"Lcom/lorrerel/utils/Unicode;",
        "", "()V", "unlimited", "", "getUnlimited", "()Ljava/lang/String;", "app_ColmexRelease"})
public final class Unicode {
    private static String unlimited = "∞";
    public static final Unicode INSTANCE = new Unicode();

    private Unicode() {}

    public final String getUnlimited() {
        return unlimited;
    }
}
