package app.animation;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import layer.BaseLayer;
import value.Keyframe;
import value.ValueCallback;
import value.Vec2;
import core.LottieProperty;
import animatable.AnimatableTransform;

import java.util.Collections;

public class TransformAnimation {
  @NonNull public BaseKeyframeAnimation<?, PointF> position;
  @NonNull public BaseKeyframeAnimation<PointF, PointF> anchorPoint;
  @NonNull public BaseKeyframeAnimation<Vec2, Vec2> scale;
  @NonNull public BaseKeyframeAnimation<Float, Float> rotation;
  @NonNull public BaseKeyframeAnimation<Integer, Integer> opacity;
  @Nullable public BaseKeyframeAnimation<?, Float> startOpacity;
  @Nullable public BaseKeyframeAnimation<?, Float> endOpacity;
  @Nullable public FloatKeyframeAnimation skew;
  @Nullable public FloatKeyframeAnimation skewAngle;

  public final Matrix matrix = new Matrix();
  public final Matrix skewMatrix1;
  public final Matrix skewMatrix2;
  public final Matrix skewMatrix3;
  public final float[] skewValues;


  @SuppressWarnings("unchecked")
  public TransformAnimation(AnimatableTransform animatableTransform) {
    anchorPoint = animatableTransform.anchorPoint == null ? null : animatableTransform.anchorPoint.createAnimation();
    position = animatableTransform.position == null ? null : animatableTransform.position.createAnimation();
    scale = animatableTransform.scale == null ? null: animatableTransform.scale.createAnimation();
    rotation = animatableTransform.rotation == null ? null: animatableTransform.rotation.createAnimation();
    skew = animatableTransform.skew == null ? null : (FloatKeyframeAnimation) animatableTransform.skew.createAnimation();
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
    skewAngle = animatableTransform.skewAngle == null ? null : (FloatKeyframeAnimation) animatableTransform.skewAngle.createAnimation();
    if (animatableTransform.opacity != null) {
      opacity = animatableTransform.opacity.createAnimation();
    }
    if (animatableTransform.startOpacity != null) {
      startOpacity = animatableTransform.startOpacity.createAnimation();
    } else {
      startOpacity = null;
    }
    if (animatableTransform.endOpacity != null) {
      endOpacity = animatableTransform.endOpacity.createAnimation();
    } else {
      endOpacity = null;
    }
  }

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

  public void addListeners(BaseKeyframeAnimation.AnimationListener listener) {
    if (opacity != null) {
      opacity.listeners.add(listener);
    }
    if (startOpacity != null) {
      startOpacity.listeners.add(listener);
    }
    if (endOpacity != null) {
      endOpacity.listeners.add(listener);
    }
    if (anchorPoint != null) {
      anchorPoint.listeners.add(listener);
    }
    if (position != null) {
      position.listeners.add(listener);
    }
    if (scale != null) {
      scale.listeners.add(listener);
    }
    if (rotation != null) {
      rotation.listeners.add(listener);
    }
    if (skew != null) {
      skew.listeners.add(listener);
    }
    if (skewAngle != null) {
      skewAngle.listeners.add(listener);
    }
  }

  @SuppressWarnings("SuspiciousMethodCalls")
  public <T> boolean applyValueCallback(T property, @Nullable ValueCallback<T> callback) {
    if (property == LottieProperty.TRANSFORM_ANCHOR_POINT) {
      if (anchorPoint == null) {
        anchorPoint = new StaticKeyframeAnimation<>(
            (ValueCallback<PointF>) callback, new PointF());
      } else {
        anchorPoint.valueCallback = (ValueCallback<PointF>) callback;
      }
    } else if (property == LottieProperty.TRANSFORM_POSITION) {
      if (position == null) {
        position = new StaticKeyframeAnimation<>(
            (ValueCallback<PointF>) callback, new PointF());
      } else {
        position.valueCallback = (ValueCallback<PointF>) callback;
      }
    } else if (property == LottieProperty.TRANSFORM_SCALE) {
      if (scale == null) {
        scale = new StaticKeyframeAnimation<>(
            (ValueCallback<Vec2>) callback, new Vec2());
      } else {
        scale.valueCallback = (ValueCallback<Vec2>) callback;
      }
    } else if (property == LottieProperty.TRANSFORM_ROTATION) {
      if (rotation == null) {
        rotation = new StaticKeyframeAnimation<>(
            (ValueCallback<Float>) callback, 0f);
      } else {
        rotation.valueCallback = (ValueCallback<Float>) callback;
      }
    } else if (property == LottieProperty.TRANSFORM_OPACITY) {
      if (opacity == null) {
        opacity = new StaticKeyframeAnimation<>(
            (ValueCallback<Integer>) callback, 100);
      } else {
        opacity.valueCallback = (ValueCallback<Integer>) callback;
      }
    } else if (property == LottieProperty.TRANSFORM_START_OPACITY
        && startOpacity != null) {
      if (startOpacity == null) {
        startOpacity = new StaticKeyframeAnimation(
            callback, 100);
      } else {
        startOpacity.valueCallback = (ValueCallback<Float>) callback;
      }
    } else if (property == LottieProperty.TRANSFORM_END_OPACITY
        && endOpacity != null) {
      if (endOpacity == null) {
        endOpacity = new StaticKeyframeAnimation(
            callback, 100);
      } else {
        endOpacity.valueCallback = (ValueCallback<Float>) callback;
      }
    } else if (property == LottieProperty.TRANSFORM_SKEW && skew != null) {
      if(skew == null) {
        skew = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(0f)));
      }
      skew.valueCallback = (ValueCallback<Float>) callback;
    } else if (property == LottieProperty.TRANSFORM_SKEW_ANGLE && skewAngle != null) {
      if(skewAngle == null) {
        skewAngle = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(0f)));
      }
      skewAngle.valueCallback = (ValueCallback<Float>) callback;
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

  public Matrix getMatrix() {
    matrix.reset();
    if (position != null) {
      PointF position = this.position.getValue();
      if (position.x != 0f || position.y != 0f) {
        matrix.preTranslate(position.x, position.y);
      }
    }
    if (rotation != null) {
      float rotation;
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
      float tanSkew = (float) Math.tan(Math.toRadians(skew.getFloatValue()));

      resetSkewValues();
      skewValues[Matrix.MSCALE_X] = cosAngle;
      skewValues[Matrix.MSKEW_X] = sinAngle;
      skewValues[Matrix.MSKEW_Y] = -sinAngle;
      skewValues[Matrix.MSCALE_Y] = cosAngle;
      skewValues[Matrix.MPERSP_2] = 1;
      skewMatrix1.setValues(skewValues);
      resetSkewValues();
      skewValues[Matrix.MSCALE_X] = 1f;
      skewValues[Matrix.MSKEW_Y] = tanSkew;
      skewValues[Matrix.MSCALE_Y] = 1;
      skewValues[Matrix.MPERSP_2] = 1;
      skewMatrix2.setValues(skewValues);
      resetSkewValues();
      skewValues[Matrix.MSCALE_X] = cosAngle;
      skewValues[Matrix.MSKEW_X] = -sinAngle;
      skewValues[Matrix.MSKEW_Y] = sinAngle;
      skewValues[Matrix.MSCALE_Y] = cosAngle;
      skewValues[Matrix.MPERSP_2] = 1;
      skewMatrix3.setValues(skewValues);
      skewMatrix2.preConcat(skewMatrix1);
      skewMatrix3.preConcat(skewMatrix2);
      matrix.preConcat(skewMatrix3);
    }
    if (scale != null) {
      Vec2 scale = this.scale.getValue();
      if (scale.x != 1f || scale.y != 1f) {
        matrix.preScale(scale.x, scale.y);
      }
    }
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
    PointF p = position == null ? null : position.getValue();
    Vec2 scale = this.scale == null ? null : this.scale.getValue();
    matrix.reset();
    if (p != null) {
      matrix.preTranslate(p.x * progress, p.y * progress);
    }
    if (scale != null) {
      double scaleX = scale.x;
      double scaleY = scale.y;
      matrix.preScale((float) Math.pow(scaleX, progress), (float) Math.pow(scaleY, progress));
    }
    if (rotation != null) {
      float rotation = this.rotation.getValue();
      PointF anchorPoint = this.anchorPoint == null ? null : this.anchorPoint.getValue();
      matrix.preRotate(rotation * progress, anchorPoint == null ? 0 : anchorPoint.x,
          anchorPoint == null ? 0 : anchorPoint.y);
    }
    return matrix;
  }
}
