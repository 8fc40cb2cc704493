/*
 * Screen class whose only code passes al2.a(AlbumComponent.class) to the ParentFragment
 * constructor.
 */
package com.norlavia.android.multiselectgallery.album.ui;

import unnamed.AlbumComponent;
import unnamed.ParentFragment;
import unnamed.al2;

public final class AlbumActivity extends ParentFragment {

    public AlbumActivity() {
        super(al2.a(AlbumComponent.class));
    }
}
