package com.dradeza.musicplayer;

public final class R$drawable {
}
