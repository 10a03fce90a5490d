/*
 * Mutable holder with public fields for path, title, singer, id and a raw-typed extras map.
 */
package com.dradeza.musicplayer.utils;

import java.util.Map;

/**
 * Plain data holder.
 */
public final class TrackMetadata {
	public String path;
	public Map extras;
	public String title;
	public String singer;
	public String id;
}
