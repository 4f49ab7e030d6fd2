/*
 * Adds to the base configuration a typed list of ad requests, which AdManager.loadChain copies
 * into its queue.
 */
package ads.core;

import java.util.ArrayList;

public abstract class AdConfig<T extends AdRequest> extends AdConfigBase {

    public final ArrayList<T> items = new ArrayList<>();

}
