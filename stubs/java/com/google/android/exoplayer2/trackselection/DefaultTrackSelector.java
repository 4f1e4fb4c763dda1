// Stand-in for ExoPlayer 2.x: com.google.android.exoplayer2.trackselection.DefaultTrackSelector with
// its Parameters (parcelable, so they can be saved with an activity's state) and
// ParametersBuilder. It keeps the parameters it is given: the highest video bitrate and whether
// to force the highest supported one.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stores its parameters but selects no tracks, unlike ExoPlayer's selector; the context is
 * ignored, and setParameters only keeps the new values, where the library's also reselects tracks.
 */
public class DefaultTrackSelector extends MappingTrackSelector {

    private Parameters mParameters = new ParametersBuilder().build();

    public DefaultTrackSelector(Context context) {
    }

    public Parameters getParameters() {
        return mParameters;
    }

    public void setParameters(Parameters parameters) {
        mParameters = parameters;
    }

    public ParametersBuilder buildUponParameters() {
        return new ParametersBuilder(mParameters);
    }

    public static final class Parameters implements Parcelable {

        public final int maxVideoBitrate;
        public final boolean forceHighestSupportedBitrate;

        private Parameters(int maxVideoBitrate, boolean forceHighestSupportedBitrate) {
            this.maxVideoBitrate = maxVideoBitrate;
            this.forceHighestSupportedBitrate = forceHighestSupportedBitrate;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcels just these two settings; the library's Parameters hold and write many more.
            dest.writeInt(maxVideoBitrate);
            dest.writeInt(forceHighestSupportedBitrate ? 1 : 0);
        }

        public static final Creator<Parameters> CREATOR = new Creator<Parameters>() {
            @Override
            public Parameters createFromParcel(Parcel in) {
                return new Parameters(in.readInt(), in.readInt() != 0);
            }

            @Override
            public Parameters[] newArray(int size) {
                return new Parameters[size];
            }
        };
    }

    public static final class ParametersBuilder {

        private int mMaxVideoBitrate = Integer.MAX_VALUE;
        private boolean mForceHighestSupportedBitrate = false;

        public ParametersBuilder() {
        }

        private ParametersBuilder(Parameters parameters) {
            mMaxVideoBitrate = parameters.maxVideoBitrate;
            mForceHighestSupportedBitrate = parameters.forceHighestSupportedBitrate;
        }

        public ParametersBuilder setMaxVideoBitrate(int maxVideoBitrate) {
            mMaxVideoBitrate = maxVideoBitrate;
            return this;
        }

        public ParametersBuilder setForceHighestSupportedBitrate(boolean force) {
            mForceHighestSupportedBitrate = force;
            return this;
        }

        public Parameters build() {
            return new Parameters(mMaxVideoBitrate, mForceHighestSupportedBitrate);
        }
    }
}
