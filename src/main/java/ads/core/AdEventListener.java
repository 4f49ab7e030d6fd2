/*
 * Load listener that also receives impression, click, open and close events for a shown ad.
 */
package ads.core;

public interface AdEventListener<A> extends AdLoadListener<A> {

    void onAdImpression();

    void onAdClicked();

    void onAdOpened();

    void onAdClosed();
}
