/*
 * Load callback type that adds nothing to AdLoadListener's success and failure methods.
 */
package ads.core;

public interface AdLoadCallback<A> extends AdLoadListener<A> {
}
