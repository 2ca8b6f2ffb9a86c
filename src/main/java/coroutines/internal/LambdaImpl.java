package coroutines.internal;

import ja.Continuation;

import qa.FunctionBase;
import qa.Intrinsics;
import qa.l_2;

public abstract class LambdaImpl extends InterceptedContinuation implements FunctionBase<Object> {
    public final int arity;

    public LambdaImpl(Continuation continuation) {
        super(continuation);
        // The arity is fixed at 2 for every subclass.
        this.arity = 2;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        String text;
        // Without a completion, the object is rendered as a lambda. Otherwise it uses the
        // inherited description.
        if (this.continuation == null) {
            l_2 factory = l_2.a;
            text = factory.a(this);
            Intrinsics.checkNotNullExpressionValue(text, "renderLambdaToString(this)");
        } else {
            text = super.toString();
        }
        return text;
    }
}
