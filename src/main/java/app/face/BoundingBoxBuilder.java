/*
 * Builds BoundingBox messages; each setter first detaches the builder's working message if it is
 * shared, then passes the corner to BoundingBox's static setter, which also marks it present.
 */
package app.face;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BoundingBoxBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setBottomRight(PointF value) {
        copyOnWrite();
        // A null point throws NullPointerException there.
        BoundingBox.setBottomRight((BoundingBox) instance, value);
    }

    public final void setTopLeft(PointF value) {
        copyOnWrite();
        BoundingBox.setTopLeft((BoundingBox) instance, value);
    }

    public BoundingBoxBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
