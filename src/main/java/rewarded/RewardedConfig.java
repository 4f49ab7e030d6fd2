package rewarded;

/**
 * Settings for rewarded ads; the app places none of them, so it sets nothing here.
 */
public class RewardedConfig {
}
