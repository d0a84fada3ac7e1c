package function.types;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2 under the name ConsentSetupCoroutine implements it by. */
public interface SuspendFunction2 extends Function2<Object, Object, Object> {
}
