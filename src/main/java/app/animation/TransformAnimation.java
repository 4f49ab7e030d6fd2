/*
 * Builds keyframe animations for each part of a layer transform and composes their current values
 * into one Matrix. The constructor creates an animation only for each property the
 * AnimatableTransform defines; addAnimationsToLayer and addListeners then hook those into a layer
 * and an update listener. applyValueCallback lets callers override a property, creating a
 * StaticKeyframeAnimation for position, anchor point, scale, rotation or opacity when none exists.
 * getMatrix and getMatrixAtProgress both rebuild and return the same shared matrix field.
 */
package app.animation;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.value.ScaleXY;

import java.util.Collections;

public class TransformAnimation {
  @NonNull public BaseKeyframeAnimation<?, PointF> position;
  @NonNull public BaseKeyframeAnimation<PointF, PointF> anchorPoint;
  @NonNull public BaseKeyframeAnimation<ScaleXY, ScaleXY> scale;
  @NonNull public BaseKeyframeAnimation<Float, Float> rotation;
  @NonNull public BaseKeyframeAnimation<Integer, Integer> opacity;
  /**
   * Start and end opacity stay null unless the transform defines them, and callbacks for them are
   * only accepted when they exist.
   */
  @Nullable public BaseKeyframeAnimation<?, Float> startOpacity;
  @Nullable public BaseKeyframeAnimation<?, Float> endOpacity;
  /**
   * Skew and skew angle are held as FloatKeyframeAnimation so getMatrix can read their values with
   * getFloatValue.
   */
  @Nullable public FloatKeyframeAnimation skew;
  @Nullable public FloatKeyframeAnimation skewAngle;

  /**
   * Reset and refilled on every getMatrix and getMatrixAtProgress call, so a returned matrix only
   * holds until the next call to either.
   */
  public final Matrix matrix = new Matrix();
  /**
   * The three skew matrices and the nine-entry value buffer are allocated only when the transform
   * had a skew at construction; getMatrix's skew branch depends on them being non-null.
   */
  public final Matrix skewMatrix1;
  public final Matrix skewMatrix2;
  public final Matrix skewMatrix3;
  public final float[] skewValues;


  @SuppressWarnings("unchecked")
  public TransformAnimation(AnimatableTransform animatableTransform) {
    anchorPoint = animatableTransform.getAnchorPoint() == null ? null : animatableTransform.getAnchorPoint().createAnimation();
    position = animatableTransform.getPosition() == null ? null : animatableTransform.getPosition().createAnimation();
    scale = animatableTransform.getScale() == null ? null: animatableTransform.getScale().createAnimation();
    rotation = animatableTransform.getRotation() == null ? null: animatableTransform.getRotation().createAnimation();
    skew = animatableTransform.getSkew() == null ? null : (FloatKeyframeAnimation) animatableTransform.getSkew().createAnimation();
    if (skew != null) {
      skewMatrix1 = new Matrix();
      skewMatrix2 = new Matrix();
      skewMatrix3 = new Matrix();
      skewValues = new float[9];
    } else {
      skewMatrix1 = null;
      skewMatrix2 = null;
      skewMatrix3 = null;
      skewValues = null;
    }
    skewAngle = animatableTransform.getSkewAngle() == null ? null : (FloatKeyframeAnimation) animatableTransform.getSkewAngle().createAnimation();
    // When the transform has no opacity the field keeps its default null.
    if (animatableTransform.getOpacity() != null) {
      opacity = animatableTransform.getOpacity().createAnimation();
    }
    if (animatableTransform.getStartOpacity() != null) {
      startOpacity = animatableTransform.getStartOpacity().createAnimation();
    } else {
      startOpacity = null;
    }
    if (animatableTransform.getEndOpacity() != null) {
      endOpacity = animatableTransform.getEndOpacity().createAnimation();
    } else {
      endOpacity = null;
    }
  }

  /**
   * Hands all nine property fields to the layer, passing null ones as they are, whereas
   * addListeners skips null fields.
   */
  public void addAnimationsToLayer(BaseLayer layer) {
    layer.addAnimation(opacity);
    layer.addAnimation(startOpacity);
    layer.addAnimation(endOpacity);
    layer.addAnimation(anchorPoint);
    layer.addAnimation(position);
    layer.addAnimation(scale);
    layer.addAnimation(rotation);
    layer.addAnimation(skew);
    layer.addAnimation(skewAngle);
  }

  /**
   * Only animations present at the time of this call are subscribed; one that applyValueCallback
   * creates later does not get this listener.
   */
  public void addListeners(BaseKeyframeAnimation.AnimationListener listener) {
    if (opacity != null) {
      opacity.addUpdateListener(listener);
    }
    if (startOpacity != null) {
      startOpacity.addUpdateListener(listener);
    }
    if (endOpacity != null) {
      endOpacity.addUpdateListener(listener);
    }
    if (anchorPoint != null) {
      anchorPoint.addUpdateListener(listener);
    }
    if (position != null) {
      position.addUpdateListener(listener);
    }
    if (scale != null) {
      scale.addUpdateListener(listener);
    }
    if (rotation != null) {
      rotation.addUpdateListener(listener);
    }
    if (skew != null) {
      skew.addUpdateListener(listener);
    }
    if (skewAngle != null) {
      skewAngle.addUpdateListener(listener);
    }
  }

  @SuppressWarnings("SuspiciousMethodCalls")
  public <T> boolean applyValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
    if (property == LottieProperty.TRANSFORM_ANCHOR_POINT) {
      if (anchorPoint == null) {
        anchorPoint = new StaticKeyframeAnimation<>(
            (LottieValueCallback<PointF>) callback, new PointF());
      } else {
        anchorPoint.setValueCallback((LottieValueCallback<PointF>) callback);
      }
    } else if (property == LottieProperty.TRANSFORM_POSITION) {
      if (position == null) {
        position = new StaticKeyframeAnimation<>(
            (LottieValueCallback<PointF>) callback, new PointF());
      } else {
        position.setValueCallback((LottieValueCallback<PointF>) callback);
      }
    } else if (property == LottieProperty.TRANSFORM_SCALE) {
      if (scale == null) {
        scale = new StaticKeyframeAnimation<>(
            (LottieValueCallback<ScaleXY>) callback, new ScaleXY());
      } else {
        scale.setValueCallback((LottieValueCallback<ScaleXY>) callback);
      }
    } else if (property == LottieProperty.TRANSFORM_ROTATION) {
      if (rotation == null) {
        rotation = new StaticKeyframeAnimation<>(
            (LottieValueCallback<Float>) callback, 0f);
      } else {
        rotation.setValueCallback((LottieValueCallback<Float>) callback);
      }
    } else if (property == LottieProperty.TRANSFORM_OPACITY) {
      if (opacity == null) {
        opacity = new StaticKeyframeAnimation<>(
            (LottieValueCallback<Integer>) callback, 100);
      } else {
        opacity.setValueCallback((LottieValueCallback<Integer>) callback);
      }
    } else if (property == LottieProperty.TRANSFORM_START_OPACITY
        && startOpacity != null) {
      if (startOpacity == null) {
        startOpacity = new StaticKeyframeAnimation(
            callback, 100);
      } else {
        startOpacity.setValueCallback((LottieValueCallback<Float>) callback);
      }
    } else if (property == LottieProperty.TRANSFORM_END_OPACITY
        && endOpacity != null) {
      if (endOpacity == null) {
        endOpacity = new StaticKeyframeAnimation(
            callback, 100);
      } else {
        endOpacity.setValueCallback((LottieValueCallback<Float>) callback);
      }
    } else if (property == LottieProperty.TRANSFORM_SKEW && skew != null) {
      if(skew == null) {
        skew = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(0f)));
      }
      skew.setValueCallback((LottieValueCallback<Float>) callback);
    } else if (property == LottieProperty.TRANSFORM_SKEW_ANGLE && skewAngle != null) {
      if(skewAngle == null) {
        skewAngle = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(0f)));
      }
      skewAngle.setValueCallback((LottieValueCallback<Float>) callback);
    } else {
      return false;
    }
    return true;
  }

  public final void resetSkewValues() {
    for (int i = 0; i < 9; i++) {
      skewValues[i] = 0f;
    }
  }

  /**
   * Every step is pre-multiplied, so on points the steps act in reverse of the written order:
   * anchor offset first, then scale, skew, rotation and position last. For example position (10,
   * 20) and anchor (5, 5) with nothing else maps the point (5, 5) to (0, 0) and then to (10, 20).
   */
  public Matrix getMatrix() {
    matrix.reset();
    if (position != null) {
      PointF position = this.position.getValue();
      // Zero translations, zero rotation and unit scale are skipped, leaving the matrix untouched
      // for steps that would change nothing.
      if (position.x != 0f || position.y != 0f) {
        matrix.preTranslate(position.x, position.y);
      }
    }
    if (rotation != null) {
      float rotation;
      // A callback-driven StaticKeyframeAnimation yields its value through getValue, while
      // keyframed rotation is read through FloatKeyframeAnimation.getFloatValue.
      if (this.rotation instanceof StaticKeyframeAnimation) {
        rotation = this.rotation.getValue();
      } else {
        FloatKeyframeAnimation rotationAnimation = (FloatKeyframeAnimation) this.rotation;
        rotation = rotationAnimation.getFloatValue();
      }
      if (rotation != 0f) {
        matrix.preRotate(rotation);
      }
    }
    if (skew != null) {
      // Skew is built as rotate, shear, rotate back around the skew axis.
      float cosAngle = skewAngle == null ? 0 : (float) Math.cos(Math.toRadians(-skewAngle.getFloatValue() + 90));
      float sinAngle = skewAngle == null ? 1 : (float) Math.sin(Math.toRadians(-skewAngle.getFloatValue() + 90));
      // Skew is in degrees; a skew of 45 gives a shear factor of 1, and the factor grows without
      // bound as the skew nears 90.
      float tanSkew = (float) Math.tan(Math.toRadians(skew.getFloatValue()));

      // The one buffer is cleared before filling each of the three matrices so no entry from the
      // previous matrix is carried over.
      resetSkewValues();
      skewValues[Matrix.MSCALE_X] = cosAngle;
      skewValues[Matrix.MSKEW_X] = sinAngle;
      skewValues[Matrix.MSKEW_Y] = -sinAngle;
      skewValues[Matrix.MSCALE_Y] = cosAngle;
      skewValues[Matrix.MPERSP_2] = 1;
      skewMatrix1.setValues(skewValues);
      resetSkewValues();
      // The middle matrix is a pure shear with the tangent in the MSKEW_Y slot.
      skewValues[Matrix.MSCALE_X] = 1f;
      skewValues[Matrix.MSKEW_Y] = tanSkew;
      skewValues[Matrix.MSCALE_Y] = 1;
      skewValues[Matrix.MPERSP_2] = 1;
      skewMatrix2.setValues(skewValues);
      resetSkewValues();
      // The third matrix is the transpose of the first, turning the axis back.
      skewValues[Matrix.MSCALE_X] = cosAngle;
      skewValues[Matrix.MSKEW_X] = -sinAngle;
      skewValues[Matrix.MSKEW_Y] = sinAngle;
      skewValues[Matrix.MSCALE_Y] = cosAngle;
      skewValues[Matrix.MPERSP_2] = 1;
      skewMatrix3.setValues(skewValues);
      // preConcat builds skewMatrix3 × skewMatrix2 × skewMatrix1, which is then pre-multiplied
      // into the transform after rotation and before scale.
      skewMatrix2.preConcat(skewMatrix1);
      skewMatrix3.preConcat(skewMatrix2);
      matrix.preConcat(skewMatrix3);
    }
    if (scale != null) {
      ScaleXY scale = this.scale.getValue();
      if (scale.getScaleX() != 1f || scale.getScaleY() != 1f) {
        matrix.preScale(scale.getScaleX(), scale.getScaleY());
      }
    }
    // The anchor is subtracted last, so the anchor point becomes the origin about which scale,
    // skew and rotation act.
    if (anchorPoint != null) {
      PointF anchorPoint = this.anchorPoint.getValue();
      float x = anchorPoint.x;
      float y = anchorPoint.y;
      if (x != 0f || y != 0f) {
        matrix.preTranslate(-x, -y);
      }
    }
    return matrix;
  }

  /**
   * Builds the matrix with position, scale and rotation applied in proportion to the given progress.
   */
  public Matrix getMatrixAtProgress(float progress) {
    // Goes from identity at progress 0 to the full position, scale and rotation at progress 1,
    // leaving out skew and the anchor translation. Position and rotation grow linearly and scale
    // geometrically: a scale of 4 at progress 0.5 gives Math.pow(4, 0.5) = 2.
    PointF p = position == null ? null : position.getValue();
    ScaleXY scale = this.scale == null ? null : this.scale.getValue();
    matrix.reset();
    if (p != null) {
      matrix.preTranslate(p.x * progress, p.y * progress);
    }
    if (scale != null) {
      double scaleX = scale.getScaleX();
      double scaleY = scale.getScaleY();
      // Unlike getMatrix, steps are applied even when their values would leave the matrix
      // unchanged.
      matrix.preScale((float) Math.pow(scaleX, progress), (float) Math.pow(scaleY, progress));
    }
    if (rotation != null) {
      float rotation = this.rotation.getValue();
      PointF anchorPoint = this.anchorPoint == null ? null : this.anchorPoint.getValue();
      // Rotation pivots on the anchor point, or on the origin when there is no anchor animation.
      matrix.preRotate(rotation * progress, anchorPoint == null ? 0 : anchorPoint.x,
          anchorPoint == null ? 0 : anchorPoint.y);
    }
    return matrix;
  }
}
