/*
 * Holds eight shared static slots for gRPC method descriptors. Each slot is null until some code
 * stores a descriptor in it.
 */
package app.coroutine.resume;

import io.grpc.MethodDescriptor;

// Cached gRPC method descriptors.
public abstract class FaceServiceMethods {
    /**
     * Because these are volatile, a descriptor stored by one thread is seen by readers on other
     * threads.
     */
    public static volatile MethodDescriptor firstDescriptor;
    public static volatile MethodDescriptor secondDescriptor;
    public static volatile MethodDescriptor thirdDescriptor;
    public static volatile MethodDescriptor fourthDescriptor;
    public static volatile MethodDescriptor fifthDescriptor;
    public static volatile MethodDescriptor sixthDescriptor;
    public static volatile MethodDescriptor seventhDescriptor;
    public static volatile MethodDescriptor eighthDescriptor;
}
