// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under its renamed name: i is invokeSuspend.
package xc;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c extends ContinuationImpl implements vc.d_2 {

    public c(vc.d_2 completion) {
        super((kotlin.coroutines.Continuation<Object>) completion);
    }

    public abstract Object i(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return i(result);
    }
}
