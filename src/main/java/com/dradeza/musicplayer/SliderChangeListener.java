package com.dradeza.musicplayer;

/**
 * Only keeps the host; no listener method is overridden in this class.
 */
public final class SliderChangeListener implements com.google.android.material.slider.u16f1u16f1u16f1u16f1u16f1_2 {
    public final ProtocolHolder host;

    public SliderChangeListener(ProtocolHolder protocolHolder1) {
        this.host = protocolHolder1;
    }
}
