/*
 * Keyframe animation with an empty keyframe list whose value comes only from a
 * LottieValueCallback; TransformAnimation uses it when a property has no animation but a callback
 * must drive it.
 */
package app.animation;

import androidx.annotation.Nullable;

import com.airbnb.lottie.animation.keyframe.OpenKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.Collections;

public class StaticKeyframeAnimation<K, A> extends OpenKeyframeAnimation<K, A> {
  public final A endValue;

  public StaticKeyframeAnimation(LottieValueCallback<A> valueCallback, @Nullable A endValue) {
    super(Collections.<Keyframe<K>>emptyList());
    this.valueCallback = valueCallback;
    this.endValue = endValue;
  }

  @Override
  public A getValue() {
    float progress = this.progress;
    // The fixed end value is passed as both start and end, with frames 0 and the current progress
    // for every progress argument, so the callback alone decides the result.
    return valueCallback.getValueInternal(0, 0, endValue, endValue, progress,
        progress, progress);
  }

  @SuppressWarnings("unchecked")
  @Override
  public A getValue(Keyframe<K> keyframe, float keyframeProgress) {
    return getValue();
  }

  /**
   * Without a callback there is nothing that can change, so update listeners are not notified.
   */
  @Override public void notifyListeners() {
    if (valueCallback != null) {
      super.notifyListeners();
    }
  }

  @Override public float getEndProgress() {
    return 1;
  }
}
