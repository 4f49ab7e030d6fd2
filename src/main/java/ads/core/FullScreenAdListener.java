/*
 * Callbacks for a full-screen ad across load, show, full-screen state changes, impression, close
 * and click.
 */
package ads.core;

public interface FullScreenAdListener<A> {

    void onLoaded(AdResult result);

    void onLoadFailed(AdLoadError error);

    void onAdShowed();

    void onFullScreenChanged(boolean fullScreen);

    void onAdImpression();

    void onAdClosed();

    void onAdClicked();
}
