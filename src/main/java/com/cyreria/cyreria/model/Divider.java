/*
 * An empty observable type with no fields or behaviour of its own.
 */
package com.cyreria.cyreria.model;

import android.databinding.BaseObservable;

public class Divider extends BaseObservable {
}
