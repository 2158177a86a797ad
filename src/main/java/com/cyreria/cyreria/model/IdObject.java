package com.cyreria.cyreria.model;

import android.databinding.BaseObservable;

import java.io.Serializable;

/**
 * Base of the models the server identifies by id. Objects of the same class with the same id are
 * equal, so a deserialized copy equals the instance it was made from.
 */
public class IdObject extends BaseObservable implements Serializable {

	private String id;

	public IdObject(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == getClass() && id.equals(((IdObject) o).id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}
}
