package com.dradeza.musicplayer;

/**
 * Adds nothing of its own; all behaviour comes from the superclass.
 */
public final class MediaSessionStub extends android.support.v4.media.u16f1u16f1u16f1u16f1u1c81_2 {
}
