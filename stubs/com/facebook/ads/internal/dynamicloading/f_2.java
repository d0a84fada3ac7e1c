// Stand-in for androidx.webkit's internal InvocationHandlerWithDelegateGetter, under the name the app's code uses
// (neither it nor the Audience Network SDK is served here): calls made through it go to the method of the same name and
// parameter types on its delegate.
package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class f_2 implements InvocationHandler {
    private final Object delegate;
    private final int kind;

    public f_2(Object delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    public Object getDelegate() {
        return delegate;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return delegate.getClass().getMethod(method.getName(), method.getParameterTypes()).invoke(delegate, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
