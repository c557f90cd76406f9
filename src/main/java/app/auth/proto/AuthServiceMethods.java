/*
 * Holds two shared gRPC method descriptors; volatile makes each write visible across threads.
 */
package app.auth.proto;

import io.grpc.MethodDescriptor;

public abstract class AuthServiceMethods {
    public static volatile MethodDescriptor firebaseSignInMethod;
    public static volatile MethodDescriptor socialSignInMethod;
}
