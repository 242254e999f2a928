package com.lorrerel.utils;

import java.util.Random;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/lorrerel/utils/RandomExceptions;", "", "()V", "Companion", "app_ExampleRelease"})
public final class RandomExceptions {
    public static final Companion Companion = new Companion(null);

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\b\u001a\u00020\tR\u0018\u0010\u0003\u001a\u00060\u0004j\u0002`\u00058BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\n", d2 = {"Lcom/lorrerel/utils/RandomExceptions$Companion;", "", "()V", "randomError", "Ljava/lang/Exception;", "Lkotlin/Exception;", "getRandomError", "()Ljava/lang/Exception;", "generateRandomException", "", "app_ExampleRelease"})
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        private final Exception getRandomError() {
            Exception error;
            switch (Math.abs(new Random().nextInt()) % 7) {
                case 0:
                    error = new ArrayStoreException();
                    break;
                case 1:
                    error = new NoSuchMethodException();
                    break;
                case 2:
                    error = new ArithmeticException();
                    break;
                case 3:
                    error = new ClassCastException();
                    break;
                case 4:
                    error = new NullPointerException();
                    break;
                case 5:
                    error = new SecurityException();
                    break;
                case 6:
                    error = new ArrayIndexOutOfBoundsException();
                    break;
                case 7:
                    error = new UnsupportedOperationException();
                    break;
                default:
                    error = new Exception();
                    break;
            }
            return error;
        }

        public final void generateRandomException() {
            throw rethrow(getRandomError());
        }

        // Throws any throwable, checked ones included, without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
