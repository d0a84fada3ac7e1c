package result;

import kotlin.ResultKt;

/** Kotlin's Result.throwOnFailure under the name ConsentSetupCoroutine calls it by. */
public final class Results {
    private Results() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
