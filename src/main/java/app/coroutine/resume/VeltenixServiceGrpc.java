/*
 * Lazily builds the eight unary gRPC method descriptors of the veltenix service and hands each one
 * out from a static getter. Every getter follows the same double-checked steps. It reads its
 * FaceServiceMethods field, and if that is null it locks VeltenixServiceGrpc.class, reads the
 * field again, builds the descriptor with lite-proto marshallers from the request and reply
 * default instances, and stores it back. All eight getters share this one class monitor, so first
 * builds run one at a time, and later calls return the stored descriptor without locking.
 */
package app.coroutine.resume;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

/**
 * Method descriptors of the veltenix service, built on first use and cached in FaceServiceMethods'
 * fields, first to eighth in the order the coroutine stub lists the calls. No file names the
 * service's full name; "app.veltenix.VeltenixService" is this app's choice, after the package the
 * coroutine stub named.
 */
@SuppressWarnings("unchecked")
public final class VeltenixServiceGrpc {
    /**
     * Joined to each call name by generateFullMethodName, as in
     * "app.veltenix.VeltenixService/CreateProfile"; all eight descriptors take their path from
     * this value.
     */
    public static final String SERVICE_NAME = "app.veltenix.VeltenixService";


    /**
     * Private so the class is only a holder of static getters.
     */
    private VeltenixServiceGrpc() {
    }

    /**
     * CreateProfile: PhotoPreferences request, ProfileResponse reply, cached in firstDescriptor.
     */
    public static MethodDescriptor<PhotoPreferences, ProfileResponse> getCreateProfileMethod() {
        // First read without the lock. The cast to the exact type arguments is unchecked, hence
        // the class-level suppression, and it holds because in this class only this getter stores
        // into firstDescriptor.
        MethodDescriptor<PhotoPreferences, ProfileResponse> method = (MethodDescriptor<PhotoPreferences, ProfileResponse>) FaceServiceMethods.firstDescriptor;
        if (method == null) {
            // Locks this class rather than FaceServiceMethods, so first builds of all eight
            // descriptors wait on the same monitor.
            synchronized (VeltenixServiceGrpc.class) {
                // Second read under the lock: a thread that lost the race finds the descriptor the
                // winner stored and builds none.
                method = (MethodDescriptor<PhotoPreferences, ProfileResponse>) FaceServiceMethods.firstDescriptor;
                if (method == null) {
                    // UNARY means one request message and one reply; each marshaller parses and
                    // writes its side with the parser of the default instance it is given.
                    method = MethodDescriptor.<PhotoPreferences, ProfileResponse>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreateProfile"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(PhotoPreferences.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(ProfileResponse.getDefaultInstance()))
                        .build();
                    // Stored after build() returns, so the field goes from null to a complete
                    // descriptor and later calls skip the lock.
                    FaceServiceMethods.firstDescriptor = method;
                }
            }
        }
        // Returns the local copy, so the fast path reads the shared field only once.
        return method;
    }

    /**
     * EditProfile: ProfilePhotos request, ProfileRequest reply, cached in secondDescriptor by the
     * same steps as getCreateProfileMethod.
     */
    public static MethodDescriptor<ProfilePhotos, ProfileRequest> getEditProfileMethod() {
        MethodDescriptor<ProfilePhotos, ProfileRequest> method = (MethodDescriptor<ProfilePhotos, ProfileRequest>) FaceServiceMethods.secondDescriptor;
        if (method == null) {
            synchronized (VeltenixServiceGrpc.class) {
                method = (MethodDescriptor<ProfilePhotos, ProfileRequest>) FaceServiceMethods.secondDescriptor;
                if (method == null) {
                    method = MethodDescriptor.<ProfilePhotos, ProfileRequest>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "EditProfile"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(ProfilePhotos.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(ProfileRequest.getDefaultInstance()))
                        .build();
                    FaceServiceMethods.secondDescriptor = method;
                }
            }
        }
        return method;
    }

    /**
     * GetVeltenixByID: ProfileId request, VeltenixResult reply, cached in thirdDescriptor.
     */
    public static MethodDescriptor<ProfileId, VeltenixResult> getGetVeltenixByIDMethod() {
        MethodDescriptor<ProfileId, VeltenixResult> method = (MethodDescriptor<ProfileId, VeltenixResult>) FaceServiceMethods.thirdDescriptor;
        if (method == null) {
            synchronized (VeltenixServiceGrpc.class) {
                method = (MethodDescriptor<ProfileId, VeltenixResult>) FaceServiceMethods.thirdDescriptor;
                if (method == null) {
                    method = MethodDescriptor.<ProfileId, VeltenixResult>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetVeltenixByID"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(ProfileId.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(VeltenixResult.getDefaultInstance()))
                        .build();
                    FaceServiceMethods.thirdDescriptor = method;
                }
            }
        }
        return method;
    }

    /**
     * ListProfiles: EmptyRequest request, ProfileList reply (its repeated profiles field 1),
     * cached in fourthDescriptor.
     */
    public static MethodDescriptor<EmptyRequest, ProfileList> getListProfilesMethod() {
        MethodDescriptor<EmptyRequest, ProfileList> method = (MethodDescriptor<EmptyRequest, ProfileList>) FaceServiceMethods.fourthDescriptor;
        if (method == null) {
            synchronized (VeltenixServiceGrpc.class) {
                method = (MethodDescriptor<EmptyRequest, ProfileList>) FaceServiceMethods.fourthDescriptor;
                if (method == null) {
                    method = MethodDescriptor.<EmptyRequest, ProfileList>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ListProfiles"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(EmptyRequest.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(ProfileList.getDefaultInstance()))
                        .build();
                    FaceServiceMethods.fourthDescriptor = method;
                }
            }
        }
        return method;
    }

    /**
     * ListReshoots: EmptyMessage request, ResultList reply, cached in fifthDescriptor. Since the
     * file imports no EmptyMessage, the name resolves within app.coroutine.resume.
     */
    public static MethodDescriptor<EmptyMessage, ResultList> getListReshootsMethod() {
        MethodDescriptor<EmptyMessage, ResultList> method = (MethodDescriptor<EmptyMessage, ResultList>) FaceServiceMethods.fifthDescriptor;
        if (method == null) {
            synchronized (VeltenixServiceGrpc.class) {
                method = (MethodDescriptor<EmptyMessage, ResultList>) FaceServiceMethods.fifthDescriptor;
                if (method == null) {
                    method = MethodDescriptor.<EmptyMessage, ResultList>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ListReshoots"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(EmptyMessage.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(ResultList.getDefaultInstance()))
                        .build();
                    FaceServiceMethods.fifthDescriptor = method;
                }
            }
        }
        return method;
    }

    /**
     * RemoveVeltenixByID: TaskId request, RemoveVeltenixResult reply, cached in sixthDescriptor.
     * The reply has no fields, so its marshaller writes and reads an empty message.
     */
    public static MethodDescriptor<TaskId, RemoveVeltenixResult> getRemoveVeltenixByIDMethod() {
        MethodDescriptor<TaskId, RemoveVeltenixResult> method = (MethodDescriptor<TaskId, RemoveVeltenixResult>) FaceServiceMethods.sixthDescriptor;
        if (method == null) {
            synchronized (VeltenixServiceGrpc.class) {
                method = (MethodDescriptor<TaskId, RemoveVeltenixResult>) FaceServiceMethods.sixthDescriptor;
                if (method == null) {
                    method = MethodDescriptor.<TaskId, RemoveVeltenixResult>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "RemoveVeltenixByID"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(TaskId.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(RemoveVeltenixResult.getDefaultInstance()))
                        .build();
                    FaceServiceMethods.sixthDescriptor = method;
                }
            }
        }
        return method;
    }

    /**
     * StartVeltenix: VeltenixRequestBody request, VeltenixRequest reply, cached in
     * seventhDescriptor.
     */
    public static MethodDescriptor<VeltenixRequestBody, VeltenixRequest> getStartVeltenixMethod() {
        MethodDescriptor<VeltenixRequestBody, VeltenixRequest> method = (MethodDescriptor<VeltenixRequestBody, VeltenixRequest>) FaceServiceMethods.seventhDescriptor;
        if (method == null) {
            synchronized (VeltenixServiceGrpc.class) {
                method = (MethodDescriptor<VeltenixRequestBody, VeltenixRequest>) FaceServiceMethods.seventhDescriptor;
                if (method == null) {
                    method = MethodDescriptor.<VeltenixRequestBody, VeltenixRequest>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "StartVeltenix"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(VeltenixRequestBody.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(VeltenixRequest.getDefaultInstance()))
                        .build();
                    FaceServiceMethods.seventhDescriptor = method;
                }
            }
        }
        return method;
    }

    /**
     * RemoveProfileByID: ProfileIdMessage request, PlaceholderMessage reply, cached in
     * eighthDescriptor.
     */
    public static MethodDescriptor<ProfileIdMessage, PlaceholderMessage> getRemoveProfileByIDMethod() {
        MethodDescriptor<ProfileIdMessage, PlaceholderMessage> method = (MethodDescriptor<ProfileIdMessage, PlaceholderMessage>) FaceServiceMethods.eighthDescriptor;
        if (method == null) {
            synchronized (VeltenixServiceGrpc.class) {
                // The same second check every getter makes; without it, two racing threads could
                // each build and store a descriptor.
                method = (MethodDescriptor<ProfileIdMessage, PlaceholderMessage>) FaceServiceMethods.eighthDescriptor;
                if (method == null) {
                    method = MethodDescriptor.<ProfileIdMessage, PlaceholderMessage>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "RemoveProfileByID"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(ProtoLiteUtils.marshaller(ProfileIdMessage.getDefaultInstance()))
                        .setResponseMarshaller(ProtoLiteUtils.marshaller(PlaceholderMessage.getDefaultInstance()))
                        .build();
                    // Last of the eight fields. Once each getter has stored its descriptor, no
                    // getter takes the monitor again.
                    FaceServiceMethods.eighthDescriptor = method;
                }
            }
        }
        return method;
    }
}
