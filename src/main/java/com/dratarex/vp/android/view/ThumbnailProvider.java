/*
 * Interface for loading an image into an ImageView and supplying a list of playlist states.
 */
package com.dratarex.vp.android.view;

import android.widget.ImageView;

import app.upnp.model.PlaylistState;

import java.util.ArrayList;

public interface ThumbnailProvider {
    void loadImage(ImageView imageView);

    ArrayList<PlaylistState> getItems();
}
