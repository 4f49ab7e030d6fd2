/*
 * Adds a public tag to AdRequest, null until a caller sets it.
 */
package ads.core;

public abstract class AdRequestBase extends AdRequest {

    public String tag = null;
}
