// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here
// serves. Called members only; nothing touches a network. The app names this activity only to leave
// it out of its app-open ads.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
