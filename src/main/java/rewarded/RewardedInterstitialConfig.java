package rewarded;

/**
 * Settings for rewarded interstitials; the app places none of them, so it sets nothing here.
 */
public class RewardedInterstitialConfig {
}
