package com.cyreria.cyreria.model;

import java.io.Serializable;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A poster about the app itself, from GET /about. Cached per id like StandardPoster. Its video is
 * kept as the raw URL, not reduced to a YouTube id.
 */
public class AboutPoster extends Poster {

	private static WeakHashMap<String, AboutPoster> aboutPosters;

	private String videoUrl;

	private AboutPoster(String id, String title, String description, String imageUrl, String thumbNailUrl, String videoUrl) {
		super(id, title, description, imageUrl, thumbNailUrl, null, null);
		this.videoUrl = videoUrl;
	}

	/**
	 * Null when the poster has no video.
	 */
	public String getVideoUrl() {
		return videoUrl;
	}

	public static AboutPoster fromJson(JSONObject object) throws JSONException {
		String id = object.getString("id");
		String title = object.getString("title");
		String description = object.getString("description");
		String image = object.getString("image_url");
		String thumbnail = object.getString("thumbnail_url");
		// A missing, null or empty video_url means no video.
		String videoUrl = object.isNull("video_url") ? null : object.getString("video_url");
		if (videoUrl != null && videoUrl.isEmpty()) videoUrl = null;

		AboutPoster poster;
		if (aboutPosters == null) {
			aboutPosters = new WeakHashMap<>();
			poster = null;
		} else {
			poster = aboutPosters.get(id);
		}
		if (poster == null) {
			poster = new AboutPoster(id, title, description, image, thumbnail, videoUrl);
			aboutPosters.put(id, poster);
		} else {
			poster.update(title, description, image, thumbnail, null, null);
			poster.videoUrl = videoUrl;
		}
		return poster;
	}

	/**
	 * Returns the cached instance for this id if there is one, so views stay bound to it.
	 * Otherwise the copy is registered and returned.
	 */
	public static AboutPoster fromSerializable(Serializable serializable) {
		AboutPoster poster = (AboutPoster) serializable;

		if (aboutPosters == null) {
			aboutPosters = new WeakHashMap<>();
		} else if (aboutPosters.containsKey(poster.getId())) {
			return aboutPosters.get(poster.getId());
		}

		aboutPosters.put(poster.getId(), poster);
		return poster;
	}
}
