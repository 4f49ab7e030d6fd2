package app.animation;

import androidx.annotation.Nullable;

import value.Keyframe;
import value.ValueCallback;

import java.util.Collections;

public class StaticKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
  public final A endValue;

  public StaticKeyframeAnimation(ValueCallback<A> valueCallback, @Nullable A endValue) {
    super(Collections.<Keyframe<K>>emptyList());
    this.valueCallback = valueCallback;
    this.endValue = endValue;
  }

  @Override
  public A getValue() {
    float progress = this.progress;
    return valueCallback.getValueInternal(0, 0, endValue, endValue, progress,
        progress, progress);
  }

  @SuppressWarnings("unchecked")
  @Override
  public A getValue(Keyframe<K> keyframe, float keyframeProgress) {
    return getValue();
  }

  @Override public void notifyListeners() {
    if (valueCallback != null) {
      super.notifyListeners();
    }
  }

  @Override public float getEndProgress() {
    return 1;
  }
}
