/*
 * Base for suspend lambdas: a continuation with a fixed arity that prints as a rendered lambda
 * until it is bound to a completion.
 */
package coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class LambdaImpl extends InterceptedContinuation implements FunctionBase<Object> {
    public final int arity;

    public LambdaImpl(Continuation continuation) {
        super(continuation);
        // The arity is always 2, whatever continuation is passed in.
        this.arity = 2;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        String text;
        // An unbound lambda has no completion, so it is rendered through reflection instead of as
        // a continuation.
        if (this.getCompletion() == null) {
            text = Reflection.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(text, "renderLambdaToString(this)");
        } else {
            text = super.toString();
        }
        return text;
    }
}
