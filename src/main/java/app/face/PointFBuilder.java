/*
 * Builds PointF messages; each setter first copies the working message if it is still shared, so
 * messages already built stay unchanged, then stores the coordinate through PointF's static
 * setter.
 */
package app.face;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PointFBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setX(float value) {
        copyOnWrite();
        PointF.setX((PointF) instance, value);
    }

    public final void setY(float value) {
        copyOnWrite();
        PointF.setY((PointF) instance, value);
    }

    public PointFBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
