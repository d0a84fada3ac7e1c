// Stand-in for androidx.webkit's internal BoundaryInterfaceReflectionUtil (webkit is not served here): a
// WebView provider object, handed over as an InvocationHandler, seen through a boundary interface.
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryReflection {
    private BoundaryReflection() {}

    public static <T> T castTo(Class<T> boundaryInterface, Object invocationHandler) {
        if (invocationHandler == null) {
            return null;
        }
        return boundaryInterface.cast(Proxy.newProxyInstance(boundaryInterface.getClassLoader(),
                new Class<?>[] {boundaryInterface}, (InvocationHandler) invocationHandler));
    }
}
