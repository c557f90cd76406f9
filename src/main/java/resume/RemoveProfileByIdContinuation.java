/*
 * Keeps the resume point and last result of a suspended removeProfileById call on one stub, and
 * re-enters that call when the coroutine is resumed.
 */
package resume;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.rpc.stubs.VeltenixCoroutineStub;

// Resumes VeltenixCoroutineStub.removeProfileById after a suspension.
public final class RemoveProfileByIdContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final VeltenixCoroutineStub stub;

    public RemoveProfileByIdContinuation(VeltenixCoroutineStub stub, ContinuationImpl completion) {
        super(completion);
        this.stub = stub;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits, so label 1 becomes -2147483647;
        // removeProfileById is then called with null arguments and this object.
        this.label |= Integer.MIN_VALUE;
        return this.stub.removeProfileById(null, null, this);
    }
}
