// Stand-in for a Tapjoy SDK internal (com.tapjoy:tapjoy-android-sdk is not served here), under the
// name the decompiled SDK code in ad/unit and app/media imports. Called members only; nothing
// touches a network. Every flag is off.
package settings;

public class FeatureFlags {
    public static FeatureFlags instance = new FeatureFlags();

    public boolean isEnabled(String name) {
        return false;
    }
}
