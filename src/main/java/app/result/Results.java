package app.result;

/** Rethrows the failure a coroutine was resumed with (the Kotlin runtime's Result check). */
public final class Results {
    private Results() {
    }

    public static void throwOnFailure(final Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
