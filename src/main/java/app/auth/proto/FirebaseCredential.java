package app.auth.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class FirebaseCredential extends GeneratedMessageLite<FirebaseCredential, FirebaseCredentialBuilder> implements MessageLiteOrBuilder {
    private static final FirebaseCredential DEFAULT_INSTANCE;
    public static final int FIREBASE_PROVIDER_FIELD_NUMBER = 1;
    public static final int FIREBASE_WITH_SOCIAL_PROVIDER_FIELD_NUMBER = 2;
    private static volatile Parser<FirebaseCredential> PARSER;
    private int providerCase_ = 0;
    private Object provider_;

    static {
        FirebaseCredential defaultInstance = new FirebaseCredential();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(FirebaseCredential.class, defaultInstance);
    }

    public static void setFirebaseProvider(FirebaseCredential message, IdToken idToken) {
        message.getClass();
        idToken.getClass();
        message.provider_ = idToken;
        message.providerCase_ = 1;
    }

    public static FirebaseCredential getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FirebaseCredential getSharedInstance() {
        FirebaseCredential defaultInstance = DEFAULT_INSTANCE;
        return defaultInstance;
    }

    public static FirebaseCredentialBuilder newBuilder() {
        return (FirebaseCredentialBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
        case NEW_MUTABLE_INSTANCE:
            return new FirebaseCredential();
        case NEW_BUILDER:
            return new FirebaseCredentialBuilder(DEFAULT_INSTANCE);
        case BUILD_MESSAGE_INFO:
            String info = "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000";
            Object[] objects = new Object[4];
            objects[0] = "provider_";
            objects[1] = "providerCase_";
            objects[2] = IdToken.class;
            objects[3] = SocialIdToken.class;
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
        case GET_PARSER:
            Parser parser = PARSER;
            if (parser == null) {
                synchronized(FirebaseCredential.class) {
                    Parser lockedParser = PARSER;
                    if (lockedParser == null) {
                        DefaultInstanceBasedParser newParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = newParser;
                        lockedParser = newParser;
                    }

                    return lockedParser;
                }
            }

            return parser;
        case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
        case SET_MEMOIZED_IS_INITIALIZED:
            return null;
        default:
            throw new UnsupportedOperationException();
        }
    }
}
