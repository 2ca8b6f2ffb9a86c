package coroutines.internal;

import ja.Continuation;
import ja.ContinuationInterceptor;
import ja.CoroutineContext;

import qa.Intrinsics;

public abstract class InterceptedContinuation extends ContinuationBase {
    public final CoroutineContext context;
    public transient Continuation<Object> intercepted;

    public InterceptedContinuation(Continuation<Object> continuation, CoroutineContext coroutineContext) {
        super(continuation);
        this.context = coroutineContext;
    }

    @Override
    public final CoroutineContext getContext() {
        CoroutineContext coroutineContext = this.context;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    @Override
    public final void releaseIntercepted() {
        Continuation<Object> continuation = this.intercepted;
        if (continuation != null && continuation != this) {
            CoroutineContext coroutineContext = this.context;
            Intrinsics.checkNotNull(coroutineContext);
            int i = ContinuationInterceptor.j0;
            CoroutineContext.Element element = coroutineContext.get(ContinuationInterceptor.Key.a);
            Intrinsics.checkNotNull(element);
            ((ContinuationInterceptor) element).I(continuation);
        }
        // The completed marker replaces the reference whether or not anything was released.
        this.intercepted = CompletedContinuation.INSTANCE;
    }

    /**
     * The context is taken from the completion. A null completion leaves the context null, and
     * getContext then throws.
     */
    public InterceptedContinuation(Continuation<Object> continuation) {
        super(continuation);
        this.context = continuation != null ? continuation.getContext() : null;
    }
}
