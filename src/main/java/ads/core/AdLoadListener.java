/*
 * Callback pair for one ad load: a result on success, an AdLoadError on failure, which the loaders
 * here pass as null when their context is gone.
 */
package ads.core;

public interface AdLoadListener<A> {
    // success
    void onLoaded(AdResult<A> result);

    // failure
    void onLoadFailed(AdLoadError failure);
}
