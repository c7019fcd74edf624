// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its renamed name: c is create, i is
// invokeSuspend. It runs as a real suspend lambda under kotlinx-coroutines (launch, withContext). Only
// the purchase check (app.billing.ProcessPurchasesCoroutine) still extends it by this name.
package xc;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public abstract class h_2 extends SuspendLambda implements vc.d_2, Function2<Object, Object, Object> {

    public h_2(vc.d_2 completion) {
        super(2, (Continuation<Object>) completion);
    }

    public abstract vc.d_2 c(Object value, vc.d_2<?> completion);

    public abstract Object i(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return i(result);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) c(value, completion instanceof vc.d_2 ? (vc.d_2<?>) completion : new Forward<>(completion));
    }

    /** As a compiled suspend lambda does: a fresh instance runs its body with Unit. */
    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((h_2) (Object) create(receiver, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /** Hands a kotlinx continuation on under the renamed type. */
    static final class Forward<T> implements vc.d_2<T>, Continuation<T> {
        private final Continuation<T> target;

        Forward(Continuation<T> target) {
            this.target = target;
        }

        @Override
        public CoroutineContext getContext() {
            return target.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            target.resumeWith(result);
        }
    }
}
