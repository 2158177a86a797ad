/*
 * Holds a poster's title, description, image and thumbnail links, video and state as a bindable
 * object. The constructor and update go through the same setters, each of which fires a
 * property-change notification, and the video is trimmed to an id on the way in.
 */
package com.cyreria.cyreria.model;

import android.databinding.Bindable;

import com.cyreria.cyreria.BR;

public class Poster extends IdObject {

	public enum PosterType {
		STANDARD, ABOUT, WELCOME
	};

	public enum PosterState {
		CANCELED, SOLD_OUT, CHANGE
	}

	private String imageUrl;
	private String description;
	private String title;
	private String video;
	private PosterState posterState;
	private String thumbNailUrl;

	public Poster(String id, String title, String description, String imageUrl, String thumbNailUrl, String video, PosterState posterState) {
		super(id);

		update(title, description, imageUrl, thumbNailUrl, video, posterState);
	}

	@Bindable
	public String getImageUrl() {
		return imageUrl;
	}

	@Bindable
	public String getThumbNailUrl() {
		return thumbNailUrl;
	}

	@Bindable
	public String getTitle() {
		return title;
	}

	@Bindable
	public String getDescription() {
		return description;
	}

	@Bindable
	private void setTitle(String title) {
		this.title = title;
		notifyPropertyChanged(BR.title);
	}

	@Bindable
	public String getVideo() {
		return video;
	}

	private void setVideo(String video) {
		// Only the parsed form is stored; the raw argument is discarded.
		video = parseVideo(video);
		this.video = video;
		notifyPropertyChanged(BR.video);
	}

	@Bindable
	public PosterState getPosterState() {
		return posterState;
	}

	private void setPosterState(PosterState posterState) {
		this.posterState = posterState;
		notifyPropertyChanged(BR.posterState);
	}

	// Reduces a video link to its 11-character video id
	private String parseVideo(String video) {
		// Null or up to 11 characters is returned unchanged. Example:
		// "...watch?v=abcdefghijk&t=10" gives "abcdefghijk", the 11 characters after the first
		// "v="; without "v=", the last 11 characters are kept.
		if (video != null && video.length() > 11) {
			if (video.contains("v=")) {
				String[] videoUri = video.split("v=");
				video = videoUri[1].substring(0, 11);
			} else {
				video = video.substring(video.length() - 11);
			}
		}
		return video;
	}

	private void setDescription(String description) {
		this.description = description;
		notifyPropertyChanged(BR.description);
	}

	private void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
		notifyPropertyChanged(BR.imageUrl);
	}

	private void setThumbNailUrl(String thumbNailUrl) {
		this.thumbNailUrl = thumbNailUrl;
		notifyPropertyChanged(BR.thumbNailUrl);
	}

	/**
	 * Every call fires six notifications, one per field, even when the values are unchanged.
	 */
	public void update(String title, String description, String imageUrl, String thumbNailUrl, String video, PosterState posterState) {
		setTitle(title);
		setDescription(description);
		setImageUrl(imageUrl);
		setThumbNailUrl(thumbNailUrl);
		setVideo(video);
		setPosterState(posterState);
	}

}
