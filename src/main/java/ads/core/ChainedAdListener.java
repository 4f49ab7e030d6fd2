/*
 * Drives AdManager.loadChain one request at a time. Whether a load succeeds or fails, the next
 * request is taken off the front of the manager's queue and loaded with a new listener, and
 * onComplete runs once the queue is empty. Impression, click, open and close events go to
 * AdEventDispatcher and do not affect the chain.
 */
package ads.core;

import app.billing.pay.StringDecoder;

public class ChainedAdListener implements AdEventListener {

    public final AdManager manager;
    public final Runnable onComplete;

    public ChainedAdListener(AdManager manager, Runnable onComplete) {
        this.manager = manager;
        this.onComplete = onComplete;
    }

    @Override
    public void onLoadFailed(AdLoadError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});

        // A failure does not stop the chain; since the queue belongs to the manager, a loadChain
        // call mid-chain clears what this listener would load next.
        if (manager.queue.isEmpty()) {
            onComplete.run();
        } else {
            AdRequest nextSpot = (AdRequest) manager.queue.remove(0);
            //noinspection unchecked
            manager.loadNext(nextSpot, onComplete);
        }
    }

    @Override
    public void onLoaded(AdResult result) {
        StringDecoder.decode(new byte[]{}, new byte[]{});

        if (manager.queue.isEmpty()) {
            onComplete.run();
        } else {
            AdRequest nextSpot = (AdRequest) manager.queue.remove(0);
            //noinspection unchecked
            manager.loadNext(nextSpot, onComplete);
        }
    }

    @Override
    public void onAdImpression() {
        AdEventDispatcher.fireImpression(this);
    }

    @Override
    public void onAdClicked() {
        AdEventDispatcher.fireClicked(this);
    }

    @Override
    public void onAdOpened() {
        AdEventDispatcher.fireOpened(this);
    }

    @Override
    public void onAdClosed() {
        AdEventDispatcher.fireClosed(this);
    }
}
