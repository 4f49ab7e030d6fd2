/*
 * Handles touches on the rating dialog: when a touch ends it logs an event with the days since the
 * stored rated time and the star count. A rating of 4 or 5 locks the bar, dismisses the dialog,
 * starts an activity for a URI made of a decoded prefix and the app's package name, and clears the
 * need-rated flag. Lower ratings reveal the feedback prompt instead.
 */
package app.ui.popup;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.basic.withoutbinding.BasicPopDialogWithoutBinding;
import com.obvevex.equalizer.sound.volume.databinding.DialogRatingStarBinding;
import com.obvevex.equalizer.sound.volume.ui.pop_dialog.RatingStarDialog;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilders;
import constants.AppConstants;
import analytics.EventTracker;

import app.audio.eq.AppConfig;
import app.billing.pay.StringDecoder;

public final class RatingStarTouchListener implements View.OnTouchListener {

    public final DialogRatingStarBinding binding;

    public final RatingStarDialog dialog;

    public RatingStarTouchListener(DialogRatingStarBinding dialogRatingStarBinding, RatingStarDialog ratingStarDialog) {
        this.binding = dialogRatingStarBinding;
        this.dialog = ratingStarDialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        DialogRatingStarBinding binding = this.binding;
        BasicPopDialogWithoutBinding dialog = this.dialog;
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(dialog, "");
        // A null MotionEvent gives a null action and is ignored; action 1 is
        // MotionEvent.ACTION_UP, so only the end of a touch is handled.
        Integer action = motionEvent != null ? motionEvent.getAction() : null;
        if (action != null && action == 1) {
            StringBuilder builder = StringBuilders.newBuilder("");
            long currentTimeMillis = System.currentTimeMillis();
            AppConfig appConfig = AppConfig.instance;
            // Whole days since the rated time, by integer division by 86400000 ms; a 5-star rating
            // two and a half days after that time logs "2,5_starts".
            builder.append((currentTimeMillis - ((Number) AppConfig.getRatedTime().get()).longValue()) / 86400000);
            builder.append(',');
            builder.append((int) binding.rbRatingStar.getRating());
            builder.append("_starts");
            EventTracker.logEvent("rating_popup_click", builder.toString());
            double rating = binding.rbRatingStar.getRating();
            // Ratings from 4.0 to 5.0 inclusive take this branch.
            if (4.0 <= rating && rating <= 5.0) {
                // setIsIndicator makes the bar read-only so the rating can no longer be changed.
                binding.rbRatingStar.setIsIndicator(true);
                dialog.dismiss();
                Activity activity = dialog.getActivity();
                String packageName = activity.getPackageName();
                int versionCode = AppConstants.VERSION_CODE;
                try {
                    // The first launch is limited to a decoded package; if no activity resolves,
                    // ActivityNotFoundException leads to a second launch without that limit, and
                    // any failure there is only printed.
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName));
                    intent.setPackage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException notFound) {
                    try {
                        Intent intent2 = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName));
                        activity.startActivity(intent2);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                AppConfig appConfig2 = AppConfig.instance;
                // The need-rated flag is cleared after any positive rating, whether or not either
                // launch succeeded.
                AppConfig.getNeedRated().set(Boolean.FALSE);
            } else {
                binding.tvGiveUsFeedback.setVisibility(View.VISIBLE);
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
