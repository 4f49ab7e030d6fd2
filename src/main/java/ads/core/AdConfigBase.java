package ads.core;

public abstract class AdConfigBase {

    public boolean enabled = true;

    /**
     * Age in milliseconds after which a loaded ad counts as expired.
     */
    public abstract long getExpiryMillis();
}
