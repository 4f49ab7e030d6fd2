/*
 * Wraps the views of the layout_el_run_styles layout as typed final fields: ImageView, TextView
 * and LinearLayout pairs named for clockwise and anticlockwise, plus a heading TextView. inflate
 * builds the tree and hands it to bind. bind finds each child by ID and builds the binding only
 * when all seven exist. Otherwise it throws NullPointerException naming the first missing ID.
 */
package com.obvevex.equalizer.sound.volume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevex.equalizer.sound.volume.R;

public final class LayoutElRunStylesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The IDs of the m-prefixed fields are camelCase, such as R.id.mIvClockwise, so each field
     * name equals its ID; tv_run_styles is the only snake_case ID here.
     */
    @NonNull
    public final ImageView mIvAnticlockwise;

    @NonNull
    public final ImageView mIvClockwise;

    @NonNull
    public final TextView mTvAnticlockwise;

    @NonNull
    public final TextView mTvClockwise;

    /**
     * Typed LinearLayout, so bind casts to it; a view of another class with this ID throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout mViewAnticlockwiseBg;

    @NonNull
    public final LinearLayout mViewClockwiseBg;

    @NonNull
    public final TextView tvRunStyles;

    private LayoutElRunStylesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView mIvAnticlockwise, @NonNull ImageView mIvClockwise,
            @NonNull TextView mTvAnticlockwise, @NonNull TextView mTvClockwise,
            @NonNull LinearLayout mViewAnticlockwiseBg, @NonNull LinearLayout mViewClockwiseBg,
            @NonNull TextView tvRunStyles) {
        this.rootView = rootView;
        this.mIvAnticlockwise = mIvAnticlockwise;
        this.mIvClockwise = mIvClockwise;
        this.mTvAnticlockwise = mTvAnticlockwise;
        this.mTvClockwise = mTvClockwise;
        this.mViewAnticlockwiseBg = mViewAnticlockwiseBg;
        this.mViewClockwiseBg = mViewClockwiseBg;
        this.tvRunStyles = tvRunStyles;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so layout params set on the root in XML are dropped, and the root is left
     * detached for the caller to add.
     */
    @NonNull
    public static LayoutElRunStylesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutElRunStylesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and attaches afterwards only when asked, which keeps
        // the return value the layout root; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_el_run_styles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order and stop at the first null. For example, if mTvClockwise is
     * missing, the two image lookups and mTvAnticlockwise succeed, id holds R.id.mTvClockwise, and
     * the message names that resource.
     */
    @NonNull
    public static LayoutElRunStylesBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives one failure exit: any break skips the return below and falls
        // through to the exception.
        missingId: {
            id = R.id.mIvAnticlockwise;
            ImageView mIvAnticlockwise = (ImageView) rootView.findViewById(id);
            if (mIvAnticlockwise == null) {
                break missingId;
            }

            id = R.id.mIvClockwise;
            ImageView mIvClockwise = (ImageView) rootView.findViewById(id);
            if (mIvClockwise == null) {
                break missingId;
            }

            id = R.id.mTvAnticlockwise;
            TextView mTvAnticlockwise = (TextView) rootView.findViewById(id);
            if (mTvAnticlockwise == null) {
                break missingId;
            }

            id = R.id.mTvClockwise;
            TextView mTvClockwise = (TextView) rootView.findViewById(id);
            if (mTvClockwise == null) {
                break missingId;
            }

            id = R.id.mViewAnticlockwiseBg;
            LinearLayout mViewAnticlockwiseBg = (LinearLayout) rootView.findViewById(id);
            if (mViewAnticlockwiseBg == null) {
                break missingId;
            }

            id = R.id.mViewClockwiseBg;
            LinearLayout mViewClockwiseBg = (LinearLayout) rootView.findViewById(id);
            if (mViewClockwiseBg == null) {
                break missingId;
            }

            id = R.id.tv_run_styles;
            TextView tvRunStyles = (TextView) rootView.findViewById(id);
            if (tvRunStyles == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the cast requires the layout root to
            // be a ConstraintLayout.
            return new LayoutElRunStylesBinding((ConstraintLayout) rootView, mIvAnticlockwise,
                    mIvClockwise, mTvAnticlockwise, mTvClockwise, mViewAnticlockwiseBg, mViewClockwiseBg,
                    tvRunStyles);
        }
        // Resolves the last attempted ID to its resource name for a readable error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
