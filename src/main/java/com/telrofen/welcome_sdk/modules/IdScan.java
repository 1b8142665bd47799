/*
 * An ID step whose Builder collects the tutorial flag, the ID category and an optional fixed ID
 * type. The private constructor copies these once into final fields. The file also holds the enums
 * for ID types and capture sides, and the Parcelable AutocaptureUXMode family that tells automatic
 * capture how to behave.
 */
package com.telrofen.welcome_sdk.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.telrofen.welcome_sdk.IdCategory;

/**
 * The ID capture: front and back of an ID, or a passport.
 */
public final class IdScan extends BaseModule {
    private final boolean showIdTutorials;
    private final IdCategory idCategory;
    private final IdType idType;

    private IdScan(Builder builder) {
        super(Modules.ID);
        this.showIdTutorials = builder.showIdTutorials;
        this.idCategory = builder.idCategory;
        this.idType = builder.idType;
    }

    public boolean isShowIdTutorials() {
        return showIdTutorials;
    }

    public IdCategory getIdCategory() {
        return idCategory;
    }

    /** The ID type the user must scan, or null to let the user choose. */
    public IdType getIdType() {
        return idType;
    }

    public enum IdType {
        ID,
        PASSPORT
    }

    /** Which sides of the ID a capture screen takes. */
    public enum ScanStep {
        FRONT,
        BACK,
        BOTH
    }

    /**
     * How the automatic capture behaves once an ID is in the frame.
     */
    public abstract static class AutocaptureUXMode implements Parcelable {
        /**
         * Each subclass sets this through the package-private constructor, so only classes in this
         * package can define new modes.
         */
        private final int duration;

        AutocaptureUXMode(int duration) {
            this.duration = duration;
        }

        /** Seconds the capture waits before it takes the picture. */
        public int getDuration() {
            return duration;
        }

        @Override
        public int describeContents() {
            // The parcel holds no file descriptors, so this returns 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        /** The user holds the ID still and the picture is taken at once. */
        public static final class HoldStill extends AutocaptureUXMode {
            /**
             * Nothing is written to the parcel, so CREATOR ignores the source and builds a fresh
             * HoldStill.
             */
            public static final Creator<HoldStill> CREATOR = new Creator<HoldStill>() {
                @Override
                public HoldStill createFromParcel(Parcel source) {
                    return new HoldStill();
                }

                @Override
                public HoldStill[] newArray(int size) {
                    return new HoldStill[size];
                }
            };

            public HoldStill() {
                // A duration of 0 means the picture is taken with no wait.
                super(0);
            }
        }
    }

    public static final class Builder {
        /**
         * Tutorials are on and the category is FIRST unless a setter changes them.
         */
        private boolean showIdTutorials = true;
        private IdCategory idCategory = IdCategory.FIRST;
        /**
         * Left null, so getIdType returns null until setIdType is called.
         */
        private IdType idType;

        public Builder setShowIdTutorials(boolean showIdTutorials) {
            this.showIdTutorials = showIdTutorials;
            return this;
        }

        public Builder setIdCategory(IdCategory idCategory) {
            this.idCategory = idCategory;
            return this;
        }

        public Builder setIdType(IdType idType) {
            this.idType = idType;
            return this;
        }

        public IdScan build() {
            return new IdScan(this);
        }
    }
}
