/*
 * Describes one available size of a video: its pixel dimensions, byte size, frame rate, file
 * format, size type and whether it can be licensed. Gson fills the public fields from the JSON
 * keys named in the annotations. As a Parcelable, writeToParcel flattens the fields and CREATOR
 * rebuilds them through the private Parcel constructor. Two instances are equal when every field
 * matches.
 */
package com.miririx.api.publicv2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.miririx.api.publicv2.enums.VideoFileTypeEnum;
import com.miririx.api.publicv2.enums.VideoSizeTypeEnum;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class VideoSizeDetails implements Parcelable {

	@SerializedName("height") 
	public int height;
	@SerializedName("width") 
	public int width;
	@SerializedName("file_size") 
	public long fileSize;
	@SerializedName("display_name") 
	public String displayName;
	@SerializedName("fps") 
	public float fps;
	@SerializedName("format") 
	public VideoFileTypeEnum format;
	@SerializedName("is_licensable") 
	public boolean isLicensable;
	@SerializedName("size") 
	public VideoSizeTypeEnum size;
	
	/**
	 * Leaves every field at its Java default for Gson or a caller to fill in.
	 */
	public VideoSizeDetails() { }
	
	public VideoSizeDetails(int height, int width, long fileSize,
			String displayName, float fps, VideoFileTypeEnum format,
			boolean isLicensable, VideoSizeTypeEnum size) {
		super();
		this.height = height;
		this.width = width;
		this.fileSize = fileSize;
		this.displayName = displayName;
		this.fps = fps;
		this.format = format;
		this.isLicensable = isLicensable;
		this.size = size;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(height);
		out.writeInt(width);
		out.writeLong(fileSize);
		out.writeString(displayName);
		out.writeFloat(fps);
		// Enums are written as their name strings, or null when absent, and the reading
		// constructor turns each name back through fromName.
		out.writeString(format == null ? null : format.getName());
		// The flag is stored as one byte, 1 for true and 0 for false, and any nonzero byte reads
		// back as true.
		out.writeByte((byte) (isLicensable ? 1 : 0));
		out.writeString(size == null ? null : size.getName());
	}

	public static final Parcelable.Creator<VideoSizeDetails> CREATOR = new Parcelable.Creator<VideoSizeDetails>() {

		@Override
		public VideoSizeDetails createFromParcel(Parcel in) {
			return new VideoSizeDetails(in);
		}

		@Override
		public VideoSizeDetails[] newArray(int size) {
			return new VideoSizeDetails[size];
		}

	};

	private VideoSizeDetails(Parcel in) {
		// Fields are read in exactly the order writeToParcel writes them; reordering either side
		// shifts every later field.
		height = in.readInt();
		width = in.readInt();
		fileSize = in.readLong();
		displayName = in.readString();
		fps = in.readFloat();
		format = VideoFileTypeEnum.fromName(in.readString());
		isLicensable = in.readByte() != 0;
		size = VideoSizeTypeEnum.fromName(in.readString());
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}

		if (!(object instanceof VideoSizeDetails)) {
			return false;
		}

		VideoSizeDetails that = (VideoSizeDetails) object;
		return height == that.height &&
				width == that.width &&
				fileSize == that.fileSize &&
				Float.compare(that.fps, fps) == 0 &&
				isLicensable == that.isLicensable &&
				Objects.equals(displayName, that.displayName) &&
				format == that.format &&
				size == that.size;
	}

	@Override
	public int hashCode() {
		return Objects.hash(height, width, fileSize, displayName, fps, format, isLicensable, size);
	}
}
