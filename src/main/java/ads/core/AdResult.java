package ads.core;

/**
 * A loaded ad, handed to the listeners.
 */
public class AdResult<A> {

    public final A ad;

    public AdResult(A ad) {
        this.ad = ad;
    }
}
