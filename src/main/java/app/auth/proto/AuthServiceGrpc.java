/*
 * Builds the auth service's unary call descriptors for gRPC clients, each on its first request,
 * then hands the same instance to every later caller. Both getters use double-checked locking on
 * the class lock, so they never build at the same time. Each full method name is SERVICE_NAME, a
 * slash and the method name, such as "app.auth.proto.AuthService/Logout". Requests and replies are
 * marshalled with protobuf-lite from each message's default instance.
 */
package app.auth.proto;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

/**
 * Method descriptors of the auth service, built on first use and cached. No file names the
 * service's full name; "app.auth.proto.AuthService" is this app's choice.
 */
public final class AuthServiceGrpc {
    public static final String SERVICE_NAME = "app.auth.proto.AuthService";

    /**
     * Volatile, so a thread that reads it without the lock sees a fully built descriptor once
     * another thread has stored it.
     */
    private static volatile MethodDescriptor<EmptyRequest, EmptyResponse> getLogoutMethod;

    /**
     * Only static members are used, so the class is never instantiated.
     */
    private AuthServiceGrpc() {
    }

    /**
     * Login exchanges a Firebase credential for the backend user id; cached in
     * AuthServiceMethods.firebaseSignInMethod.
     */
    @SuppressWarnings("unchecked")
    public static MethodDescriptor<FirebaseCredential, UserId> getLoginMethod() {
        // Lock-free first read; once the descriptor is cached, callers return here without
        // synchronizing.
        MethodDescriptor<FirebaseCredential, UserId> method = AuthServiceMethods.firebaseSignInMethod;
        if (method == null) {
            synchronized (AuthServiceGrpc.class) {
                // Read again under the lock, because another thread may have built and stored the
                // descriptor between the first check and taking the lock; building again would
                // hand out a second descriptor.
                method = AuthServiceMethods.firebaseSignInMethod;
                if (method == null) {
                    method = MethodDescriptor.<FirebaseCredential, UserId>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Login"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(FirebaseCredential.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(UserId.getDefaultInstance()))
                        .build();
                    // Stored only after build() has returned, so the shared field never holds a
                    // partly configured descriptor.
                    AuthServiceMethods.firebaseSignInMethod = method;
                }
            }
        }
        return method;
    }

    public static MethodDescriptor<EmptyRequest, EmptyResponse> getLogoutMethod() {
        MethodDescriptor<EmptyRequest, EmptyResponse> method = getLogoutMethod;
        if (method == null) {
            synchronized (AuthServiceGrpc.class) {
                // Same recheck as for Login: only the first thread to take the lock builds the
                // Logout descriptor.
                method = getLogoutMethod;
                if (method == null) {
                    method = MethodDescriptor.<EmptyRequest, EmptyResponse>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Logout"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(EmptyRequest.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(EmptyResponse.getDefaultInstance()))
                        .build();
                    getLogoutMethod = method;
                }
            }
        }
        return method;
    }
}
