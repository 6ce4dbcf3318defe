/*
 * What a list screen supplies: its rows and the title that BrowseFragmentBase sets on start.
 */
package com.zalmelix.interf;

import com.zalmelix.data.model.Browsable;

import java.util.List;

public interface ChantList {
    List<? extends Browsable> getChantList();

    String getPlaylistTitle();
}
