/*
 * Base for suspend-function state machines that carry a coroutine context. The context is either
 * passed in or copied from the completion continuation. On release, any interceptor-wrapped
 * continuation is handed back to the ContinuationInterceptor found in that context.
 */
package coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class InterceptedContinuation extends BaseContinuationImpl {
    public final CoroutineContext context;
    /**
     * Interceptor-wrapped form of this continuation, or null. It is transient, and
     * releaseIntercepted leaves it set to the CompletedContinuation marker.
     */
    public transient Continuation<Object> intercepted;

    public InterceptedContinuation(Continuation<Object> continuation, CoroutineContext coroutineContext) {
        super(continuation);
        this.context = coroutineContext;
    }

    @Override
    public final CoroutineContext getContext() {
        CoroutineContext coroutineContext = this.context;
        // Throws when no context was given and the completion was null.
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    @Override
    public final void releaseIntercepted() {
        Continuation<Object> continuation = this.intercepted;
        // There is nothing to hand back when no wrapper exists or when the wrapper is this object
        // itself.
        if (continuation != null && continuation != this) {
            CoroutineContext coroutineContext = this.context;
            Intrinsics.checkNotNull(coroutineContext);
            ContinuationInterceptor element = coroutineContext.get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(element);
            element.releaseInterceptedContinuation(continuation);
        }
        this.intercepted = CompletedContinuation.INSTANCE;
    }

    public InterceptedContinuation(Continuation<Object> continuation) {
        super(continuation);
        // A null completion leaves the context null, so getContext would then throw.
        this.context = continuation != null ? continuation.getContext() : null;
    }
}
