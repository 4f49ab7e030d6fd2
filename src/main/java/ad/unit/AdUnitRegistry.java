/*
 * Keeps one shared object, made on the first getInstance call, holding an application context,
 * three placement content slots and a placement name.
 */
package ad.unit;

import android.content.Context;

// Lazily created singleton holding placement contents and a placement name
public class AdUnitRegistry {
    public Context appContext;

    public PlacementContent activeContent = null;

    public PlacementContent pendingContent = null;

    public PlacementContent cachedContent = null;

    public String placementName = null;

    public static AdUnitRegistry getInstance()
    {
        // A new registry is built only when instance is still null, so later calls return the same
        // object.
        if (instance == null)
        {
            instance = new AdUnitRegistry();
        }
        return instance;
    }

    public static AdUnitRegistry instance;
}
