package com.gyf.immersionbar;

public abstract class u16f1u16f1u16f1u16f1u1c87_2 {
    public static final u16f1u16f1u16f1u16f1u1c88_2 ᛱᛱᛱᛱᛱ = new u16f1u16f1u16f1u16f1u1c88_2();
}
