/*
 * A video's renditions (4k, hd, sd, web) plus JPEG, MP4 and WebM thumbnails and previews, mapped
 * by Gson. getSize and setSize expose them to MediaAssets callers but handle only the two JPEG
 * images. The Parcel constructor and writeToParcel share one fixed field order. equals and
 * hashCode look only at the six thumbnail and preview fields.
 */
package com.miririx.api.publicv2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.miririx.api.publicv2.enums.VideoImageSizeTypeEnum;
import com.miririx.common.interfaces.ImageSizeType;

import java.util.Objects;

import app.core.MediaAssets;
import com.google.gson.annotations.SerializedName;

public class VideoAssets implements MediaAssets, Parcelable {

    public static final Parcelable.Creator<VideoAssets> CREATOR = new Parcelable.Creator<VideoAssets>() {

        @Override
        public VideoAssets createFromParcel( Parcel source ) {

            return new VideoAssets( source );
        }

        @Override
        public VideoAssets[] newArray( int size ) {

            return new VideoAssets[size];
        }
    };

    /**
     * Gson maps the JSON key 4k onto this field.
     */
    @SerializedName( value = "4k" )
    public VideoSizeDetails uhd;

    @SerializedName( value = "hd" )
    public VideoSizeDetails hd;

    @SerializedName( value = "sd" )
    public VideoSizeDetails sd;

    @SerializedName( value = "web" )
    public VideoSizeDetails web;

    @SerializedName( value = "thumb_jpg" )
    public ImageSize thumbJpg;

    @SerializedName( value = "thumb_mp4" )
    public Url thumbMp4;

    @SerializedName( value = "thumb_webm" )
    public Url thumbWebm;

    @SerializedName( value = "preview_jpg" )
    public ImageSize previewJpg;

    @SerializedName( value = "preview_mp4" )
    public Url previewMp4;

    @SerializedName( value = "preview_webm" )
    public Url previewWebm;

    /**
     * Leaves every field null for Gson to fill.
     */
    public VideoAssets() {
    }

    /**
     * Assigns all ten fields as given and accepts nulls.
     */
    public VideoAssets(
        final VideoSizeDetails uhd,
        final VideoSizeDetails hd,
        final VideoSizeDetails sd,
        final VideoSizeDetails web,
        final ImageSize thumbJpg,
        final Url thumbMp4,
        final Url thumbWebm,
        final ImageSize previewJpg,
        final Url previewMp4,
        final Url previewWebm ) {

        this.uhd = uhd;
        this.hd = hd;
        this.sd = sd;
        this.web = web;
        this.thumbJpg = thumbJpg;
        this.thumbMp4 = thumbMp4;
        this.thumbWebm = thumbWebm;
        this.previewJpg = previewJpg;
        this.previewMp4 = previewMp4;
        this.previewWebm = previewWebm;
    }

    public VideoAssets( Parcel in ) {

        // A parcel carries thumbJpg, previewJpg, then the renditions and the mp4/webm urls.
        this.thumbJpg = in.readParcelable( Url.class.getClassLoader() );
        // Each readParcelable returns null where writeToParcel wrote a null field, so absent
        // assets come back as null.
        this.previewJpg = in.readParcelable( Url.class.getClassLoader() );
        this.uhd = in.readParcelable( VideoSizeDetails.class.getClassLoader() );
        this.hd = in.readParcelable( VideoSizeDetails.class.getClassLoader() );
        this.sd = in.readParcelable( VideoSizeDetails.class.getClassLoader() );
        this.web = in.readParcelable( VideoSizeDetails.class.getClassLoader() );
        this.thumbMp4 = in.readParcelable( Url.class.getClassLoader() );
        this.thumbWebm = in.readParcelable( Url.class.getClassLoader() );
        this.previewMp4 = in.readParcelable( Url.class.getClassLoader() );
        this.previewWebm = in.readParcelable( Url.class.getClassLoader() );
    }

    @Override
    public boolean equals( Object o ) {

        if ( this == o ) { return true; }

        // The four renditions uhd, hd, sd and web take no part in equality, so two assets that
        // differ only in those are equal. hashCode uses the same six fields, which keeps the two
        // consistent.
        if ( !( o instanceof VideoAssets ) ) { return false; }

        VideoAssets that = ( VideoAssets )o;

        return Objects.equals( this.thumbJpg, that.thumbJpg ) &&
            Objects.equals( this.previewJpg, that.previewJpg ) &&
            Objects.equals( this.thumbWebm, that.thumbWebm ) &&
            Objects.equals( this.thumbMp4, that.thumbMp4 ) &&
            Objects.equals( this.previewWebm, that.previewWebm ) &&
            Objects.equals( this.previewMp4, that.previewMp4 );
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public ImageSize getSize( ImageSizeType type ) {

        // A null type fails instanceof before the switch, so no NullPointerException arises. THUMB
        // gives thumbJpg, PREVIEW gives previewJpg, and any other constant or foreign size type
        // gives null.
        if ( type instanceof VideoImageSizeTypeEnum ) {

            VideoImageSizeTypeEnum imageSizeEnum = ( VideoImageSizeTypeEnum )type;

            switch ( imageSizeEnum ) {

                case THUMB:
                    return this.thumbJpg;

                case PREVIEW:
                    return this.previewJpg;

                default:
                    return null;
            }
        }

        return null;
    }

    @Override
    public int hashCode() {

        // Objects.hash counts null fields as 0 within its array hash.
        return Objects.hash( this.thumbJpg, this.previewJpg, this.thumbWebm, this.thumbMp4, this.previewWebm, this.previewMp4 );
    }

    @Override
    public void setSize( ImageSizeType type, ImageSize size ) {

        // Mirrors getSize: only THUMB and PREVIEW store the image. Any other type, including null,
        // leaves the object unchanged.
        if ( type instanceof VideoImageSizeTypeEnum ) {

            VideoImageSizeTypeEnum imageSizeEnum = ( VideoImageSizeTypeEnum )type;

            switch ( imageSizeEnum ) {

                case THUMB:
                    this.thumbJpg = size;
                    break;

                case PREVIEW:
                    this.previewJpg = size;
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {

        // The order must match the Parcel constructor: thumbJpg first, then previewJpg, then the rest.
        dest.writeParcelable( this.thumbJpg, flags );
        // writeParcelable records each nested asset's class name with its contents, which lets the
        // Parcel constructor rebuild it through the given class loader.
        dest.writeParcelable( this.previewJpg, flags );
        dest.writeParcelable( this.uhd, flags );
        dest.writeParcelable( this.hd, flags );
        dest.writeParcelable( this.sd, flags );
        dest.writeParcelable( this.web, flags );
        dest.writeParcelable( this.thumbMp4, flags );
        dest.writeParcelable( this.thumbWebm, flags );
        dest.writeParcelable( this.previewMp4, flags );
        dest.writeParcelable( this.previewWebm, flags );
    }
}
