package splash;

import android.app.Activity;

import java.util.ArrayList;

import app.ads.RequestTimer;

/**
 * The splash ad unit and the activities that are splash screens.
 */
public class SplashAdConfig {

    public RequestTimer adUnit = null;

    public final ArrayList<Class<? extends Activity>> activities = new ArrayList<>();
}
