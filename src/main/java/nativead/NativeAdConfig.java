package nativead;

/**
 * Settings for native ads; the app places none of them, so it sets nothing here.
 */
public class NativeAdConfig {
}
