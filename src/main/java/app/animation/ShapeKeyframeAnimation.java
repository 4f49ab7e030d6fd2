/*
 * Lottie keyframe animation for shape paths that blends a keyframe's start shape toward its end
 * shape by the keyframe progress.
 */
package app.animation;

import com.airbnb.lottie.animation.keyframe.OpenKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class ShapeKeyframeAnimation extends OpenKeyframeAnimation<ShapeData, ShapeData> {
  public ShapeKeyframeAnimation(List<? extends Keyframe<ShapeData>> keyframes) {
    super(keyframes);
  }

  /**
   * One ShapeData is reused for every frame, so each getValue call overwrites the result of the
   * previous one and callers must read it before the next update.
   */
  private final ShapeData shapeData = new ShapeData();

  @Override public ShapeData getValue(Keyframe<ShapeData> keyframe, float keyframeProgress) {
    // A keyframe without an end value holds its start shape for its whole span.
    ShapeData endShape = keyframe.endValue == null ? keyframe.startValue : keyframe.endValue;
    shapeData.interpolateBetween(keyframe.startValue, endShape, keyframeProgress);
    return shapeData;
  }
}
