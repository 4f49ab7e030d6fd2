package app.animation;

import value.Keyframe;
import shape.ShapeData;

import java.util.List;

public class ShapeKeyframeAnimation extends KeyframeAnimation<ShapeData> {
  public ShapeKeyframeAnimation(List<? extends Keyframe<ShapeData>> keyframes) {
    super(keyframes);
  }

  @Override public ShapeData getValue(Keyframe<ShapeData> keyframe, float keyframeProgress) {
    return keyframe.startValue;
  }
}
