package com.airbnb.lottie.animation.keyframe;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Lottie keeps BaseKeyframeAnimation's constructor, getValue(Keyframe, float) and getEndProgress()
 * package-private; this opens them to the keyframe animations of app.animation.
 */
public abstract class OpenKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {

  public OpenKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
    super(keyframes);
  }

  @Override public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);

  @Override public float getEndProgress() {
    return super.getEndProgress();
  }
}
