// Stands in for the unserved WebRTC library (org.webrtc, google-webrtc): a camera stream is a
// device here, so this holds the renderer interfaces and a layout measure.
package org.webrtc;

import android.graphics.Point;
import android.view.View;

/** Shared renderer types. */
public class RendererCommon {

    /** Draws frames with OpenGL. */
    public interface GlDrawer {
    }

    /** Renderer events. */
    public interface RendererEvents {
        void onFirstFrameRendered();

        void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation);
    }

    public enum ScalingType { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED }

    /** Works out a renderer's size from the layout specs and the frame size. */
    public static class VideoLayoutMeasure {
        private ScalingType scalingTypeMatchOrientation = ScalingType.SCALE_ASPECT_BALANCED;
        private ScalingType scalingTypeMismatchOrientation = ScalingType.SCALE_ASPECT_BALANCED;

        public void setScalingType(ScalingType scalingType) {
            setScalingType(scalingType, scalingType);
        }

        public void setScalingType(ScalingType scalingTypeMatchOrientation, ScalingType scalingTypeMismatchOrientation) {
            this.scalingTypeMatchOrientation = scalingTypeMatchOrientation;
            this.scalingTypeMismatchOrientation = scalingTypeMismatchOrientation;
        }

        /** Takes the space the specs give; a frame of unknown size keeps that space. */
        public Point measure(int widthSpec, int heightSpec, int frameWidth, int frameHeight) {
            int maxWidth = View.getDefaultSize(Integer.MAX_VALUE, widthSpec);
            int maxHeight = View.getDefaultSize(Integer.MAX_VALUE, heightSpec);
            if (frameWidth == 0 || frameHeight == 0 || maxWidth == 0 || maxHeight == 0) {
                return new Point(maxWidth, maxHeight);
            }
            boolean fill = ((frameWidth > frameHeight) == (maxWidth > maxHeight)
                    ? scalingTypeMatchOrientation : scalingTypeMismatchOrientation) == ScalingType.SCALE_ASPECT_FILL;
            float scale = fill ? Math.max(maxWidth / (float) frameWidth, maxHeight / (float) frameHeight)
                    : Math.min(maxWidth / (float) frameWidth, maxHeight / (float) frameHeight);
            int width = View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.EXACTLY ? maxWidth : Math.min(maxWidth, Math.round(frameWidth * scale));
            int height = View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY ? maxHeight : Math.min(maxHeight, Math.round(frameHeight * scale));
            return new Point(width, height);
        }
    }
}
